/*
 * Sends the shop search request and routes the server's reply to whichever view is attached.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.yexcellent.bean.ShopDataListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YCommodityListPresenter extends BasePresenter<YCommodityListView> {

    /**
     * Every value is read with toString, so the map must hold non-null entries for all eight keys.
     * The sign field is computed by SignUtils.keySign from this same map, so whatever the view
     * puts in affects the signature.
     */
    public void onShopSearchListData(HashMap<String, Object> params){
        OkGo.<ShopDataListBean>post(Api.API_SHOP_SEARCH)
                .params("keyword",params.get("keyword").toString())
                .params("cate",params.get("cate").toString())
                .params("page",params.get("page").toString())
                .params("user_id",params.get("user_id").toString())
                .params("session",params.get("session").toString())
                .params("client",params.get("client").toString())
                .params("clientkey",params.get("clientkey").toString())
                .params("time",params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<ShopDataListBean>() {
                    @Override
                    public void onSuccess(Response<ShopDataListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("首页優選搜索" + response.body());
                        // Replies that arrive after the view has detached are dropped. Return code
                        // 200 delivers the data, 6003 or 6002 lead to onReLoggedIn, and any other
                        // code is reported through onError with the server's message.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onShopSearchListSuccess(response.body());
                            } else if(response.body().getReturn_code().equals("6003")||response.body().getReturn_code().equals("6002")){
                                //需要重新登录
                                getView().onReLoggedIn(response.body().getMsg());
                            } else{
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

}
