/*
 * Posts a signed doctor-list request for one page and sends the outcome back to the attached view.
 * The map from the activity supplies every form field and is also what the signature is computed
 * from, while a copy with the session masked goes to the log. Replies are dispatched by return
 * code: "200" delivers the list, "6002" or "6003" asks for re-login, and any other code passes the
 * server message on as an error.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectDoctorBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YSelectDoctorPresenter extends BasePresenter<YSelectDoctorActivityView> {

    /**
     * 获取医生列表
     */
    public void getDoctorData(final HashMap<String, Object> map) {
        // session 不写入日志
        HashMap<String, Object> logMap = new HashMap<>(map);
        // Only the logged copy is masked; map still carries the real session for sending and
        // signing.
        logMap.put("session", "***");
        LoggerUtils.e("4864161613584133-2-" + logMap.toString());
        // Every field is read back from map with toString, and the signature is computed over the
        // same unmasked map holding all six entries.
        OkGo.<SelectDoctorBean>post(Api.API_GET_DOCTOR)
            .params("user_id", map.get("user_id").toString())//用户id
            .params("session", map.get("session").toString())//session
            .params("client", map.get("client").toString())//客户端
            .params("clientkey", map.get("clientkey").toString())//客户端key
            .params("time", map.get("time").toString())//时间戳
            .params("page", map.get("page").toString())//当前页
            .params("sign", SignUtils.keySign(map))//签名
            .execute(new CacheCallBack<SelectDoctorBean>() {

                @Override
                public void onSuccess(Response<SelectDoctorBean> response) {
                    super.onSuccess(response);
                    LoggerUtils.e("4864161613584133-3-" + response.body());
                    LoggerUtils.d("医生列表:" + response.body());
                    // Replies can arrive after the screen has gone, so nothing is delivered to a
                    // detached view.
                    if (isViewAttached()) {
                        // Return codes are compared as strings, and any code other than the three
                        // listed, including an unknown one, goes to onError with the server's
                        // message.
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onDoctorListSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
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

                @Override
                public void onError(Response<SelectDoctorBean> response) {
                    // Transport failures are logged and passed to the view while it is attached;
                    // the view shows the one toast, so super (which toasts too) is not called.
                    LoggerUtils.e("4864161613584133-5-" + response.body());
                    if (isViewAttached()) {
                        getView().onError("网络异常，请检查网络");
                    }
                }
            });
    }
}
