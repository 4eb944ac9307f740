/*
 * Requests the user's earnings and hands the result to the attached view. onMoneyData copies six
 * map entries into POST parameters and adds a signature that SignUtils computes from the same map.
 * The parsed YMoneyBean is then dispatched by its return code to success, forced re-login or an
 * error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YMoneyBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YMyMoneyPresenter extends BasePresenter<YMyMoneyView>{
    /*我的收益*/
    public void onMoneyData(HashMap<String,Object> maps){
        // Every key read here must be present in maps, because toString is called on each value;
        // unlike the order-count requests, this one also needs page.
        OkGo.<YMoneyBean>post(Api.API_Y_ME_MONEY)
                .params("user_id",maps.get("user_id").toString())
                .params("session",maps.get("session").toString())
                .params("client",maps.get("client").toString())
                .params("clientkey",maps.get("clientkey").toString())
                .params("time",maps.get("time").toString())
                .params("page",maps.get("page").toString())
                .params("sign", SignUtils.keySign(maps))
                .execute(new CacheCallBack<YMoneyBean>(getView()._getContext(),true){
                    @Override
                    public void onSuccess(Response<YMoneyBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的收益:"+response.body());
                        // The reply can arrive after the view has detached, so it is dropped
                        // unless a view is still attached.
                        if (isViewAttached()){
                            if (response.body().getReturn_code().equals("200")){
                                getView().onMoneySuccess(response.body());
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
