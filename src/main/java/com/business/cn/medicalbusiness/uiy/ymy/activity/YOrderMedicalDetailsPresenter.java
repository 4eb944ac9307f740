/*
 * Sends the five order requests of the order-details screen and turns each reply into a call on
 * YOrderMedicalDetailsView. Each method posts values read from the caller's map plus a sign that
 * SignUtils.keySign builds from that same map. On success it checks the reply's return code: "200"
 * goes to the matching success callback, "6003" or "6002" to onReLoggedIn, and any other code to
 * onError, the last two with the server's message. Replies that arrive after the view has been
 * detached are logged and dropped.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YOrderDetailsBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.OrderOffsetBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * getView and isViewAttached come from BasePresenter; each request reads getView() when it is
 * built, and again after the reply only once attachment has been checked.
 */
public class YOrderMedicalDetailsPresenter extends BasePresenter<YOrderMedicalDetailsView> {

    /**
     * 订单详情数据
     */
    public void onOrderDetailsData(HashMap<String, Object> stringParams) {
        // The map must hold user_id, session, client, clientkey, time, id and type; a missing key
        // makes get return null and toString throw NullPointerException before anything is sent.
        // getView() is dereferenced here, before any attachment check, to supply the callback's
        // Context.
        OkGo.<YOrderDetailsBean>post(Api.API_Y_ORDER_DETAIL)
                .params("user_id", stringParams.get("user_id").toString())
                .params("session", stringParams.get("session").toString())
                .params("client", stringParams.get("client").toString())
                .params("clientkey", stringParams.get("clientkey").toString())
                .params("time", stringParams.get("time").toString())
                .params("id", stringParams.get("id").toString())
                .params("type", stringParams.get("type").toString())
                .params("sign",SignUtils.keySign(stringParams))
                .execute(new CacheCallBack<YOrderDetailsBean>(getView()._getContext(), true) {

                    @Override
                    public void onSuccess(Response<YOrderDetailsBean> response) {
                        // The superclass handling and the log line run before the attachment
                        // check, so they are reached for every successful reply.
                        super.onSuccess(response);
                        LoggerUtils.d("订单详情:" + response.body());
                        // A reply for a detached screen stops here, so the view is never called
                        // after detachment.
                        if (!isViewAttached()) {
                            return;
                        }
                        // For example, a body whose return code is "6002" fails the first test,
                        // matches the second and calls onReLoggedIn with its msg; a code of "500"
                        // would fall through to onError.
                        if (response.body().getReturn_code().equals("200")){
                            getView().onOrderDetailsSuccess(response.body());
                        }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                            getView().onReLoggedIn(response.body().getMsg());
                        }else{
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
    /**
     * 订单取消
     */
    public void onOrderCancelData(HashMap<String, Object> stringParams) {
        // Same keys, sign and reply handling as the details request, posted to the cancel
        // endpoint; the reply is a MsgBean, so the view receives a message body rather than order
        // data.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_CANCEL)
                .params("user_id", stringParams.get("user_id").toString())
                .params("session", stringParams.get("session").toString())
                .params("client", stringParams.get("client").toString())
                .params("clientkey", stringParams.get("clientkey").toString())
                .params("time", stringParams.get("time").toString())
                .params("id", stringParams.get("id").toString())
                .params("type", stringParams.get("type").toString())
                .params("sign",SignUtils.keySign(stringParams))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("订单取消:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")){
                            getView().onOrderCancelSuccess(response.body());
                        }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                            getView().onReLoggedIn(response.body().getMsg());
                        }else{
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
    /**
     * 订单删除
     */
    public void onOrderDeleteData(HashMap<String, Object> stringParams) {
        // Differs from cancel only in endpoint and success callback, so a change to the shared
        // parameter set has to be repeated in each of these copies and in the offset request.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_DELETE)
                .params("user_id", stringParams.get("user_id").toString())
                .params("session", stringParams.get("session").toString())
                .params("client", stringParams.get("client").toString())
                .params("clientkey", stringParams.get("clientkey").toString())
                .params("time", stringParams.get("time").toString())
                .params("id", stringParams.get("id").toString())
                .params("type", stringParams.get("type").toString())
                .params("sign",SignUtils.keySign(stringParams))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("订单删除:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")){
                            getView().onOrderDeleteSuccess(response.body());
                        }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                            getView().onReLoggedIn(response.body().getMsg());
                        }else{
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
    /**
     * 确认订单
     */
    public void onOrderConfirmData(HashMap<String, Object> stringParams) {
        // Posts to the finish endpoint and reports through onOrderConfirmSuccess; parameters and
        // code handling match cancel.
        OkGo.<MsgBean>post(Api.API_Y_ORDER_FINISH)
                .params("user_id", stringParams.get("user_id").toString())
                .params("session", stringParams.get("session").toString())
                .params("client", stringParams.get("client").toString())
                .params("clientkey", stringParams.get("clientkey").toString())
                .params("time", stringParams.get("time").toString())
                .params("id", stringParams.get("id").toString())
                .params("type", stringParams.get("type").toString())
                .params("sign",SignUtils.keySign(stringParams))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {

                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("确认订单:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.body().getReturn_code().equals("200")){
                            getView().onOrderConfirmSuccess(response.body());
                        }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                            getView().onReLoggedIn(response.body().getMsg());
                        }else{
                            getView().onError(response.body().getMsg());
                        }
                    }
                });
    }
    /**
     * 订单优惠券抵扣
     */
    public void onOrderOffsetData(HashMap<String, Object> stringParams) {
        // Needs dataid and couponid in the map besides the usual keys; each value is read with
        // toString, so any missing one throws before the request is sent.
        OkGo.<OrderOffsetBean>post(Api.API_Y_ORDER_OFFSET_COUPON)
                .params("type", stringParams.get("type").toString())
                .params("dataid", stringParams.get("dataid").toString())
                .params("couponid", stringParams.get("couponid").toString())
                .params("id", stringParams.get("id").toString())
                .params("user_id", stringParams.get("user_id").toString())
                .params("session", stringParams.get("session").toString())
                .params("client", stringParams.get("client").toString())
                .params("clientkey", stringParams.get("clientkey").toString())
                .params("time", stringParams.get("time").toString())
                .params("sign",SignUtils.keySign(stringParams))
                .execute(new CacheCallBack<OrderOffsetBean>() {

                    // Unlike the other four requests, this callback is built with no Context or
                    // flag, so getView() is first touched only after the reply passes the
                    // attachment check.
                    @Override
                    public void onSuccess(Response<OrderOffsetBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("優惠卷:" + response.body());
                        if (!isViewAttached()) {
                            return;
                        }
                        // Same three-way split on return code as the other requests, delivering an
                        // OrderOffsetBean on "200".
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
