/*
 * Sends the signed task-list request for the current user and passes the parsed IntegralTaskBean
 * to the attached IntegralTaskActivityView. The caller's map must hold user_id, session, client,
 * clientkey and time, each read with toString. The same map goes to SignUtils.keySign for the sign
 * parameter. The reply's return code picks the view callback.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralTaskBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class IntegralTaskPresenter extends BasePresenter<IntegralTaskActivityView> {

    public void getIntegralRecordData(HashMap<String, Object> map) {
        OkGo.<IntegralTaskBean>post(Api.API_GET_INTEGRAL_TASK)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<IntegralTaskBean>() {
                    @Override
                    public void onSuccess(Response<IntegralTaskBean> response) {
                        // CacheCallBack's own onSuccess runs before logging and dispatch.
                        super.onSuccess(response);
                        LoggerUtils.e("4864161613584133-3-" + response.body());
                        LoggerUtils.d("美分任务池:" + response.body());
                        // Dispatch happens only while a view is attached. "200" goes to
                        // onIntegralTaskSuccess, "6003" or "6002" to onReLoggedIn, and any other
                        // code to onError. Both error paths pass the server message.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onIntegralTaskSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoggerUtils.e("4864161613584133-4-");
                    }
                });
    }


}
