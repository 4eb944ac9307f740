/*
 * Sends a signed, paged request for integral-shop data and passes the parsed IntegralShopBean to
 * the attached IntegralShopActivityView. The caller's map must hold user_id, session, client,
 * clientkey, time and page, because each value is read with toString. The whole map, page
 * included, also goes to SignUtils.keySign to build the sign parameter. The return code in the
 * reply picks one of three view callbacks.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.IntegralShopBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class IntegralShopPresenter extends BasePresenter<IntegralShopActivityView> {

    public void getIntegralShopData(HashMap<String, Object> map) {
        OkGo.<IntegralShopBean>post(Api.API_GET_INTEGRAL_SHOP)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("page", map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<IntegralShopBean>() {
                    @Override
                    public void onSuccess(Response<IntegralShopBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("颜值商城:" + response.body());
                        // Nothing reaches the view unless it is still attached, so a reply that
                        // arrives after the screen detached is only logged.
                        if (isViewAttached()) {
                            // Code "200" passes the whole body to onIntegralShopSuccess, and
                            // "6003" or "6002" go to onReLoggedIn. Any other code shows the server
                            // message through onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onIntegralShopSuccess(response.body());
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
