/*
 * Posts a signed request for the merchant's profile and hands the reply to the attached view
 * according to its return code.
 */
package com.business.cn.medicalbusiness.uis.smy;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.smy.bean.MyBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * @Describe:个人中心
 */

public class SFragmentMyPresenter extends BasePresenter<SFragmentMyView> {
    /**
     * The map must hold merch_id, session, client, clientkey and time, each non-null, since every
     * one is read with toString; the sign is computed from this same map, so a value changed there
     * changes both the posted param and the sign input.
     */
    public void onSMeData(HashMap<String, Object> map) {
        OkGo.<MyBean>post(Api.API_S_ME_INDEX)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MyBean>() {
                    @Override
                    public void onSuccess(Response<MyBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的商户:"+response.body());
                        // Skips the callback when no view is attached any more, so a reply
                        // arriving after the fragment has gone does not touch it.
                        if (isViewAttached()) {
                            // Code 200 delivers the bean, 6002 and 6003 both lead to re-login, and
                            // any other code shows the server's message as an error.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onSMeSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
