/*
 * Sends the commodity page's server requests with OkGo and turns each reply into a call on
 * YCommodityCommentView. Every public method reads fixed keys from the caller's map, posts them as
 * form parameters, and adds a sign value that SignUtils.keySign computes from that same map.
 * Replies arrive asynchronously through a CacheCallBack. After the base handler runs, the view is
 * called only while isViewAttached is true: return code "200" goes to the method's own success
 * callback, "6003" or "6002" go to onReLoggedIn, and any other code goes to onError with the
 * server's msg. The two order methods also route "6023" and "6999" to their own callbacks.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ShopDetilsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SpceOptionBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YCommentListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateComBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ZanBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 商品评论页面的Presenter
 *
 */
public class YCommodityCommentPresenter extends BasePresenter<YCommodityCommentView> {

    /**
     * 商品详情
     *
     * @param map
     */
    public void onShopDetilsData(HashMap<String, Object> map) {
        // Every key read here must be present in map, because toString is called on each value.
        // The whole map, including any keys not posted, is passed to keySign, so the caller should
        // build the map with exactly the values meant to be sent.
        OkGo.<ShopDetilsBean>post(Api.API_SHOP_DETAIL)
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<ShopDetilsBean>() {
            @Override
            public void onSuccess(Response<ShopDetilsBean> response) {
                // The base CacheCallBack handling runs before the attached check, so it happens
                // even when the reply arrives after the view has detached.
                super.onSuccess(response);
                ShopDetilsBean bean = response.body();
                if (isViewAttached()) {
                    // Return codes are compared as strings. For example, a reply with return_code
                    // "6002" skips onShopDetilsSuccess and reaches onReLoggedIn with the server's
                    // msg.
                    if (bean.getReturn_code().equals("200")) {
                        getView().onShopDetilsSuccess(bean);
                    } else if (bean.getReturn_code().equals("6003") || bean.getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(bean.getMsg());
                    } else {
                        getView().onError(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 评论列表
     *
     * @param map
     */
    public void onCommentListData(HashMap<String, Object> map) {
        // The page to fetch comes from the "page" key. Each call is independent and nothing here
        // tracks the current page, so the caller pages the list by calling again with a new page
        // value.
        OkGo.<YCommentListBean>post(Api.API_COMMENT_LIST)
                .params("type", map.get("type").toString())
                .params("id", map.get("id").toString())
                .params("page", map.get("page").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<YCommentListBean>() {
            @Override
            public void onSuccess(Response<YCommentListBean> response) {
                super.onSuccess(response);
                YCommentListBean bean = response.body();
                if (isViewAttached()) {
                    if (bean.getReturn_code().equals("200")) {
                        getView().onCommentListSuccess(bean);
                    } else if (bean.getReturn_code().equals("6003") || bean.getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(bean.getMsg());
                    } else {
                        getView().onError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<YCommentListBean> response) {
                // This is the only request in the class that overrides onError, so a failed
                // comment-list request shows a fixed network message, and the attached check keeps
                // it from reaching a detached view.
                if (isViewAttached()) {
                    getView().onError("网络异常，请检查网络");
                }
            }
        });
    }

    /**
     * 收藏
     *
     * @param map
     */
    public void onCollTrueData(HashMap<String, Object> map) {
        // Posts to the same endpoint with the same keys as onCollFalseData. Whether the item is
        // collected or uncollected depends on the values the caller puts in the map, such as
        // "favorite"; this method only decides that a 200 reply reaches onCollTrueSuccess.
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("merchid", map.get("merchid").toString())
                .params("favorite", map.get("favorite").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<MsgBean>() {
            @Override
            public void onSuccess(Response<MsgBean> response) {
                super.onSuccess(response);
                MsgBean bean = response.body();
                if (isViewAttached()) {
                    if (bean.getReturn_code().equals("200")) {
                        getView().onCollTrueSuccess(bean);
                    } else if (bean.getReturn_code().equals("6003") || bean.getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(bean.getMsg());
                    } else {
                        getView().onError(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param map
     */
    public void onCollFalseData(HashMap<String, Object> map) {
        // This differs from onCollTrueData only in reporting a 200 reply through
        // onCollFalseSuccess.
        OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("merchid", map.get("merchid").toString())
                .params("favorite", map.get("favorite").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<MsgBean>() {
            @Override
            public void onSuccess(Response<MsgBean> response) {
                super.onSuccess(response);
                MsgBean bean = response.body();
                if (isViewAttached()) {
                    if (bean.getReturn_code().equals("200")) {
                        getView().onCollFalseSuccess(bean);
                    } else if (bean.getReturn_code().equals("6003") || bean.getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(bean.getMsg());
                    } else {
                        getView().onError(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param map
     */
    public void onShopAddCartData(HashMap<String, Object> map) {
        // Besides the session keys, the map must hold goodsid, price, total, items and optionid.
        // Each value is sent as its toString text, so an Integer total of 2 is posted as "2".
        OkGo.<MsgBean>post(Api.API_SHOP_CART_ADD)
                .params("type", map.get("type").toString())
                .params("goodsid", map.get("goodsid").toString())
                .params("price", map.get("price").toString())
                .params("total", map.get("total").toString())
                .params("items", map.get("items").toString())
                .params("optionid", map.get("optionid").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<MsgBean>() {
            @Override
            public void onSuccess(Response<MsgBean> response) {
                super.onSuccess(response);
                MsgBean bean = response.body();
                if (isViewAttached()) {
                    if (bean.getReturn_code().equals("200")) {
                        getView().onShopAddCartSuccess(bean);
                    } else if (bean.getReturn_code().equals("6003") || bean.getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(bean.getMsg());
                    } else {
                        getView().onError(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 独购,跳转
     *
     * @param map
     */
    public void onOrderCreateData(HashMap<String, Object> map) {
        // This order call needs addressid and isSeckill in the map and sends no type key.
        OkGo.<YOrderCreateBean>post(Api.API_Y_ORDER_CREATE)
                .params("id", map.get("id").toString())
                .params("optionid", map.get("optionid").toString())
                .params("addressid", map.get("addressid").toString())
                .params("total", map.get("total").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("isSeckill", map.get("isSeckill").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<YOrderCreateBean>() {
            @Override
            public void onSuccess(Response<YOrderCreateBean> response) {
                super.onSuccess(response);
                YOrderCreateBean bean = response.body();
                if (isViewAttached()) {
                    if (bean.getReturn_code().equals("200")) {
                        getView().onOrderCreateSuccess(bean);
                    } else if (bean.getReturn_code().equals("6023")) {
                        //没有地址
                        getView().onNoAddressSuccess(bean.getMsg());
                    } else if (bean.getReturn_code().equals("6999")) {
                        // Code "6999" hands the reply's orderid to onOrderSuccess, and it reads
                        // getData(), so a reply with that code must include a data object.
                        getView().onOrderSuccess(bean.getData().getOrderid());
                    } else if (bean.getReturn_code().equals("6003") || bean.getReturn_code().equals("6002")) {
                        // The code checks are mutually exclusive, so the relative order of the
                        // "6023", "6999" and login branches does not change which callback runs.
                        getView().onReLoggedIn(bean.getMsg());
                    } else {
                        getView().onError(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 拼团,跳转
     *
     * @param map
     */
    public void onOrderCreateComData(HashMap<String, Object> map) {
        // The group order sends aid, teamid, heads and type on top of the keys of
        // onOrderCreateData, but no addressid.
        OkGo.<YOrderCreateComBean>post(Api.API_Y_ORDER_CREATE_CONFIRM)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("aid", map.get("aid").toString())
                .params("total", map.get("total").toString())
                .params("teamid", map.get("teamid").toString())
                .params("heads", map.get("heads").toString())
                .params("optionid", map.get("optionid").toString())
                .params("isSeckill", map.get("isSeckill").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<YOrderCreateComBean>() {
            @Override
            public void onSuccess(Response<YOrderCreateComBean> response) {
                super.onSuccess(response);

                YOrderCreateComBean bean = response.body();
                if (isViewAttached()) {

                    // The branch layout matches onOrderCreateData, so both order flows share
                    // onNoAddressSuccess and onOrderSuccess in the view. Only a 200 reply is
                    // reported separately, through onOrderCreateComSuccess.
                    if (bean.getReturn_code().equals("200")) {
                        getView().onOrderCreateComSuccess(bean);
                    } else if (bean.getReturn_code().equals("6023")) {
                        //提示没有地址
                        getView().onNoAddressSuccess(bean.getMsg());
                    } else if (bean.getReturn_code().equals("6999")) {
                        //跳到成功失败页面
                        getView().onOrderSuccess(bean.getData().getOrderid());
                    } else if (bean.getReturn_code().equals("6003") || bean.getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(bean.getMsg());
                    } else {
                        getView().onError(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 点赞
     *
     * @param map
     */
    public void onZanData(HashMap<String, Object> map) {
        // Sends only id with the session keys, so no type or page key is read from the map for
        // this call.
        OkGo.<ZanBean>post(Api.API_ME_LIKE)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("id", map.get("id").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<ZanBean>() {
            @Override
            public void onSuccess(Response<ZanBean> response) {
                super.onSuccess(response);
                ZanBean bean = response.body();
                // The body is logged before the attached check, so it is logged even when the
                // reply is then dropped.
                LoggerUtils.d("创建订单拼團" + response.body());
                if (isViewAttached()) {
                    if (bean.getReturn_code().equals("200")) {
                        // A 200 reply passes the whole ZanBean to the view, which takes from it
                        // whatever like state it shows.
                        getView().onZanSuccess(bean);
                    } else if (bean.getReturn_code().equals("6003") || bean.getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(bean.getMsg());
                    } else {
                        getView().onError(bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 规格列表
     *
     * @param map
     */
    public void onShopSpListData(HashMap<String, Object> map) {
        // The map must also hold item_ids and single, which are sent as their toString text
        // alongside id and type.
        OkGo.<SpceOptionBean>post(Api.API_SHOP_OPTION)
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("item_ids", map.get("item_ids").toString())
                .params("user_id", map.get("user_id").toString())
                .params("single", map.get("single").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map)).execute(new CacheCallBack<SpceOptionBean>() {
            @Override
            public void onSuccess(Response<SpceOptionBean> response) {
                super.onSuccess(response);
                // The body's text form is logged before the attached check, so it appears even for
                // replies that the view never receives.
                LoggerUtils.d("商品详情的规格列表:" + response.body());
                if (isViewAttached()) {
                    // response.body() is read again for each check instead of being held in a
                    // local, and the code routing matches the other requests.
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onShopSpListSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        // Any code other than 200, 6003 or 6002 shows the server's msg through
                        // onError.
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });
    }
}
