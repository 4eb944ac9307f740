/*
 * Sends the two home-page requests with OkGo and hands each reply to the attached
 * SFragmentPageView. Both methods copy fixed keys out of the caller's map with toString, add a
 * signature from SignUtils.keySign over the whole map and post to an endpoint from Api. A return
 * code of "200" goes to the success callback, "6003" or "6002" to onReLoggedIn, and any other code
 * to onError with the server message.
 */
package com.business.cn.medicalbusiness.uis.spage;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.spage.bean.CommentListBean;
import com.business.cn.medicalbusiness.uis.spage.bean.PageIndexBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SFragmentPagePresenter extends BasePresenter<SFragmentPageView> {


    /**
     * Every key read here must be in the map with a non-null value, or toString throws before the
     * request is sent.
     */
    public void onPageIndexData(HashMap<String, Object> pageMap){
        OkGo.<PageIndexBean>post(Api.API_PAGE_INDEX)
                .params("merch_id", pageMap.get("merch_id").toString())
                .params("session", pageMap.get("session").toString())
                .params("client",pageMap.get("client").toString())
                .params("clientkey", pageMap.get("clientkey").toString())
                .params("time", pageMap.get("time").toString())
                .params("sign",SignUtils.keySign(pageMap))
                .execute(new CacheCallBack<PageIndexBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<PageIndexBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商户首页11:" + GsonUtil.toJson(response.body()));
                        // Replies that arrive once the view is no longer attached are dropped, so
                        // no callback reaches a detached fragment.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onPageIndexSuccess(response.body());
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
     * Works like onPageIndexData but also sends the page number, which the signature covers too,
     * since the whole map is signed.
     */
    public void onPageCommentData(HashMap<String, Object> pageMap){
        OkGo.<CommentListBean>post(Api.API_PAGE_COMMENT)
                .params("merch_id", pageMap.get("merch_id").toString())
                .params("session",  pageMap.get("session").toString())
                .params("client", pageMap.get("client").toString())
                .params("clientkey", pageMap.get("clientkey").toString())
                .params("page", pageMap.get("page").toString())
                .params("time", pageMap.get("time").toString())
                .params("sign",SignUtils.keySign(pageMap))
                .execute(new CacheCallBack<CommentListBean>() {
                    @Override
                    public void onSuccess(Response<CommentListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页评价:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onPageCommentSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // A failed request is reported as a fixed network message through the view's
                    // onError, so the fragment still stops its footer and steps its page counter
                    // back.
                    @Override
                    public void onError(Response<CommentListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });

    }
}
