/*
 * Sends the shop index request for the fragment and routes each reply to its view by return code.
 * Every posted field comes from the map built in getListData, and SignUtils.keySign signs that
 * whole map. With FIRST_CACHE_THEN_REQUEST and the key "Main_Shops_Data", OkGo offers any stored
 * reply to onCacheSuccess before performing the request, and the fragment reads that same key back
 * in initHomeData. Replies that arrive after the view has detached are dropped.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.yexcellent.bean.ShopListBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YFragmentExcellentPresenter extends BasePresenter<YFragmentExcellentView> {

    /**
     * The map must hold all seven keys; a missing one makes toString throw before anything is
     * sent.
     */
    public void onShopIndexData ( HashMap<String, Object> map) {
        OkGo.<ShopListBean>post(Api.API_SHOP_INDEX)
                .params("city", map.get("city").toString())
                .params("page", map.get("page").toString())
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("Main_Shops_Data")
                .execute(new CacheCallBack<ShopListBean>() {
                    @Override
                    public void onSuccess(Response<ShopListBean> response) {
                        super.onSuccess(response);
                        ShopListBean base = response.body();
                        LoggerUtils.d("首页優選:" + GsonUtil.toJson(base));
                        if (isViewAttached()) {
                            // "200" delivers the data, "6002" and "6003" force a new login, and
                            // any other code shows the server's message.
                            if (base.getReturn_code().equals("200")) {
                                getView().onShopIndexSuccess(base);
                            } else if (base.getReturn_code().equals("6003") || base.getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(base.getMsg());
                            } else {
                                getView().onError(base.getMsg());
                            }
                        }

                    }
                    // A cached reply is only logged here; the fragment reads the cache on its own
                    // when it becomes visible.
                    @Override
                    public void onCacheSuccess(Response<ShopListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("缓存优选");
                    }

                    // Network and conversion failures reach the view as one fixed message, which
                    // also rolls back the page counter there.
                    @Override
                    public void onError(Response<ShopListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }
}
