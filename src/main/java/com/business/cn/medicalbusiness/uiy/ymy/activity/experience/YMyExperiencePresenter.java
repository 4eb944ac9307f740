/*
 * Posts the experience-list request with the map's fields plus a signature from SignUtils.keySign,
 * then routes the reply to the attached view by its return code.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.MyExperienceBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YMyExperiencePresenter extends BasePresenter<YMyExperienceActivityView> {
    /**
     * Every key the activity puts in paramMap must be present and non-null, since each one is read
     * with toString; the sign is computed from the same map.
     */
    public void getDataInfo(HashMap<String, Object> paramMap) {
        OkGo.<MyExperienceBean>post(Api.API_GET_MY_EXPERIENCE)
                .params("type", paramMap.get("type").toString())
                .params("user_id", paramMap.get("user_id").toString())
                .params("session", paramMap.get("session").toString())
                .params("client", paramMap.get("client").toString())
                .params("clientkey", paramMap.get("clientkey").toString())
                .params("time", paramMap.get("time").toString())
                .params("page", paramMap.get("page").toString())
                .params("sign", SignUtils.keySign(paramMap))
                .execute(new CacheCallBack<MyExperienceBean>() {
                    @Override
                    public void onSuccess(Response<MyExperienceBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的心得案例:" + response.body());
                        // The view may have detached before the reply arrives; in that case
                        // nothing is delivered, so the refresh indicator is not ended either.
                        if (isViewAttached()) {
                            // Code 200 delivers the data, 6003 and 6002 ask for a new login, and
                            // any other code passes the server's message to onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onGetMyExperiencesSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<MyExperienceBean> response) {
                        if (isViewAttached()) {
                            // A failure of the request itself reports a fixed network message; the
                            // activity's onError then also ends the indicator and rolls back the
                            // page.
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }
}
