/*
 * Callbacks the presenter uses on the home page: a Context for requests, success handlers for
 * header and comment data, a re-login hook and an error sink.
 */
package com.business.cn.medicalbusiness.uis.spage;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.spage.bean.CommentListBean;
import com.business.cn.medicalbusiness.uis.spage.bean.PageIndexBean;

public interface SFragmentPageView {

    Context _getContext();

    /**
     * 首页
     */

    void onPageIndexSuccess(PageIndexBean bean);

    void onPageCommentSuccess(CommentListBean bean);

    void onReLoggedIn(String msg);
    /**
     * 错误提示
     * @param msg
     */
    void onError(String msg);
}
