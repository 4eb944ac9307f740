/*
 * Callbacks through which SReleaseListPresenter hands list pages, update replies, login expiry and
 * errors back to the activity, plus a context accessor.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.ReleaseListBean;

public interface SReleaseListView {
    Context _getContext();

    void onReleaseListSuccess(ReleaseListBean body);

    void onReleaseUpdateSuccess(MsgBean body);

    void onReLoggedIn(String body);

    void onError(String body);
}
