/*
 * Callbacks that YUserOpinionActivity implements for its presenter: context, upload and submit
 * success, re-login prompts and error messages.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.set;

import android.content.Context;

import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;

public interface YUserOpinionActivityView {
    Context _getContext();
    void onReLoggedIn(String msg);
    void onError(String msg);
    void onUploadImgSuccess(UpBean data);
    void onCommitOpinionSuccess(MsgBean msgBean);
}
