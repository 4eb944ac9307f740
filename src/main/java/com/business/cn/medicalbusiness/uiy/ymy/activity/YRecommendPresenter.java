/*
 * Requests the recommendation reward list and routes the result to the attached YRecommendView.
 * Both methods post the same nine fields from the caller's map, plus a sign value built from that
 * map, to the same endpoint. They differ only in the bean type the response body is parsed into,
 * which picks the matching view overload. On a response, return code "200" delivers the bean,
 * "6003" or "6002" asks the view to log in again with the server's message, and any other code
 * shows that message as an error. A request failure shows a fixed network-error text. View
 * callbacks run only while the view is still attached.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.RecommendListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.RecommendToListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YRecommendPresenter extends BasePresenter<YRecommendView> {
    /**
     * Precondition: the map must hold all nine keys with non-null values, because a missing key
     * makes get() return null and toString() throw before any request is sent. keySign receives
     * the whole map, not only the nine fields sent.
     */
    public void onRecommendListData(HashMap<String,Object> map) {
        // getView() is dereferenced while the callback is built, so the view must be attached when
        // this method is called, not only when the response arrives.
        OkGo.<RecommendListBean>post(Api.API_Y_ME_RECOMMAND)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("page", map.get("page").toString())
                .params("type", map.get("type").toString())
                .params("id", map.get("id").toString())
                .params("money", map.get("money").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<RecommendListBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<RecommendListBean> response) {
                        // The base callback's own handling runs first, before the attachment check
                        // below.
                        super.onSuccess(response);
                        LoggerUtils.d("奖励列表:" + response.body());
                        // The response arrives asynchronously, so the view may have detached while
                        // the request was in flight; in that case all view callbacks are skipped.
                        if (isViewAttached()) {
                        // Codes are compared as strings. For example, "200" goes to
                        // onRecommendListSuccess, "6002" goes to onReLoggedIn, and "500" goes to
                        // onError with the server's msg.
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onRecommendListSuccess(response.body());
                        } else if(response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                            getView().onReLoggedIn(response.body().getMsg());

                        }else{
                            getView().onError(response.body().getMsg());
                        }
                        }
                    }

                    // The server text is not available here, so the user sees a fixed message
                    // asking them to check the network.
                    @Override
                    public void onError(Response<RecommendListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }

    /**
     * Same request, endpoint and routing as onRecommendListData. The body is parsed as
     * RecommendToListBean, so success calls the RecommendToListBean overload of
     * onRecommendListSuccess.
     */
    public void onRecommendToListData(HashMap<String,Object> map) {
        OkGo.<RecommendToListBean>post(Api.API_Y_ME_RECOMMAND)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("page", map.get("page").toString())
                .params("type", map.get("type").toString())
                .params("id", map.get("id").toString())
                .params("money", map.get("money").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<RecommendToListBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<RecommendToListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("奖励列表:" + response.body());
                        if (isViewAttached()) {
                        if (response.body().getReturn_code().equals("200")) {
                            // Overload resolution on the RecommendToListBean body type picks the
                            // second onRecommendListSuccess of YRecommendView.
                            getView().onRecommendListSuccess(response.body());
                        }else if(response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                            getView().onReLoggedIn(response.body().getMsg());

                        }else{
                            getView().onError(response.body().getMsg());
                        }
                        }
                    }

                    @Override
                    public void onError(Response<RecommendToListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }

}
