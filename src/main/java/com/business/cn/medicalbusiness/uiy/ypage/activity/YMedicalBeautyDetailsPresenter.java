/*
 * Sends signed POST requests for a medical-beauty item's detail screen and routes each reply to
 * the attached view. The requests load the details, add or remove a favorite, pre-create an order,
 * add to cart, and send a reminder request. Each public method reads its fields from a
 * caller-built HashMap and posts them with a sign that keySign derives from that same map. On
 * success it branches on the body's return code: "200" goes to the method's own view callback,
 * "6003" or "6002" go to onReLoggedIn, and any other code goes to onError with the server msg. The
 * presenter keeps no state of its own, so the calls are independent and can be made in any order.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.MedicalBeautyBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Bound to a YMedicalBeautyDetailsView through BasePresenter, which supplies isViewAttached() and
 * getView(); it has no fields, so each request carries everything it needs in its map.
 */
public class YMedicalBeautyDetailsPresenter extends BasePresenter<YMedicalBeautyDetailsView> {

    /**
     * The map must hold client, clientkey, time, user_id, session, isFuture, id, isSeckill and
     * type; a missing or null value makes toString throw a NullPointerException before any request
     * is built. keySign receives the whole map, not only these params.
     */
    public void onMedicalBeautyDetailsData(HashMap<String, Object> dataMap){
        // FIRST_CACHE_THEN_REQUEST delivers any stored body first, through onCacheSuccess, and
        // then the network result, through onSuccess. Each id has its own cache entry.
        OkGo.<MedicalBeautyBean>post(Api.API_HOSPITL_DETAILS)
                .params("client",dataMap.get("client").toString())
                .params("clientkey",dataMap.get("clientkey").toString())
                .params("time",dataMap.get("time").toString())
                .params("user_id",dataMap.get("user_id").toString())
                .params("session",dataMap.get("session").toString())
                    .params("isFuture",dataMap.get("isFuture").toString())
                    .params("id",dataMap.get("id").toString())
                    .params("isSeckill",dataMap.get("isSeckill").toString())
                    .params("type",dataMap.get("type").toString())
                .params("sign", SignUtils.keySign(dataMap))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Main_MedicalBeauty_Data" + dataMap.get("id"))
                .execute(new CacheCallBack<MedicalBeautyBean>() {
                    @Override
                    public void onSuccess(Response<MedicalBeautyBean> response) {
                        // Lets CacheCallBack run its own success handling before the reply is
                        // routed to the view.
                        super.onSuccess(response);
                        // Logs the parsed body before the attach check, so replies are logged even
                        // after the view has gone.
                        LoggerUtils.d("获取医美的详情:"+response.body());
                        // If the view detached while the request was pending, the reply is dropped
                        // without calling any view method.
                        if (isViewAttached()) {
                            // Codes are compared as strings. For example, a body with return_code
                            // "6002" skips onMedicalBeautyDetailsSuccess and calls onReLoggedIn
                            // with the server msg; "500" would reach onError.
                            if (response.body().getReturn_code().equals("200"))
                                getView().onMedicalBeautyDetailsSuccess(response.body());
                            else if (response.body().getReturn_code().equals("6003")||
                                    response.body().getReturn_code().equals("6002"))
                                getView().onReLoggedIn(response.body().getMsg());
                            else
                                getView().onError(response.body().getMsg());
                        }
                    }

                    // Network or parse failures land here and show a fixed text rather than a
                    // server msg, since there may be no body to read.
                    @Override
                    public void onError(Response<MedicalBeautyBean> response) {
                        response.getRawCall();
                        if (isViewAttached())
                            getView().onError("数据出错");
                    }

                    // Calls the superclass onSuccess, not the override above, so the branching
                    // there does not run for the cached body. For id 15, the entry stored under
                    // "Main_MedicalBeauty_Data15" never reaches the view through this path; only
                    // the network reply does.
                    @Override
                    public void onCacheSuccess(Response<MedicalBeautyBean> response) {
                        super.onSuccess(response);
                    }
                });
    }

    //首页收藏
    public void onCollTrueData(HashMap<String, Object> dataMap){
        // Posts to the same endpoint as onCollFalseData with the same params; which action is
        // taken is carried by the favorite value in the map. The two methods differ only in which
        // view callback receives a 200.
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id",dataMap.get("id").toString())
                .params("type",dataMap.get("type").toString())
                .params("merchid",dataMap.get("merchid").toString())
                .params("favorite",dataMap.get("favorite").toString())
                .params("user_id",dataMap.get("user_id").toString())
                .params("session",dataMap.get("session").toString())
                .params("client",dataMap.get("client").toString())
                .params("clientkey",dataMap.get("clientkey").toString())
                .params("time",dataMap.get("time").toString())
                .params("sign", SignUtils.keySign(dataMap))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        // Same base-class handling as in the details request; no cache mode is set
                        // here, so each call goes straight to the network.
                        super.onSuccess(response);
                        LoggerUtils.d("首页收藏:"+response.body());
                        if (isViewAttached()) {
                            // A 200 is reported through onCollTrueSuccess, so the view knows this
                            // reply answers the true-side favorite call.
                            if (response.body().getReturn_code().equals("200"))
                                getView().onCollTrueSuccess(response.body());
                            else if (response.body().getReturn_code().equals("6003")||
                                    response.body().getReturn_code().equals("6002"))
                                getView().onReLoggedIn(response.body().getMsg());
                            else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    //首页收藏
    public void onCollFalseData(HashMap<String, Object> dataMap){
        // Mirror of onCollTrueData. It exists so a 200 can be reported through onCollFalseSuccess,
        // letting the view tell the two replies apart even though the request is the same.
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id",dataMap.get("id").toString())
                .params("type",dataMap.get("type").toString())
                .params("merchid",dataMap.get("merchid").toString())
                .params("favorite",dataMap.get("favorite").toString())
                .params("user_id",dataMap.get("user_id").toString())
                .params("session",dataMap.get("session").toString())
                .params("client",dataMap.get("client").toString())
                .params("clientkey",dataMap.get("clientkey").toString())
                .params("time",dataMap.get("time").toString())
                .params("sign", SignUtils.keySign(dataMap))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页收藏:"+response.body());
                        if (isViewAttached()) {
                            // Same code routing as onCollTrueData; only the success callback
                            // differs.
                            if (response.body().getReturn_code().equals("200"))
                                getView().onCollFalseSuccess(response.body());
                            else if (response.body().getReturn_code().equals("6003")||
                                    response.body().getReturn_code().equals("6002"))
                                getView().onReLoggedIn(response.body().getMsg());
                            else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    //预下单
    public void onOrderCreateData(HashMap<String, Object> dataMap){
        // The map must hold id, optionid, addressid, total, user_id, session, client, clientkey,
        // isSeckill and time; a missing value throws before sending.
        OkGo.<YOrderCreateBean>post(Api.API_Y_ORDER_CREATE)
                .params("id",dataMap.get("id").toString())
                .params("optionid",dataMap.get("optionid").toString())
                .params("addressid",dataMap.get("addressid").toString())
                .params("total",dataMap.get("total").toString())
                .params("user_id",dataMap.get("user_id").toString())
                .params("session",dataMap.get("session").toString())
                .params("client",dataMap.get("client").toString())
                .params("clientkey",dataMap.get("clientkey").toString())
                    .params("isSeckill",dataMap.get("isSeckill").toString())
                .params("time",dataMap.get("time").toString())
                .params("sign", SignUtils.keySign(dataMap))
                .execute(new CacheCallBack<YOrderCreateBean>() {
                    @Override
                    public void onSuccess(Response<YOrderCreateBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("创建订单"+response.body());
                        if (isViewAttached()) {
                            // This is the only method that handles a code beyond the shared set.
                            // Code "6023" is tested before the re-login codes and goes to
                            // onNoAddressSuccess with the server msg instead of onError.
                            if (response.body().getReturn_code().equals("200"))
                                getView().onOrderCreateSuccess(response.body());
                            else if (response.body().getReturn_code().equals("6023"))
                                getView().onNoAddressSuccess(response.body().getMsg());
                            else if (response.body().getReturn_code().equals("6003")||
                                    response.body().getReturn_code().equals("6002"))
                                getView().onReLoggedIn(response.body().getMsg());
                            else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    //商品 加入购物车
    public void onShopAddCartData(HashMap<String, Object> dataMap){
        // The map must also hold goodsid, price, total, items and optionid alongside type and the
        // session fields; each is sent as its string form.
        OkGo.<MsgBean>post(Api.API_SHOP_CART_ADD)
                .params("type",dataMap.get("type").toString())
                .params("goodsid",dataMap.get("goodsid").toString())
                .params("price",dataMap.get("price").toString())
                .params("total",dataMap.get("total").toString())
                .params("items",dataMap.get("items").toString())
                    .params("optionid",dataMap.get("optionid").toString())
                .params("user_id",dataMap.get("user_id").toString())
                .params("session",dataMap.get("session").toString())
                .params("client",dataMap.get("client").toString())
                .params("clientkey",dataMap.get("clientkey").toString())
                .params("time",dataMap.get("time").toString())
                .params("sign", SignUtils.keySign(dataMap))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商品AddCart:"+response.body());
                        if (isViewAttached()) {
                            // A 200 reply carries only a MsgBean, so the view gets a message and
                            // no cart contents.
                            if (response.body().getReturn_code().equals("200"))
                                getView().onShopAddCartSuccess(response.body());
                            else if (response.body().getReturn_code().equals("6003")||
                                    response.body().getReturn_code().equals("6002"))
                                getView().onReLoggedIn(response.body().getMsg());
                            else
                                getView().onError(response.body().getMsg());
                        }
                    }
                });
    }

    //提醒me
    public void onTTXingData(HashMap<String, Object> dataMap) {
        // The map must hold delete, id and time1 besides the session fields, so time and time1 are
        // sent as separate params. FIRST_CACHE_THEN_REQUEST is set here without a cacheKey and
        // without an onCacheSuccess override.
        OkGo.<TTXingBean>post(Api.API_Y_TIXING)
                .params("user_id",dataMap.get("user_id").toString())
                .params("session",dataMap.get("session").toString())
                .params("client",dataMap.get("client").toString())
                .params("clientkey",dataMap.get("clientkey").toString())
                .params("time",dataMap.get("time").toString())
                .params("delete",dataMap.get("delete").toString())
                .params("id",dataMap.get("id").toString())
                .params("time1",dataMap.get("time1").toString())
                .params("sign",SignUtils.keySign(dataMap))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new CacheCallBack<TTXingBean>() {
                    @Override
                    public void onSuccess(Response<TTXingBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生列表:"+response.body());
                        if (isViewAttached()) {
                            // Same code routing as the other requests; a 200 goes to
                            // onTixingSuccess with the TTXingBean.
                            if (response.body().getReturn_code().equals("200"))
                                getView().onTixingSuccess(response.body());
                            else if (response.body().getReturn_code().equals("6003")||
                                    response.body().getReturn_code().equals("6002"))
                                getView().onReLoggedIn(response.body().getMsg());
                            else
                                getView().onError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<TTXingBean> response) {
                        response.getRawCall();
                        getView().onError("数据出错");
                    }
                });
    }
}
