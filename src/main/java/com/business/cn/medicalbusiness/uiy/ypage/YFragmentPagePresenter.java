/*
 * Presenter for the home page that sends home data, city list, favorite, coupon and case-like
 * requests with OkGo and reports results to a YFragmentPageView. Each method copies the required
 * keys from the caller's map into POST parameters and adds SignUtils.keySign over the whole map.
 * Most callbacks dispatch on return_code: "200" calls the matching view method, "6002"/"6003"
 * calls onReLoggedIn, and any other code calls onError. The home request also uses OkGo's cache
 * under one fixed key, so a stored copy can be delivered before the network result.
 */
package com.business.cn.medicalbusiness.uiy.ypage;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.JsonBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YPageBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Keeps no fields, so each request depends only on the map passed in.
 */
public class YFragmentPagePresenter extends BasePresenter<YFragmentPageView> {

    /**
     * 首页 接口
     */
    public void onPageIndexData(HashMap<String, Object> hashMap) {
        // Posts the city, coordinates and session fields. Every key read must be present and
        // non-null, or toString() throws before anything is sent.
        OkGo.<YPageBean>post(Api.API_USER_INDEX)
                .params("city", hashMap.get("city").toString())
                .params("lat", hashMap.get("lat").toString())
                .params("lng", hashMap.get("lng").toString())
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Main_Home_Data")
                .execute(new CacheCallBack<YPageBean>() {
                    @Override
                    public void onSuccess(Response<YPageBean> response) {
                        super.onSuccess(response);
                        // Logs the whole body serialized as JSON rather than toString(), so nested
                        // data is visible in the log.
                        LoggerUtils.e("首页Logger；" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            // Example: return_code "200" calls onPageIndexSuccess; "6003" calls
                            // onReLoggedIn with getMsg(); "404" calls onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onPageIndexSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // Called with the stored copy before the network reply. This path only logs
                    // the keywords when data is present and calls no view method, so the screen is
                    // filled only from the network reply.
                    @Override
                    public void onCacheSuccess(Response<YPageBean> response) {
                        super.onSuccess(response);
                        if (response.body().getData() != null) {
                            LoggerUtils.e("缓存我我我；" + response.body().getData().getKeywords());
                        }
                    }
                });
    }

    /**
     * 城市列表
     */
    public void onAddressData(HashMap<String, Object> hashMap) {
        // Sends only the client fields and the signature, with no user or session fields.
        OkGo.<JsonBean>post(Api.API_ADDRESS)
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<JsonBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<JsonBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("城市列表:" + response.body());
                    }
                });
    }

    /**
     * 收藏
     */
    public void onCollTrueData(HashMap<String, Object> hashMap) {
        // Adding and removing a favorite post the same parameters to the same endpoint; the
        // caller's "favorite" value decides which happens, and only the view method that is called
        // differs.
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", hashMap.get("id").toString())
                .params("type", hashMap.get("type").toString())
                .params("merchid", hashMap.get("merchid").toString())
                .params("favorite", hashMap.get("favorite").toString())
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页收藏:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Reported through onCollTrueSuccess, even if the caller set
                                // "favorite" to remove the favorite.
                                getView().onCollTrueSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void onCollFalseData(HashMap<String, Object> hashMap) {
        // Same request as onCollTrueData; keeping it separate lets the view handle a removal in
        // its own success method.
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", hashMap.get("id").toString())
                .params("type", hashMap.get("type").toString())
                .params("merchid", hashMap.get("merchid").toString())
                .params("favorite", hashMap.get("favorite").toString())
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页收藏:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Reported through onCollFalseSuccess, whatever value "favorite"
                                // held.
                                getView().onCollFalseSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 新人首页领取优惠券
     */
    public void onCopuponData(HashMap<String, Object> hashMap) {
        // Claims the coupon given by "couponid" for the signed-in user; the result goes to
        // onCopuponSuccess.
        OkGo.<MsgBean>post(Api.API_USER_INDEX_COPUPON)
                .params("couponid", hashMap.get("couponid").toString())
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("新人领取:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCopuponSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 案例点赞状态
     */
    public void onUpdateCaseLoveStatus(HashMap<String, Object> hashMap, int position) {
        // Toggles the like state of the case given by "id". The position is not sent to the
        // server; the callback captures it and passes it back so the view can update that row.
        OkGo.<MsgBean>post(Api.API_POST_UPDATE_CASE_LOVE_STATUS)
                .params("id", hashMap.get("id").toString())
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("案例点赞:" + GsonUtil.toJson(response.body()));
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Hands back the same position given to the call. If the list
                                // changed while the request was in flight, it may now point to
                                // another row.
                                getView().onUpdateLoveStatusSuccess(response.body(), position);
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
