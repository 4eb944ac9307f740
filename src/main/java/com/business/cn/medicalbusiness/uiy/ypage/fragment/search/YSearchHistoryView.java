/*
 * Callbacks the presenter calls on the search-history screen: one for each server outcome, plus a
 * context getter.
 */
package com.business.cn.medicalbusiness.uiy.ypage.fragment.search;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.SearchHistOryListBean;

public interface YSearchHistoryView {
    Context _getContext();

    //搜索历史
    void onHistoryListSuccess(SearchHistOryListBean data);

    //搜索历史删除
    void onHistoryDeleteSuccess(MsgBean data);

    //再次登陆
    void onReLoggedIn(String msg);

    //服务器返回错误
    void onError(String msg);
}
