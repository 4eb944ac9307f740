/*
 * Sends two signed POST requests with OkGo: one loads the data of a flash-sale task, and the other
 * deletes a task. Both requests send the same six map entries as form params, plus a `sign` that
 * `SignUtils.keySign` computes over the whole map. In both callbacks the response's `return_code`
 * picks the view callback. "200" goes to the method-specific success callback, "6003" and "6002"
 * go to `onReLoggedIn`, and any other code goes to `onError` with the server message. Nothing
 * reaches the view unless it is still attached when the response arrives.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SplashSelectedDataBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SSplashSpecialPresenter extends BasePresenter<SSplashSpecialActivityView> {


    /** 获取秒杀任务数据 */
    public void getSelectedData(HashMap<String, Object> map) {



        // Each of the six keys must be present in the map, because `map.get(...).toString()` would
        // throw a NullPointerException on a missing key. The `sign` is computed from the full map,
        // so entries that are not sent as params still take part in the signature.
        OkGo.<SplashSelectedDataBean>post(Api.API_GET_SPLASH_SELECT_DATA)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SplashSelectedDataBean>() {
                    @Override
                    public void onSuccess(Response<SplashSelectedDataBean> response) {
                        // The superclass handling in `CacheCallBack` runs first, before the result
                        // is routed to the view.
                        super.onSuccess(response);
                        LoggerUtils.d("商户天天秒杀 进入秒杀任务初始 :" + String.valueOf(response.body()));
                        // This guard drops the result once the view has detached, for example
                        // after the activity is gone, so `getView()` is only used while a view
                        // exists.
                        if (isViewAttached()) {

                            if (response.body().getReturn_code().equals("200")){

                                // A "200" code passes the whole bean to the view, which reads the
                                // task data from it.
                                getView().onSplashSelectedListSuccess(response.body());

                            }else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){

                                // The codes "6003" and "6002" are handled alike: the server
                                // message is forwarded so the view can send the user back to
                                // login.
                                getView().onReLoggedIn(response.body().getMsg());

                            }else {

                                // Every other code is shown as an error, using the message text
                                // returned by the server.
                                getView().onError(response.body().getMsg());

                            }

                        }


                    }
                });


    }




    /**
     *删除秒杀任务
     *
     * **/
    public void deleteSplashWork(HashMap<String, Object> map) {


        // This request uses the same param set and signing as `getSelectedData`, but the body is a
        // plain `MsgBean` with only a code and a message.
        OkGo.<MsgBean>post(Api.API_DELETE_SPLASH_WORK)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.d("商户天天秒杀 删除秒杀任务 :" + String.valueOf(response.body()));

                        if (isViewAttached()) {

                            // Routing by `return_code` matches `getSelectedData`, except that
                            // success calls `onDeleteSplashSuccess`.
                            if (response.body().getReturn_code().equals("200")){

                                getView().onDeleteSplashSuccess(response.body());

                            }else if(response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")){

                                getView().onReLoggedIn(response.body().getMsg());

                            }else {

                                getView().onError(response.body().getMsg());

                            }

                        }


                    }

                    @Override
                    public void onError(Response<MsgBean> response) {
                        // Transport failures only run the superclass handling, so the view gets no
                        // callback for them.
                        super.onError(response);

                    }
                });


    }



}
