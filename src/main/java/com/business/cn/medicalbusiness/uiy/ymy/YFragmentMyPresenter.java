/*
 * Posts the profile request with the caller's parameters plus a sign computed from them, then
 * routes the parsed response to the attached view by its return code. The fragment calls onMeData
 * on each resume. The result arrives later on the callback and is dropped if the view has
 * detached.
 */
package com.business.cn.medicalbusiness.uiy.ymy;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YMeBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YFragmentMyPresenter extends BasePresenter<YFragmentMyView> {

    public void onMeData(HashMap<String, Object> params) {

        LoggerUtils.d("首页我的666:" + params.toString());
        // Each value is read with get(...).toString(), so a missing key throws
        // NullPointerException before anything is sent.
        OkGo.<YMeBean>post(Api.API_Y_ME)//
                .params("user_id", params.get("user_id").toString())//
                .params("session", params.get("session").toString())//
                .params("client", params.get("client").toString())//
                .params("clientkey", params.get("clientkey").toString())//
                .params("time", params.get("time").toString())//
                .params("sign", SignUtils.keySign(params))//
                .execute(new CacheCallBack<YMeBean>() {
                    @Override
                    public void onSuccess(Response<YMeBean> res) {
                        super.onSuccess(res);
                        LoggerUtils.d("首页我的777:" + GsonUtil.toJson(res.body()));
                        // The request may finish after the fragment is gone, and this check drops
                        // the result in that case.
                        if (isViewAttached()) {
                            // Return code "200" delivers the data, "6003" or "6002" trigger
                            // re-login, and any other code passes the server message on as an
                            // error.
                            if (res.body().getReturn_code().equals("200")) {
                                getView().onMeSuccess(res.body());
                            } else if (res.body().getReturn_code().equals("6003")||res.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(res.body().getMsg());
                            } else {
                                getView().onError(res.body().getMsg());
                            }
                        }
                    }
                });
    }

}
