/*
 * Fetches a banner's details for YAdvWebViewActivity. onBannerDetailsData posts the map's values
 * plus a sign to the banner details API through OkGo. It then routes the response by its return
 * code to the attached view's success, re-login or error callback.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ypage.bean.BannerDetails;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YAdvWebViewPresenter extends BasePresenter<YAdvWebViewView> {


    /**
     * 获取详情
     *
     * @param map
     */
    public void onBannerDetailsData(HashMap<String, Object> map) {
        // All six keys must be present and non-null in the map, since each value is read with
        // toString(). The activity fills all six.
        OkGo.<BannerDetails>post(Api.API_BANNER_DETAILS)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("id", map.get("id").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new CacheCallBack<BannerDetails>() {
                    @Override
                    public void onSuccess(Response<BannerDetails> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("廣告詳情:" + response.body());
                        // Results that arrive after the view has detached are dropped.
                        if (isViewAttached()) {
                            // Return code "200" goes to onBannerDetailsSuccess, "6003" or "6002"
                            // to onReLoggedIn, and any other code to onError with the server
                            // message.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onBannerDetailsSuccess(response.body());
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
