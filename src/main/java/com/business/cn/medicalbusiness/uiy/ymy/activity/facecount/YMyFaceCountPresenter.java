/*
 * Sends two signed POST requests through OkGo, one fetching MyFaceCountBean data and one posting a
 * user sign-in, and passes each reply to the attached view. Both methods take the same map, copy
 * five of its entries into form parameters and add a signature computed from the whole map. Each
 * reply is routed by its return_code: "200" goes to the method's own success callback, "6003" or
 * "6002" go to onReLoggedIn with the server message, and any other code goes to onError. Nothing
 * reaches the view once it is detached.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.MyFaceCountBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.UserSignInBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class YMyFaceCountPresenter extends BasePresenter<YMyFaceCountActivityView> {

    /**
    *   获取颜值首页(我的页面)
     */
    public void getMyfaceCountData(HashMap<String, Object> m){
        // m must hold user_id, session, client, clientkey and time, because toString is called on
        // each value; a missing key throws NullPointerException before the request is sent. The
        // sign is computed over all of m, so extra entries in the map change the signature even
        // though they are not sent.
        OkGo.<MyFaceCountBean>post(Api.API_GET_MY_FACE_COUNT)
                .params("user_id",m.get("user_id").toString())
                .params("session",m.get("session").toString())
                .params("client",m.get("client").toString())
                .params("clientkey",m.get("clientkey").toString())
                .params("time",m.get("time").toString())
                .params("sign", SignUtils.keySign(m))
                .execute(new CacheCallBack<MyFaceCountBean>() {
                    @Override
                    public void onSuccess(Response<MyFaceCountBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("颜值首页:"+response.body());
                        // The reply can arrive after the screen is gone, and this check keeps
                        // getView from being used then.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onMyFaceCountSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003")||
                                        response.body().getReturn_code().equals("6002")) {
                                    getView().onReLoggedIn(response.body().getMsg());
                                } else {
                                    getView().onError(response.body().getMsg());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 用户签到
     */
    public void postUserSignInData(HashMap<String, Object> m){
        // Uses the same parameters, signature rule and return_code routing as getMyfaceCountData;
        // only the endpoint, the bean type and the success callback, onUserSignInSuccess, differ.
        OkGo.<UserSignInBean>post(Api.API_POST_UER_SIGN_IN)
                .params("user_id",m.get("user_id").toString())
                .params("session",m.get("session").toString())
                .params("client",m.get("client").toString())
                .params("clientkey",m.get("clientkey").toString())
                .params("time",m.get("time").toString())
                .params("sign", SignUtils.keySign(m))
                .execute(new CacheCallBack<UserSignInBean>() {
                    @Override
                    public void onSuccess(Response<UserSignInBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("颜值首页签到:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onUserSignInSuccess(response.body());
                            } else {
                                if (response.body().getReturn_code().equals("6003")||
                                        response.body().getReturn_code().equals("6002")) {
                                    getView().onReLoggedIn(response.body().getMsg());
                                } else {
                                    getView().onError(response.body().getMsg());
                                }
                            }
                        }
                    }
                });
    }

}
