/*
 * Requests one page of the user's record entries from the server and reports the outcome to the
 * attached view. The caller supplies a map of request values, and the same map is passed to
 * SignUtils.keySign to produce the sign parameter. Replies are sorted by return_code into three
 * cases: success, re-login or a message error. Transport failures produce a fixed network-failure
 * message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralRecordBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * <p>描述：颜值记录的业务层</p>
 */
public class IntegralRecordPresenter extends BasePresenter<IntegralRecordActivityView> {

    /**
     * The map must contain non-null values for user_id, session, client, clientkey, time and page,
     * because each one is read with toString(). A missing key throws before any request is sent.
     */
    public void getIntegralRecordData(HashMap<String, Object> map) {
        OkGo.<IntegralRecordBean>post(Api.API_GET_INTEGRAL_RECORD)
                .params("user_id", map.get("user_id").toString(), new boolean[0])
                .params("session", map.get("session").toString(), new boolean[0])
                .params("client", map.get("client").toString(), new boolean[0])
                .params("clientkey", map.get("clientkey").toString(), new boolean[0])
                .params("time", map.get("time").toString(), new boolean[0])
                .params("page", map.get("page").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(map), new boolean[0])
                .execute(new CacheCallBack<IntegralRecordBean>() {
                    @Override
                    public void onSuccess(Response<IntegralRecordBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("4864161613584133-3-" + response.body());
                        LoggerUtils.d("颜值记录:" + response.body());
                        // The view may have detached while the request was in flight. In that case
                        // the reply is logged and then dropped.
                        if (isViewAttached()) {
                            // return_code is compared as a string. "200" delivers the bean, "6003"
                            // or "6002" asks the view to send the user back to login, and any
                            // other code shows the server's msg.
                            if (response.body().getReturn_code().equals("200")) {//成功
                                getView().onIntegralRecordSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {//重新登录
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
                    public void onError(Response<IntegralRecordBean> response) {
                        LoggerUtils.e("4864161613584133-5-" + response.body());
                        // Whatever the error body holds, the view gets the same fixed message, and
                        // only if it is still attached.
                        if (isViewAttached()) {
                            getView().onError("网络请求失败");
                        }
                    }
                });
    }
}
