/*
 * Sends the two search-history requests, list and delete, and routes each server answer to the
 * attached view. Both methods post the five fields from the caller's map, plus a sign built from
 * that map. They then branch on the body's return code: "200" goes to the matching success
 * callback, "6003" or "6002" goes to onReLoggedIn, and anything else goes to onError with the
 * server message.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchHistOryListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YSearchHistoryPresenter extends BasePresenter<YSearchHistoryView> {

    public void onvSouData(HashMap<String, Object> map) {

        // Every key is read with toString(), so the map must hold all five keys with non-null
        // values, or this throws before any request is sent.
        OkGo.<SearchHistOryListBean>post(Api.API_SEARCH_HISTORY)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SearchHistOryListBean>() {
                    @Override
                    public void onSuccess(Response<SearchHistOryListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("搜索历史:" + response.body());
                        // The answer arrives asynchronously; if the view has detached in the
                        // meantime, the response is logged and then dropped.
                        if (isViewAttached()) {
                            // Codes are compared as exact strings, so a return code of "200 " with
                            // a trailing space goes to onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onHistoryListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                //再次登陆
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                //服务器返回错误
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Uses the same request shape as onvSouData, sent to the delete endpoint; the view's success
     * callback then refetches the list.
     */
    public void onvDeleteData(HashMap<String, Object> map) {

        OkGo.<MsgBean>post(Api.API_DELETE_HISTORY)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("搜索历史删除:" + response.body());
                        // Applies the same attachment guard and code routing as the list call,
                        // ending in onHistoryDeleteSuccess on "200".
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onHistoryDeleteSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                //再次登陆
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                //服务器返回错误
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
