/*
 * Sends the experience form to the server and turns the reply into calls on
 * YPublishExperienceActivityView. onPublishExperience posts each map entry as a string field, plus
 * a sign computed from the whole map. The callback checks that the view is still attached before
 * choosing success, re-login or error.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.PublishExperienceBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YPublishExperiencePresenter extends BasePresenter<YPublishExperienceActivityView> {

    /**
     * Every one of the ten keys read below must be present with a non-null value, because each
     * value is turned into text with toString.
     */
    public void onPublishExperience(HashMap<String, Object> data) {
        OkGo.<PublishExperienceBean>post(Api.API_POST_PUBLISH_EXPERIENCE)
                .params("user_id", data.get("user_id").toString())
                .params("session", data.get("session").toString())
                .params("client", data.get("client").toString())
                .params("clientkey", data.get("clientkey").toString())
                .params("time", data.get("time").toString())
                .params("id", data.get("id").toString())
                .params("original", data.get("original").toString())
                .params("docid", data.get("docid").toString())
                .params("title", data.get("title").toString())
                .params("content", data.get("content").toString())
                .params("sign", SignUtils.keySign(data))
                .execute(new CacheCallBack<PublishExperienceBean>() {
                    // super.onSuccess is called before any of the handling below.
                    @Override
                    public void onSuccess(Response<PublishExperienceBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("项目列表:" + response.body());
                        // A reply that arrives after the view detached is only logged, then
                        // dropped.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Code 200 with original "1" means a draft save. Any other
                                // original value, such as "0" from the publish button, is treated
                                // as a publish.
                                if (data.get("original").toString().equals(String.valueOf(1))) {
                                    getView().onKeepDataToDraftsSuccess(response.body());
                                } else {
                                    getView().onPublishSuccess(response.body());
                                }
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
