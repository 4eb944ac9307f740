/*
 * Sends the list request for YNineBuyActivity and routes the reply back through YNineBuyView.
 * onNineBuyListData copies each map entry into a POST parameter as text and adds a sign computed
 * from the same map. It lets OkGo serve a cached response before the network one. The reply's
 * return_code picks the callback: "200" delivers the data, "6003" or "6002" asks for a new login,
 * and any other code passes the server's message to onError. A failed call reports a fixed
 * message.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.NineBuyBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YNineBuyPresenter extends BasePresenter<YNineBuyView> {
    public void onNineBuyListData(HashMap<String,Object> map){
         // All ten keys must be in the map with non-null values, because toString is called on
         // each one.
         OkGo.<NineBuyBean>post(Api.API_PURCHASE)
                .params("user_id",map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("client",map.get("client").toString())
                .params("clientkey",map.get("clientkey").toString())
                .params("page",map.get("page").toString())
                .params("time",map.get("time").toString())
                .params("longitude",map.get("longitude").toString())
                .params("latitude",map.get("latitude").toString())
                .params("type",map.get("type").toString())
                .params("num",map.get("num").toString())
                .params("sign",SignUtils.keySign(map))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new CacheCallBack<NineBuyBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<NineBuyBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("医生列表:" + response.body());
                        // The screen may have been detached by the time the reply arrives, so
                        // nothing is delivered then.
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")) {
                            getView().onNineBuyListSuccess(response.body());
                        } else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")) {
                            getView().onReLoggedIn(response.body().getMsg());
                        } else {
                            getView().onError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<NineBuyBean> response) {
                        response.getRawCall();
                        getView().onError("数据出错");
                    }
                });
    }
}
