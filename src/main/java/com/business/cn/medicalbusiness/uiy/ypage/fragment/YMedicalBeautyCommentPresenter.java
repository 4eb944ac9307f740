/*
 * Sends seven kinds of signed POST requests for a beauty-service detail screen through OkGo and
 * routes each reply to a YMedicalBeautyCommentView callback. Each public method reads fixed keys
 * from the caller's map, posts them with a sign from SignUtils.keySign, and checks isViewAttached
 * before touching the view. Replies are dispatched by their return_code string: "200" goes to the
 * method's own success callback, "6003" or "6002" go to onReLoggedIn, and any other code goes to
 * onError with the server message. Order creation also routes "6023" to onNoAddressSuccess.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.MedicalBeautyBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YCommentListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YOrderCreateBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.ZanBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * Presenter bound to YMedicalBeautyCommentView, so getView() returns that interface and every
 * reply handler can call its callbacks directly.
 */
public class YMedicalBeautyCommentPresenter extends BasePresenter<YMedicalBeautyCommentView> {

    /**
     * Every key read below must be present and non-null in the map, because toString() is called
     * on each value and a missing key throws NullPointerException before any request is sent.
     */
    public void onMedicalBeautyDetailsData(HashMap<String, Object> map) {
        // The sign is SignUtils.keySign's value for the whole map, so any extra key the caller
        // puts in the map reaches keySign even though only the listed keys are posted.
        PostRequest<MedicalBeautyBean> request = OkGo.<MedicalBeautyBean>post(Api.API_HOSPITL_DETAILS)
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("sign", SignUtils.keySign(map));
        // The request runs asynchronously and this method returns at once; this callback does not
        // override onError, so a failed request is handled only by CacheCallBack's own behaviour
        // and the view gets no callback.
        request.execute(new CacheCallBack<MedicalBeautyBean>() {
            @Override
            public void onSuccess(Response<MedicalBeautyBean> response) {
                // CacheCallBack's own success handling runs before the reply is dispatched to the
                // view.
                super.onSuccess(response);
                LoggerUtils.d("获取医美的详情:" + response.body());
                // If the view was detached while the request was in flight, the reply is dropped
                // so no callback reaches a destroyed screen.
                if (isViewAttached()) {
                    // The return code is compared as a string, so "200" must match exactly; a
                    // numeric-looking variant such as "0200" falls through to onError.
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onMedicalBeautyDetailsSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003")
                            || response.body().getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        // Every code other than "200", "6003" and "6002" ends here with the
                        // server's own message.
                        getView().onError(response.body().getMsg());
                    }
                }
            }
        });
    }

    /**
     * The "page" value is passed through unchanged, so paging is decided entirely by the caller;
     * each call posts one page request.
     */
    public void onCommentListData(HashMap<String, Object> map) {
        PostRequest<YCommentListBean> request = OkGo.<YCommentListBean>post(Api.API_COMMENT_LIST)
                .params("type", map.get("type").toString())
                .params("id", map.get("id").toString())
                .params("page", map.get("page").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map));
        request.execute(new CacheCallBack<YCommentListBean>() {
            @Override
            public void onSuccess(Response<YCommentListBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("商品Comment评论:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onCommentListSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003")
                            || response.body().getReturn_code().equals("6002")) {
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onError(response.body().getMsg());
                    }
                }
            }

            // Only the comment-list request overrides onError, so a failed transport here still
            // reaches the view, with a fixed message asking the user to check the network rather
            // than a server message.
            @Override
            public void onError(Response<YCommentListBean> response) {
                // The attachment check is repeated because failure can also arrive after the view
                // is gone.
                if (isViewAttached()) {
                    getView().onError("网络异常，请检查网络");
                }
            }
        });
    }

    /**
     * 首页的收藏
     */
    public void onCollTrueData(HashMap<String, Object> map) {
        // Posts the caller's "favorite" value to API_INDEX_COLL; onCollFalseData sends the same
        // parameter set to the same endpoint, so the two differ only in which view callback
        // receives a "200".
        PostRequest<MsgBean> request = OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("merchid", map.get("merchid").toString())
                .params("favorite", map.get("favorite").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map));
        request.execute(new CacheCallBack<MsgBean>() {
            @Override
            public void onSuccess(Response<MsgBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("首页收藏:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onCollTrueSuccess(response.body());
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
     * 首页的取消收藏
     */
    public void onCollFalseData(HashMap<String, Object> map) {
        // Same request as onCollTrueData; a "200" reply goes to onCollFalseSuccess instead, so the
        // caller must set the "favorite" value for the cancel case itself.
        PostRequest<MsgBean> request = OkGo.<MsgBean>post(Api.API_INDEX_COLL)
                .params("id", map.get("id").toString())
                .params("type", map.get("type").toString())
                .params("merchid", map.get("merchid").toString())
                .params("favorite", map.get("favorite").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map));
        request.execute(new CacheCallBack<MsgBean>() {
            @Override
            public void onSuccess(Response<MsgBean> response) {
                super.onSuccess(response);
                // Uses the same log label as onCollTrueData, so log lines alone don't show whether
                // a collect or a cancel was sent.
                LoggerUtils.d("首页收藏:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onCollFalseSuccess(response.body());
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
     * Requires "optionid", "addressid" and "total" besides the session keys; a missing one throws
     * before the request is built.
     */
    public void onOrderCreateData(HashMap<String, Object> map) {
        PostRequest<YOrderCreateBean> request = OkGo.<YOrderCreateBean>post(Api.API_Y_ORDER_CREATE)
                .params("id", map.get("id").toString())
                .params("optionid", map.get("optionid").toString())
                .params("addressid", map.get("addressid").toString())
                .params("total", map.get("total").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map));
        // Only order creation builds its callback with the view's context and a true flag, and
        // getView() is dereferenced here at call time, outside the attachment check, so a view
        // must be attached when this method is called.
        request.execute(new CacheCallBack<YOrderCreateBean>(getView()._getContext(), true) {
            @Override
            public void onSuccess(Response<YOrderCreateBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("创建订单" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onOrderCreateSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6023")) {
                        getView().onNoAddressSuccess(response.body().getMsg());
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
     * Posts twelve parameters including "items" and "price"; each is taken as the caller's string
     * form, with no conversion or range check here.
     */
    public void onShopAddCartData(HashMap<String, Object> map) {
        PostRequest<MsgBean> request = OkGo.<MsgBean>post(Api.API_SHOP_CART_ADD)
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
                .params("sign", SignUtils.keySign(map));
        request.execute(new CacheCallBack<MsgBean>() {
            @Override
            public void onSuccess(Response<MsgBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("商品AddCart:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        getView().onShopAddCartSuccess(response.body());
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
     * 点赞
     */
    public void onZanData(HashMap<String, Object> map) {//点赞
        // The like request posts only the item "id" plus the session and signing keys, with no
        // "type".
        PostRequest<ZanBean> request = OkGo.<ZanBean>post(Api.API_ME_LIKE)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("id", map.get("id").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map));
        request.execute(new CacheCallBack<ZanBean>() {
            @Override
            public void onSuccess(Response<ZanBean> response) {
                super.onSuccess(response);
                // The body is read once into a local and reused for every code check and callback.
                ZanBean bean = response.body();
                if (isViewAttached()) {
                    if (bean.getReturn_code().equals("200")) {
                        getView().onZanSuccess(bean);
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
}
