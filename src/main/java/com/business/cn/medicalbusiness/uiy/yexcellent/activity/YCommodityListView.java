/*
 * Callbacks the search presenter uses to reach the commodity list screen: a success result, a
 * re-login prompt and an error, plus a context accessor.
 */
package com.business.cn.medicalbusiness.uiy.yexcellent.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.yexcellent.bean.ShopDataListBean;

public interface YCommodityListView {
    Context _getContext();
    /**
     * 首页優選搜索
     *
     * @param bean
     */
    void onShopSearchListSuccess(ShopDataListBean bean);

    /**
     * 跳轉登錄
     *
     * @param msg
     */
    void onReLoggedIn(String msg);

    /**
     * 加載失敗
     *
     * @param msg
     */
    void onError(String msg);

}
