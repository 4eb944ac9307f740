/*
 * Sends the category list request and routes the reply to a YPageTypeView. onPageTypeData copies
 * eight named values from the caller's map into POST parameters and adds a signature computed from
 * that map. On a reply it checks return_code: 200 goes to onPageTypeSuccess, 6003 or 6002 goes to
 * onReLoggedIn, and any other code goes to onError with the server message.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ypage.bean.PageTypeBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YPageTypePresenter extends BasePresenter<YPageTypeView> {
    public void onPageTypeData(HashMap<String, Object> params) {
        // Every key read here must be present and non-null in params, because toString is called
        // on each value.
        OkGo.<PageTypeBean>post(Api.API_INDEX_TYPE_LIST)
                .params("id", params.get("id").toString())
                .params("lat", params.get("lat").toString())
                .params("lng", params.get("lng").toString())
                .params("user_id", params.get("user_id").toString())
                .params("session", params.get("session").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<PageTypeBean>(){
                    @Override
                    public void onSuccess(Response<PageTypeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页类目:"+response.body());
                        // A reply that arrives after the view has detached is dropped, so no
                        // callback reaches a finished activity.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onPageTypeSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<PageTypeBean> response) {
                        if (isViewAttached()) {
                            // Failures without a usable reply report a fixed message instead of a
                            // server message.
                            getView().onError("请求失败");
                        }
                    }
                });
    }
}
