/*
 * Sends the order screen's POST requests through OkGo, each built from a parameter map in which
 * every named key must be present, since map.get(...).toString() throws on a missing one. The sign
 * parameter comes from SignUtils.keySign over the whole map. onOrderOffsetData parses the reply
 * into an OrderOffsetBean and reports it to the view by return code; onPayZFBData only logs the
 * reply body.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ypage.bean.OrderOffsetBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YOrderCreatePresenter extends BasePresenter<YOrderCreateView> {

    public void onPayZFBData(HashMap<String, Object> map){
        // getView() is read while the request is built, so a view must be attached at call time.
        OkGo.<String>post(Api.API_Y_PAY_ZFB)
                .params("orderid", map.get("orderid").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<String>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("支付宝:"+response.body());
                    }
                });
    }

    public void onOrderOffsetData(HashMap<String,Object> map){
        OkGo.<OrderOffsetBean>post(Api.API_Y_ORDER_OFFSET_COUPON)
                .params("type", map.get("type").toString())
                .params("couponid", map.get("couponid").toString())
                .params("id", map.get("id").toString())
                .params("dataid", map.get("dataid").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<OrderOffsetBean>() {
                    @Override
                    public void onSuccess(Response<OrderOffsetBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("優惠卷:"+String.valueOf(response.body()));
                        // A reply that arrives after the view has detached is dropped.
                        if (!isViewAttached()) return;
                        // Code 200 applies the coupon, 6002 and 6003 ask for a new login, and any
                        // other code shows the server message; getReturn_code must not return
                        // null.
                        if (response.body().getReturn_code().equals("200")){
                            getView().onOrderOffsetSuccess(response.body());
                        }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                            getView().onReLoggedIn(response.body().getMsg());
                        }else{
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
}
