/*
 * Fetches one case from the server and reports the outcome to the attached view. onCaseDetailsData
 * copies eight entries of the caller's map into POST params, signs the same map, and asks OkGo to
 * return any cached copy stored under "Main_case_Data" plus the id before it requests. The
 * response's return_code picks the view callback, and nothing is delivered once the view is
 * detached.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.spage.bean.SCaseDetailBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SExperienceDetailPresnter extends BasePresenter<SExperienceDetailActivityView> {

    /**
     * The map must hold id, lat, lng, user_id, session, client, clientkey and time. Each is sent
     * through toString, and the sign is computed from the map itself.
     */
    public void onCaseDetailsData(HashMap<String, Object> data) {
        OkGo.<SCaseDetailBean>post(Api.API_S_DOCTOR_DETAILS_CASE)
                .params("id", data.get("id").toString())
                .params("lat", data.get("lat").toString())
                .params("lng", data.get("lng").toString())
                .params("user_id", data.get("user_id").toString())
                .params("session", data.get("session").toString())
                .params("client", data.get("client").toString())
                .params("clientkey", data.get("clientkey").toString())
                .params("time", data.get("time").toString())
                .params("sign", SignUtils.keySign(data))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Main_case_Data" + data.get("id"))
                .execute(new CacheCallBack<SCaseDetailBean>() {
                    @Override
                    public void onSuccess(Response<SCaseDetailBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("案例详情:" + response.body());
                        if (!isViewAttached()) return;
                        // A code of 200 goes to onCaseDetailsSuccess, 6003 and 6002 go to
                        // onReLoggedIn, and any other code shows its message through onError.
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onCaseDetailsSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }

                    // Cached responses are only logged here and never passed to the view; the
                    // activity draws the cached copy itself in initIntent.
                    @Override
                    public void onCacheSuccess(Response<SCaseDetailBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("缓存案例详情");
                    }
                });
    }


}
