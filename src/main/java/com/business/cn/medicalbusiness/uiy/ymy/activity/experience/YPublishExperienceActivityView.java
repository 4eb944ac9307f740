/*
 * Callbacks the publish presenter uses to reach its screen: a context getter, draft-saved and
 * published results, a re-login prompt and an error message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.PublishExperienceBean;

/**
 * 发布美丽心得
 */
public interface YPublishExperienceActivityView {

    Context _getContext();

    void onKeepDataToDraftsSuccess(PublishExperienceBean data);

    void onPublishSuccess(PublishExperienceBean data);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
