/*
 * Requests account data for the cash-type screen from one of two endpoints and hands the parsed
 * CashBean to the attached YCashTypeView. onCashTypeData sends user_id and onCashSTypeData sends
 * merch_id. Both also send session, client, clientkey, time and a sign built from the whole map.
 * Both handle the response the same way: return if the view has detached, report success on return
 * code "200", and otherwise pass the server's message to the view. Transport failures go only to
 * CacheCallBack's onError, so the view gets no call in that case.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.CashBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class YCashTypePresenter extends BasePresenter<YCashTypeView> {

    /**
     * params must hold user_id, session, client, clientkey and time. A missing key throws on
     * toString() before any request is sent.
     */
    public void onCashTypeData(HashMap<String, Object> params) {

        OkGo.<CashBean>post(Api.API_Y_BANKH)
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<CashBean>() {


                    @Override
                    public void onSuccess(Response<CashBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.d("onCodeyData:" + response.body());
                        // The reply can arrive after the screen has detached. Returning here
                        // avoids calling getView() on a view that is gone.
                        if (!isViewAttached()) {
                            return;
                        }

                        // The code is compared as a string. Any other value, such as "500", goes
                        // to onError with the server's msg.
                        if (response.body().getReturn_code().equals("200")) {

                            getView().onCashTypeDataSuccess(response.body());

                        } else {

                            getView().onError(response.body().getMsg());
                        }

                    }

                    // Only the base callback handles a failed request. The view gets neither
                    // onCashTypeDataSuccess nor onError.
                    @Override
                    public void onError(Response<CashBean> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Uses the same contract as onCashTypeData, but keyed by merch_id and posted to API_S_BANKH.
     * Both methods reply through onCashTypeDataSuccess, so the view cannot tell which request
     * answered.
     */
    public void onCashSTypeData(HashMap<String, Object> params) {

        OkGo.<CashBean>post(Api.API_S_BANKH)
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<CashBean>() {


                    @Override
                    public void onSuccess(Response<CashBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.d("onCodeyData:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }

                        if (response.body().getReturn_code().equals("200")) {

                            getView().onCashTypeDataSuccess(response.body());

                        } else {

                            getView().onError(response.body().getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<CashBean> response) {
                        super.onError(response);
                    }
                });

    }

}
