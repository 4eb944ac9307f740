/*
 * Callbacks the presenter uses to report back to the flash-sale topic screen: a context, loaded
 * topic data, a completed delete, a re-login demand and errors.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.spage.bean.SplashSelectedDataBean;

public interface SSplashSpecialActivityView {
    Context _getContext();

    /**
     * 获取已选定的秒杀数据成功
     */
    void onSplashSelectedListSuccess(SplashSelectedDataBean bean);

    /**
     * 删除秒杀任务成功
     */
    void onDeleteSplashSuccess(MsgBean bean);

    /**
     * 重新登陆
     */
    void onReLoggedIn(String msg);

    /**
     * 回调失败
     */
    void onError(String msg);
}
