/*
 * Sends keyword searches to one search endpoint and hands the parsed result to the attached
 * YSearchView. Every public method builds the same signed POST from a map the caller supplies. The
 * methods differ only in which bean the response is parsed into and which success callback
 * receives it. Results arrive asynchronously through CacheCallBack, so each handler first checks
 * that the view is still attached, then routes by return_code: "200" goes to the typed success
 * callback, "6002" or "6003" to onReLoggedIn, and anything else to onError with the server
 * message. No state is kept between calls, so concurrent searches are independent and their
 * callbacks may return in any order.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchCaseListbean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchCommodityListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchDoctorListbean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchHospitalListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchServiceListBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SouListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * Typed to YSearchView through BasePresenter, which provides the getView() and isViewAttached()
 * calls that every callback below relies on.
 */
public class YSearchPresenter extends BasePresenter<YSearchView> {

    /**
     * Runs the general search and delivers a SouListBean to onSouSuccess. The map must hold
     * non-null values for user_id, session, client, clientkey, time, keyword, type and page,
     * because each is read with toString(); a missing key throws before any request is sent.
     * Unlike the other methods, this callback is built with the view's context and true, and
     * onError is not overridden, so transport failures are left to CacheCallBack's own handling
     * instead of being reported through the view.
     */
    public void onvSouData(HashMap<String, Object> map) {
        // getView()._getContext() is evaluated when the request is issued, not when it returns, so
        // this method needs an attached view at call time; the sign field comes from
        // SignUtils.keySign applied to the same map the other fields are read from.
        OkGo.<SouListBean>post(Api.API_SOU)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("keyword",map.get("keyword").toString())
                .params("type", map.get("type").toString())
                .params("page",map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SouListBean>(getView()._getContext(),true) {
                    // Runs once a body has been parsed; server-side failures also land here, so
                    // the return_code inside the body, not the HTTP outcome, decides which view
                    // callback runs.
                    @Override
                    public void onSuccess(Response<SouListBean> response) {
                        // Lets CacheCallBack do its own success handling before the body is
                        // inspected here.
                        super.onSuccess(response);
                        LoggerUtils.d("搜索全部:"+ response.body());
                        // The response can arrive after the screen has gone away; without this
                        // check the view callbacks below would be called on a detached view.
                        if (isViewAttached()) {
                            // The code is compared as a String with equals, so only the exact text
                            // "200" counts as success.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSouSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                // Codes "6002" and "6003" are kept apart from ordinary errors and
                                // passed with the server message to onReLoggedIn.
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                // Any other code, including one not listed here, shows the
                                // server's msg through onError.
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }

                });
    }

    /**
     * Searches goods and delivers a SearchCommodityListBean to onSearchCommodityListSuccess; the
     * request fields and the eight required map keys are the same as in onvSouData. Here
     * CacheCallBack uses its no-argument constructor, so no view context is needed when the
     * request starts.
     */
    public void onCommodityData(HashMap<String, Object> map) {
        OkGo.<SearchCommodityListBean>post(Api.API_SOU)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("keyword",map.get("keyword").toString())
                .params("type", map.get("type").toString())
                .params("page",map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SearchCommodityListBean>() {
                    @Override
                    public void onSuccess(Response<SearchCommodityListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("搜索商品:"+ response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSearchCommodityListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }

                    // Transport or parse failures show a fixed network-error text instead of a
                    // server message, and still only while a view is attached.
                    @Override
                    public void onError(Response<SearchCommodityListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }

                });
    }

    /**
     * Searches services and delivers a SearchServiceListBean to onSearchServiceListSuccess. Every
     * method posts to the shared Api.API_SOU, so the search category depends only on the caller's
     * type entry.
     */
    public void onServiceData(HashMap<String, Object> map) {
        OkGo.<SearchServiceListBean>post(Api.API_SOU)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("keyword",map.get("keyword").toString())
                .params("type", map.get("type").toString())
                .params("page",map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SearchServiceListBean>() {
                    @Override
                    public void onSuccess(Response<SearchServiceListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("搜索服务:"+ response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSearchServiceListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }

                    // Same fixed network-error reporting as the onError in onCommodityData.
                    @Override
                    public void onError(Response<SearchServiceListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }

                });
    }

    /**
     * Searches hospitals and delivers a SearchHospitalListBean to onSearchHospitalListSuccess;
     * status routing and failure handling are the same as in onServiceData.
     */
    public void onHospitalData(HashMap<String, Object> map) {
        OkGo.<SearchHospitalListBean>post(Api.API_SOU)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("keyword",map.get("keyword").toString())
                .params("type", map.get("type").toString())
                .params("page",map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SearchHospitalListBean>() {
                    @Override
                    public void onSuccess(Response<SearchHospitalListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("搜索医院:"+ response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSearchHospitalListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<SearchHospitalListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }

                });
    }

    /**
     * Searches doctors and delivers a SearchDoctorListbean to onSearchDoctorListSuccess; whatever
     * type value the caller passes, the body is read as this bean.
     */
    public void onDoctorData(HashMap<String, Object> map) {
        OkGo.<SearchDoctorListbean>post(Api.API_SOU)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("keyword",map.get("keyword").toString())
                .params("type", map.get("type").toString())
                .params("page",map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SearchDoctorListbean>() {
                    @Override
                    public void onSuccess(Response<SearchDoctorListbean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("搜索医生:"+ response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSearchDoctorListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<SearchDoctorListbean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }

                });
    }

    /**
     * Searches cases and delivers a SearchCaseListbean to onSearchCaseListSuccess, with the same
     * eight required map keys and the same status-code routing as the other searches.
     */
    public void onCaseData(HashMap<String, Object> map) {
        OkGo.<SearchCaseListbean>post(Api.API_SOU)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("keyword",map.get("keyword").toString())
                .params("type", map.get("type").toString())
                .params("page",map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<SearchCaseListbean>() {
                    @Override
                    public void onSuccess(Response<SearchCaseListbean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("搜索案例:"+ response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSearchCaseListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }

                    // A failed case search reports the same fixed network-error text, guarded by
                    // the same attachment check.
                    @Override
                    public void onError(Response<SearchCaseListbean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }

                });
    }


}
