/*
 * Sends the merchant's order-detail requests as OkGo POSTs: fetching an order, setting its rest
 * value, recording its verification with a payment type and image URL, and uploading an image
 * file. Each reply goes to the attached SHospitalOrderDetailsView. Every method copies named
 * entries from the caller's pageMap into form parameters and adds a sign that SignUtils.keySign
 * computes from that same map. All four callbacks branch on the body's return code in the same
 * way: "200" goes to the method-specific success callback, "6003" or "6002" to onReLoggedIn, and
 * anything else to onError. A view must be attached when a method is called, because
 * getView()._getContext() is read while the request is built.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.smy.bean.SOrderDetailsBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;

public class SHospitalOrderDetailsPresenter extends BasePresenter<SHospitalOrderDetailsView> {
    /**
     * 商戶的医美订单详情：
     *
     * @param pageMap
     */
    public void onOrderDetailsData(HashMap<String, Object> pageMap) {
        // Each key read here must be present in pageMap: get returns null for an absent key, and
        // the toString call then throws NullPointerException before anything is sent.
        OkGo.<SOrderDetailsBean>post(Api.API_S_ORDER_DETAILS)
                .params("merch_id", pageMap.get("merch_id").toString())
                .params("session", pageMap.get("session").toString())
                .params("id", pageMap.get("id").toString())
                .params("client", pageMap.get("client").toString())
                .params("clientkey", pageMap.get("clientkey").toString())
                .params("time", pageMap.get("time").toString())
                .params("sign", SignUtils.keySign(pageMap))
                .execute(new CacheCallBack<SOrderDetailsBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<SOrderDetailsBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商戶的医美订单详情:" + response.body());
                        // Replies that arrive after the view has detached are logged but otherwise
                        // dropped, so no view method is called once detached.
                        if (isViewAttached()) {
                            // Return codes are compared as strings, so a body without a return
                            // code would throw here. Any code other than "200", "6003" or "6002",
                            // for example "500", falls through to onError with the server's
                            // message.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderDetailsSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 商戶的医美订单详情的设置尾款
     *
     * @param pageMap
     */
    public void onOrderSetRestData(HashMap<String, Object> pageMap) {
        // Same parameters as the detail request plus rest, so merch_id, session, id, rest, client,
        // clientkey and time must all be in pageMap.
        OkGo.<MsgBean>post(Api.API_S_ORDER_SET_REST)
                .params("merch_id", pageMap.get("merch_id").toString())
                .params("session", pageMap.get("session").toString())
                .params("id", pageMap.get("id").toString())
                .params("rest", pageMap.get("rest").toString())
                .params("client", pageMap.get("client").toString())
                .params("clientkey", pageMap.get("clientkey").toString())
                .params("time", pageMap.get("time").toString())
                .params("sign", SignUtils.keySign(pageMap))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商戶的医美订单详情的设置尾款:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderSetRestSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 商戶的医美订单详情的核销
     *
     * @param pageMap
     */
    public void onOrderSetVerifyData(HashMap<String, Object> pageMap) {
        // paytype and image_url are sent as plain text fields. No image is uploaded here, only
        // whatever value the caller stored under image_url.
        OkGo.<MsgBean>post(Api.API_S_ORDER_SET_VERIFY)
                .params("merch_id", pageMap.get("merch_id").toString())
                .params("session", pageMap.get("session").toString())
                .params("id", pageMap.get("id").toString())
                .params("paytype", pageMap.get("paytype").toString())
                .params("image_url", pageMap.get("image_url").toString())
                .params("client", pageMap.get("client").toString())
                .params("clientkey", pageMap.get("clientkey").toString())
                .params("time", pageMap.get("time").toString())
                .params("sign", SignUtils.keySign(pageMap))
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("商戶的医美订单详情核销:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onOrderSetVerifySuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });

    }

    /**
     * 上传图片
     *
     * @param pageMap
     */
    public void onUploadImgData(HashMap<String, Object> pageMap, String picture) {
        // Unlike the other requests, this one sends no merch_id, session or id. Only client,
        // clientkey and time are read from pageMap, so only those three keys must be present,
        // though SignUtils.keySign still receives the whole map.
        PostRequest<UpBean> uptBeanPostRequest = OkGo.<UpBean>post(Api.API_S_UPLOAD_IMG)
                .params("client", pageMap.get("client").toString())
                .params("clientkey", pageMap.get("clientkey").toString())
                .params("time", pageMap.get("time").toString())
                .params("sign", SignUtils.keySign(pageMap));
        // The picture path is wrapped in a File and added under the images[] key, so the request
        // carries a file part alongside the text fields.
        uptBeanPostRequest.params("images[]", new File(picture));
        uptBeanPostRequest
                .execute(new CacheCallBack<UpBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<UpBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("上传图:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onUploadImgSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") ||
                                    response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });

    }

}
