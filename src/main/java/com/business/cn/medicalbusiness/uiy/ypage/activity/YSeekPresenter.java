/*
 * Sends the seek screen's four network requests and passes each parsed reply to the attached
 * YSeekView. Each method copies string values out of the caller's map into POST parameters, adds a
 * sign that SignUtils.keySign computes from the same map, and sends the request asynchronously
 * with OkGo. On a reply, the callback checks that a view is still attached. It then routes by
 * return code: "200" goes to the matching success method, "6003" or "6002" goes to onReLoggedIn,
 * and any other code goes to onError with the server's msg. Only the merchant-list and search
 * requests also override onError.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.spage.bean.TypeBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.CityBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.YSeekListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YSeekPresenter extends BasePresenter<YSeekView>{
    /**
     * Requests the city list. The map must hold client, clientkey and time with non-null values,
     * because toString is called on each. getView() is used when the callback is built, so a view
     * must be attached at call time.
     */
    public void onAddressData(HashMap<String, Object> map){
        OkGo.<CityBean>post(Api.API_ADDRESS)
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign",SignUtils.keySign(map))
                .execute(new CacheCallBack<CityBean>(getView()._getContext(),true) {

                    @Override
                    public void onSuccess(Response<CityBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("城市列表:"+response.body());
                        // The reply arrives after this method has returned, so the view may have
                        // detached meanwhile; in that case the result is dropped.
                        if (isViewAttached()) {
                            // Return codes are compared as strings. For example, a body with
                            // "6002" fails the "200" test, matches the second branch and reaches
                            // onReLoggedIn with the body's msg.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onAddressSuccess(response.body());
                            }else if(response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
    /**
     * Requests the category list with the same three client fields and the same signing as
     * onAddressData, but its callback is built without a context.
     */
    public void onTypeData(HashMap<String, Object> map){
        OkGo.<TypeBean>post(Api.API_TYPE)
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign",SignUtils.keySign(map))
                .execute(new CacheCallBack<TypeBean>() {

                    @Override
                    public void onSuccess(Response<TypeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取以及类目:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onTypeSuccess(response.body());
                            }else if(response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
    /**
     * Requests one page of the merchant list filtered by city, cate and sort. The map needs nine
     * keys with non-null values: these three, page, user_id, session, client, clientkey and time.
     * page is sent as text, so the caller chooses how pages are numbered.
     */
    public void onMerchLstData(HashMap<String, Object> map){
        OkGo.<YSeekListBean>post(Api.API_MERCH_LIST)
                .params("city",map.get("city").toString())
                .params("cate",map.get("cate").toString())
                .params("sort",map.get("sort").toString())
                .params("page",map.get("page").toString())
                .params("user_id",map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign",SignUtils.keySign(map))
                .execute(new CacheCallBack<YSeekListBean>() {

                    @Override
                    public void onSuccess(Response<YSeekListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医院更多列表:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onMerchLstSuccess(response.body());
                            }else if(response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // A failed request shows a fixed network-error message instead of the server's
                    // text, and only if a view is still attached.
                    @Override
                    public void onError(Response<YSeekListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }
    /**
     * Searches merchants by keyword, one page per call. The map needs keyword, page, user_id,
     * session, client, clientkey and time. Replies go to onSearchSuccess, so the view receives
     * search results and list results through separate methods.
     */
    public void onSearchData(HashMap<String, Object> map){
        OkGo.<YSeekListBean>post(Api.API_MERCH_SEARCH)
                .params("keyword",map.get("keyword").toString())
                .params("page",map.get("page").toString())
                .params("user_id",map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("time",map.get("time").toString())
                .params("sign",SignUtils.keySign(map))
                .execute(new CacheCallBack<YSeekListBean>() {

                    @Override
                    public void onSuccess(Response<YSeekListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医院搜索:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSearchSuccess(response.body());
                            }else if(response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    // Same fixed network-error message as the failure path of the list request.
                    @Override
                    public void onError(Response<YSeekListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }
}
