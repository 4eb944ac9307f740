/*
 * Sends the product detail and order creation requests as form posts through OkGo and hands the
 * results to the attached view. Both methods read the same six keys from the map the activity
 * builds, post them as string params, and add a sign that SignUtils.keySign computes from the
 * whole map. Each success callback first checks isViewAttached, then dispatches on return_code:
 * success codes go to the success method, 6002 or 6003 go to onReLoggedIn, and anything else goes
 * to onError with the server message. Failure and finish callbacks only log.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.CreatIntegralOrderBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralProductDetailBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class IntegralProductDetailPresenter extends BasePresenter<IntegralProductDetailActivityView> {

    /**
     * 获取商品详情数据
     */
    public void getIntegralProductDetailData(HashMap<String, Object> hashMap) {
        // Each key is read with toString, so the map must hold every one of these six keys with a
        // non-null value.
        OkGo.<IntegralProductDetailBean>post(Api.API_GET_INTEGRAL_PRODUCT_DETAIL)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("id", hashMap.get("id").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<IntegralProductDetailBean>() {
                    @Override
                    public void onSuccess(Response<IntegralProductDetailBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.e("384165165156-3-" + String.valueOf(response.body()));
                        LoggerUtils.d("颜值商品详情:" + String.valueOf(response.body()));
                        // The activity may have detached while the request was in flight; in that
                        // case the result is dropped.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onIntegralProductDetailSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoggerUtils.e("384165165156-4-");
                    }

                    // Transport or parse failures end here and are only logged; the view gets no
                    // callback, so no toast appears.
                    @Override
                    public void onError(Response<IntegralProductDetailBean> response) {
                        super.onError(response);
                        LoggerUtils.e("384165165156-5-" + String.valueOf(response.body()));
                    }
                });
    }
    /**
     * 创建颜值商品订单
     */
    public void postCreatIntegralOrder(HashMap<String, Object> hashMap) {
        OkGo.<CreatIntegralOrderBean>post(Api.API_POST_CREAT_INTEGRAL_ORDER)
                .params("user_id", hashMap.get("user_id").toString())
                .params("session", hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("id", hashMap.get("id").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<CreatIntegralOrderBean>() {
                    @Override
                    public void onSuccess(Response<CreatIntegralOrderBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.e("6848643185468-3-" + String.valueOf(response.body()));
                        LoggerUtils.d("创建积分兑换订单:" + String.valueOf(response.body()));
                        if (isViewAttached()) {
                            // Codes "200" and "6023" reach onIntegralOrderCreatSuccess, together with
                            // the full response body.
                            if (response.body().getReturn_code().equals("200") || response.body().getReturn_code().equals("6023")) {
                                // The activity then tells the two codes apart by reading
                                // return_code itself.
                                getView().onIntegralOrderCreatSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoggerUtils.e("6848643185468-4-");
                    }

                    @Override
                    public void onError(Response<CreatIntegralOrderBean> response) {
                        super.onError(response);
                        LoggerUtils.e("6848643185468-5-" + String.valueOf(response.body()));
                    }
                });
    }
}
