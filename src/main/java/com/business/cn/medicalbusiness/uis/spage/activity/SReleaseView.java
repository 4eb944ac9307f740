/*
 * Callbacks a release screen implements for SReleasePresenter: one success method per request,
 * onError and onReLoggedIn for server failure codes, and _getContext, which the presenter reads
 * while building requests.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.smy.bean.ReleaseEdBean;
import com.business.cn.medicalbusiness.uis.spage.bean.TypeBean;

public interface SReleaseView {

    void onTypeSuccess(TypeBean typeBean);

    void onServeSuccess(MsgBean msgBean);

    void onUploadImgSuccess(UpBean upBean, int typeUp);

    void onError(String msg);

    void onReLoggedIn(String msg);

    Context _getContext();

    void onReleaseEdSuccess(ReleaseEdBean releaseEdBean);
}
