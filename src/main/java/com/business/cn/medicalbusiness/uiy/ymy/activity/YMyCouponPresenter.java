/*
 * Loads one page of the user's vouchers of a given type, sending the session fields and a
 * signature. The reply goes to the attached YMyCouponView. Code "200" delivers the list, "6003" or
 * "6002" asks the screen to send the user back to login, and any other code shows the server's
 * msg. Only onSuccess is overridden here.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YCouponListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YMyCouponPresenter extends BasePresenter<YMyCouponView> {

    /**
     * The map must hold user_id, session, client, clientkey, time, page and type. A missing key
     * throws a NullPointerException on toString before any request is sent. The sign comes from
     * SignUtils.keySign over the whole map.
     */
    public void onCouponData(HashMap<String, Object> map) {
        OkGo.<YCouponListBean>post(Api.API_Y_ME_COPUPON)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("page", map.get("page").toString())
                .params("type", map.get("type").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<YCouponListBean>(getView()._getContext(), true)
                {
                    @Override
                    public void onSuccess(Response<YCouponListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的代金券:" +response.body());
                        // The reply may come after the screen has gone, so each branch below needs
                        // the view still attached.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onCouponSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }

                    }
                });
    }

}
