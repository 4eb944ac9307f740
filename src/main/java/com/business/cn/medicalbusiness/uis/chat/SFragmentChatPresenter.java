/*
 * Posts a signed profile request for the id in the given map and routes the reply to the attached
 * view by its return code. The map must hold id, client, clientkey and time; a missing key makes
 * toString throw before anything is sent.
 */
package com.business.cn.medicalbusiness.uis.chat;

import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.config.ProjectConfig;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SFragmentChatPresenter extends BasePresenter<SFragmentChatView> {
    /**
     * The same map feeds SignUtils.keySign and the plain parameters, so the signature and sent
     * values match.
     */
    public void onUserData(HashMap<String, Object> mMmap) {
        OkGo.<CharImBean>post(ProjectConfig.getBaseUrl() + "Common.get_infor")
                .params("id", mMmap.get("id").toString())
                .params("client", mMmap.get("client").toString())
                .params("clientkey", mMmap.get("clientkey").toString())
                .params("time", mMmap.get("time").toString())
                .params("sign", SignUtils.keySign(mMmap))
                .execute(new CacheCallBack<CharImBean>() {
                    @Override
                    public void onSuccess(Response<CharImBean> response) {
                        super.onSuccess(response);
                        CharImBean userData = response.body();
                        // A reply that arrives after the view has detached is dropped.
                        if (isViewAttached()) {
                            // "200" means success. "6003" or "6002" means the user must log in
                            // again, so code "6002" leads to onReLoggedIn with the server message.
                            // Any other code leads to onError with the message.
                            if (userData.getReturn_code().equals("200")) {
                                getView().onUserSuccess(userData);
                            } else if (userData.getReturn_code().equals("6003") || userData.getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(userData.getMsg());
                            } else {
                                getView().onError(userData.getMsg());
                            }
                        }
                    }
                });
    }
}
