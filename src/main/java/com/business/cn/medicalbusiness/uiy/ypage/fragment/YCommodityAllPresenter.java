/*
 * Sends the product page's server requests and turns each reply into one callback on
 * YCommodityAllView. Every public method takes a HashMap of request fields and copies the named
 * entries into an OkGo POST as strings. It adds a "sign" field computed by SignUtils.keySign over
 * the whole map and runs the request asynchronously. Each reply is dispatched on its return code:
 * "200" goes to the method's own success callback and "6003" or "6002" go to onReLoggedIn. The two
 * order methods also route "6023" and "6999", and any other code goes to onError with the server's
 * msg. Every success handler checks isViewAttached() before reaching the view through getView().
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.PinTuanListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SpceOptionBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateComBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Holds no fields of its own, and each method builds an independent request, so calls may overlap
 * and their replies arrive in whatever order the network returns them.
 */
public class YCommodityAllPresenter extends BasePresenter<YCommodityAllView> {

    /**
     * Posts id plus the session fields to API_SHOP_FIGHT and hands the PinTuanListBean to
     * onShopFightListSuccess on code 200.
     */
    public void onShopFightListData(HashMap<String, Object> params) {
        // Every key read below must be in the map, because a missing key makes get() return null
        // and toString() throw NullPointerException before the request is sent. Extra keys are not
        // posted, but keySign still receives the whole map.
        OkGo.<PinTuanListBean>post(Api.API_SHOP_FIGHT)
                .params("id", params.get("id").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<PinTuanListBean>() {
                    @Override
                    public void onSuccess(Response<PinTuanListBean> response) {
                        super.onSuccess(response);
                        // The body is logged before the attachment check, so it is logged even
                        // when the view is gone.
                        LoggerUtils.d("商品详情的拼团列表:" + response.body());
                        // The reply comes back through a callback some time after the request, and
                        // the view may have been detached by then; checking first keeps the
                        // handler from calling into a detached view.
                        if (isViewAttached()) {
                            // Codes are compared as strings: for example "200" goes to
                            // onShopFightListSuccess, "6002" goes to onReLoggedIn with the
                            // server's msg, and "500" falls through to onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onShopFightListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")
                                    || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Loads one product's detail, and needs type, isFuture and isSeckill in the map besides id and
     * the session fields. The cache key depends only on id, so id 15 reads and writes
     * "Main_Commodity_Data15" whatever type or flags are sent.
     */
    public void onShopDetilsData(HashMap<String, Object> params) {
        // With FIRST_CACHE_THEN_REQUEST, OkGo first hands the copy stored under this id's key to
        // onCacheSuccess, then hands the network reply to onSuccess; only the network reply
        // reaches the view.
        OkGo.<ShopDetilsBean>post(Api.API_SHOP_DETAIL)
                .params("id", params.get("id").toString())
                .params("type", params.get("type").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("isFuture", params.get("isFuture").toString())
                .params("client", params.get("client").toString())
                .params("isSeckill", params.get("isSeckill").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Main_Commodity_Data" + params.get("id"))
                .execute(new CacheCallBack<ShopDetilsBean>() {
                    @Override
                    public void onSuccess(Response<ShopDetilsBean> response) {
                        super.onSuccess(response);
                        ShopDetilsBean bean = response.body();
                        if (isViewAttached()) {
                            if (bean.getReturn_code().equals("200")) {
                                getView().onShopDetilsSuccess(bean);
                            } else if (bean.getReturn_code().equals("6003")
                                    || bean.getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(bean.getMsg());
                            } else {
                                getView().onError(bean.getMsg());
                            }
                        }
                    }

                    // Only logs the cached title and never touches the view; the data check is
                    // there because a cached body may carry no data.
                    @Override
                    public void onCacheSuccess(Response<ShopDetilsBean> response) {
                        super.onCacheSuccess(response);
                        if (response.body().getData() != null) {
                            LoggerUtils.e("商品详情的缓存缓存：" + response.body().getData().getTitle());
                        }
                    }

                    // Request failures land here instead of in onSuccess. The view gets a fixed
                    // message rather than anything taken from the response, since there may be no
                    // body to read.
                    @Override
                    public void onError(Response<ShopDetilsBean> response) {
                        response.getRawCall();
                        if (isViewAttached()) {
                            getView().onError("数据出错");
                        }
                    }
                });
    }

    /**
     * Adds a product to the cart and needs type, goodsid, price, total, items and optionid as well
     * as the session fields. On code 200 the plain MsgBean goes to onShopAddCartSuccess.
     */
    public void onShopAddCartData(HashMap<String, Object> params) {
        OkGo.<MsgBean>post(Api.API_SHOP_CART_ADD)
                .params("type", params.get("type").toString())
                .params("goodsid", params.get("goodsid").toString())
                .params("price", params.get("price").toString())
                .params("total", params.get("total").toString())
                .params("items", params.get("items").toString())
                .params("optionid", params.get("optionid").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        MsgBean bean = response.body();
                        if (isViewAttached()) {
                            if (bean.getReturn_code().equals("200")) {
                                getView().onShopAddCartSuccess(bean);
                            } else if (bean.getReturn_code().equals("6003")
                                    || bean.getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(bean.getMsg());
                            } else {
                                getView().onError(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Reads the same keys and posts to the same endpoint as onCollFalseData, so any difference in
     * what is sent comes only from the map's values, such as favorite. This method only selects
     * onCollTrueSuccess as the success callback.
     */
    public void onCollTrueData(HashMap<String, Object> params) {
        // Session and client key are left out of the log
        HashMap<String, Object> loggedParams = new HashMap<>(params);
        // The keys are removed from the copy, not from params, so session and clientkey stay in
        // the map that is posted and signed below. Removing them from params would make the
        // matching toString() calls throw.
        loggedParams.remove("session");
        loggedParams.remove("clientkey");
        LoggerUtils.e("收藏的参数：" + loggedParams.toString());
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", params.get("id").toString())
                .params("type", params.get("type").toString())
                .params("merchid", params.get("merchid").toString())
                .params("favorite", params.get("favorite").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        MsgBean bean = response.body();
                        if (isViewAttached()) {
                            if (bean.getReturn_code().equals("200")) {
                                getView().onCollTrueSuccess(bean);
                            } else if (bean.getReturn_code().equals("6003")
                                    || bean.getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(bean.getMsg());
                            } else {
                                getView().onError(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Mirrors onCollTrueData: the caller's favorite value and other map values decide what is
     * sent, and success is reported through onCollFalseSuccess.
     */
    public void onCollFalseData(HashMap<String, Object> params) {
        // Session and client key are left out of the log
        HashMap<String, Object> loggedParams = new HashMap<>(params);
        // Works on the copy for the same reason as in onCollTrueData.
        loggedParams.remove("session");
        loggedParams.remove("clientkey");
        LoggerUtils.e("收藏的参数：" + loggedParams.toString());
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", params.get("id").toString())
                .params("type", params.get("type").toString())
                .params("merchid", params.get("merchid").toString())
                .params("favorite", params.get("favorite").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        MsgBean bean = response.body();
                        if (isViewAttached()) {
                            if (bean.getReturn_code().equals("200")) {
                                getView().onCollFalseSuccess(bean);
                            } else if (bean.getReturn_code().equals("6003")
                                    || bean.getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(bean.getMsg());
                            } else {
                                getView().onError(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Creates an order for product id with optionid, addressid, total and isSeckill. Besides the
     * usual three routes, it maps "6023" to onNoAddressSuccess with the server's msg and "6999" to
     * onOrderSuccess with an order id.
     */
    public void onOrderCreateData(HashMap<String, Object> params) {
        OkGo.<YOrderCreateBean>post(Api.API_Y_ORDER_CREATE)
                .params("id", params.get("id").toString())
                .params("optionid", params.get("optionid").toString())
                .params("addressid", params.get("addressid").toString())
                .params("total", params.get("total").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("isSeckill", params.get("isSeckill").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<YOrderCreateBean>() {
                    @Override
                    public void onSuccess(Response<YOrderCreateBean> response) {
                        super.onSuccess(response);
                        YOrderCreateBean bean = response.body();
                        if (isViewAttached()) {
                            if (bean.getReturn_code().equals("200")) {
                                getView().onOrderCreateSuccess(bean);
                            } else if (bean.getReturn_code().equals("6023")) {
                                getView().onNoAddressSuccess(bean.getMsg());
                            } else if (bean.getReturn_code().equals("6999")) {
                                // The order id is read from the body's data, so a 6999 reply must
                                // carry data. The view receives only the id string, not the bean.
                                getView().onOrderSuccess(bean.getData().getOrderid());
                            } else if (bean.getReturn_code().equals("6003")
                                       || bean.getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(bean.getMsg());
                            } else {
                                getView().onError(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Posts to API_Y_ORDER_CREATE_CONFIRM and needs aid, teamid and heads in addition to id, type,
     * total, optionid and isSeckill. It uses the same five-way dispatch as onOrderCreateData, with
     * onOrderCreateComSuccess for code 200.
     */
    public void onOrderCreateComData(HashMap<String, Object> params) {
        OkGo.<YOrderCreateComBean>post(Api.API_Y_ORDER_CREATE_CONFIRM)
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("id", params.get("id").toString())
                .params("type", params.get("type").toString())
                .params("aid", params.get("aid").toString())
                .params("total", params.get("total").toString())
                .params("teamid", params.get("teamid").toString())
                .params("heads", params.get("heads").toString())
                .params("optionid",params.get("optionid").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("isSeckill", params.get("isSeckill").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<YOrderCreateComBean>() {
                    @Override
                    public void onSuccess(Response<YOrderCreateComBean> response) {
                        super.onSuccess(response);
                        YOrderCreateComBean bean = response.body();
                        if (isViewAttached()) {
                            if (bean.getReturn_code().equals("200")) {
                                getView().onOrderCreateComSuccess(bean);
                            } else if (bean.getReturn_code().equals("6023")) {
                                getView().onNoAddressSuccess(bean.getMsg());
                            } else if (bean.getReturn_code().equals("6999")) {
                                // As in onOrderCreateData, data must be present for code 6999.
                                getView().onOrderSuccess(bean.getData().getOrderid());
                            } else if (bean.getReturn_code().equals("6003")
                                    || bean.getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(bean.getMsg());
                            } else {
                                getView().onError(bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Posts id, type, item_ids and single with the session fields and delivers the SpceOptionBean
     * to onShopSpListSuccess on code 200.
     */
    public void onShopSpListData(HashMap<String, Object> params) {
        OkGo.<SpceOptionBean>post(Api.API_SHOP_OPTION)
                .params("id", params.get("id").toString())
                .params("type", params.get("type").toString())
                .params("item_ids", params.get("item_ids").toString())
                .params("user_id", params.get("user_id").toString())
                .params("single", params.get("single").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<SpceOptionBean>() {
                    @Override
                    public void onSuccess(Response<SpceOptionBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商品详情的规格列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onShopSpListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")
                                    || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Posts id, delete and time1 alongside the session fields, and sends "time" and "time1" as
     * separate fields. getView()._getContext() is evaluated while the request is built, so the
     * view must be attached when this method is called.
     */
    public void onTTXingData(HashMap<String, Object> params) {
        OkGo.<TTXingBean>post(Api.API_Y_TIXING)
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("id", params.get("id").toString())
                .params("delete", params.get("delete").toString())
                .params("time1", params.get("time1").toString())
                .params("sign", SignUtils.keySign(params))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new CacheCallBack<TTXingBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<TTXingBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生列表:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onTixingSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")
                                    || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // As with the detail call, a failed request here reaches the view, with a fixed
                    // message.
                    @Override
                    public void onError(Response<TTXingBean> response) {
                        response.getRawCall();
                        getView().onError("数据出错");
                    }
                });
    }
}
