/*
 * Callbacks the invitation presenter uses to return results. _getContext supplies the Context that
 * some requests need, and replies are delivered to one success method per request, or to
 * onReLoggedIn or onError.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.ShareGetIntegralBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YFreendListBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.YInvitaionListBean;

public interface YMyInvitationView {
    Context _getContext();

    void onInvitaionSuccess(YInvitaionListBean Bean);


    void onFriendListSuccess(YFreendListBean Bean);

    void onUserGetIntegralSuccess(ShareGetIntegralBean bean);

    void onReLoggedIn(String msg);

    void onError(String msg);

}
