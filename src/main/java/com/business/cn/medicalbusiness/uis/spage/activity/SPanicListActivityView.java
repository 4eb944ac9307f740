/*
 * Callbacks a presenter uses to give the flash-sale list screen its results: a page of items, a
 * status change, a deletion, a re-login prompt or an error text.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.SPanicListBean;

/**
 * <p>
 * 功 能：商品9.9抢购 管理界面
 * <p>
 **/
public interface SPanicListActivityView {
    /**
     * Receives the server's msg for any return code other than 200, 6002 and 6003, or a fixed
     * network message when the list request fails.
     */
    void onError(String errorMsg);

    //重新登录
    void onReLoggedIn(String errorMsg);

    Context _getContext();

    /**
    * 功能：成功获取到数据
    * @param   panicListBean 每页数据
    */
    void onPanicListSuccess(SPanicListBean panicListBean);

    //修改抢购状态
    void onPanicStatuChangeSuccess(MsgBean msgBean, String selectedStatu, int position);

    //删除抢购产品
    void onDeletePanicSuccess(MsgBean msgBean);
}
