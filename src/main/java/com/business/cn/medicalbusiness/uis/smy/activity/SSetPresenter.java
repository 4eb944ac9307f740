/*
 * Sends the two signed POST requests the settings screen uses, the account switch and the IM token
 * request, and reports each result to the attached SSetView. Both send the map's five entries plus
 * a sign made by SignUtils.keySign over that same map. Both route return code 200 to their success
 * callback, 6002 or 6003 to onReLoggedIn, and anything else to onError.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.ui.login.bean.IMToKenBean;
import com.business.cn.medicalbusiness.ui.login.bean.LoginBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SSetPresenter extends BasePresenter<SSetView> {
    //切换用户
    public void onChangeData(HashMap<String, Object> map) {
        // Every map value must be non-null, since toString is called on each. The sign is computed
        // from the map, which has no sign entry of its own.
        OkGo.<LoginBean>post(Api.API_S_CHANGE)
                .params("merch_id", map.get("merch_id").toString())
                .params("session",map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<LoginBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("切换用户:" + response.body());
                        // The view may have detached while the request ran; this check keeps a
                        // closed screen from getting the callback.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onChangeSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002") ) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    //imToken获取用戶
    public void onIMtokenUserData(HashMap<String, Object> map) {
        // Same shape as onChangeData, but keyed by user_id instead of merch_id.
        OkGo.<IMToKenBean>post(Api.API_USER_TOKEN)
                .params("user_id", map.get("user_id").toString())
                .params("session",map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<IMToKenBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<IMToKenBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取用戶token:"+response.body());
                        if (isViewAttached()){
                            if (response.body().getReturn_code().equals("200")){
                                getView().onIMtokenUserSuccess(response.body());
                            }else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                getView().onReLoggedIn(response.body().getMsg());
                            }else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
