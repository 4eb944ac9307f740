/*
 * Posts the activity's request map to the project-list endpoint and turns the reply's return code
 * into one of the view callbacks. Each map value becomes a form parameter, and a sign value
 * computed from the same map is added.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.SelectProjectBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YSelectProjectPresenter extends BasePresenter<YSelectProjectActivityView> {
    public void getProjectData(final HashMap<String, Object> map) {
        // Every key read here must be present in the map, since each value is dereferenced with
        // toString. The activity supplies all six.
        OkGo.<SelectProjectBean>post(Api.API_GET_PROJECT)
                .params("user_id", map.get("user_id").toString(), new boolean[0])
                .params("session", map.get("session").toString(), new boolean[0])
                .params("client", map.get("client").toString(), new boolean[0])
                .params("clientkey", map.get("clientkey").toString(), new boolean[0])
                .params("time", map.get("time").toString(), new boolean[0])
                .params("page", map.get("page").toString(), new boolean[0])
                .params("sign", SignUtils.keySign(map), new boolean[0])
                .execute(new CacheCallBack<SelectProjectBean>() {
                    @Override
                    public void onSuccess(Response<SelectProjectBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("项目列表:" + response.body());
                        // Skips delivery when the view has detached, so a late reply does not
                        // touch a finished activity.
                        if (isViewAttached()) {
                            // Return code "200" means success, and "6003" or "6002" asks for a new
                            // login. Any other code is shown as an error and lets the activity
                            // roll back its page.
                            if (response.body().getReturn_code().equals("200")) {
                                YSelectProjectPresenter.this.getView().onProjectListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                YSelectProjectPresenter.this.getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                YSelectProjectPresenter.this.getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
