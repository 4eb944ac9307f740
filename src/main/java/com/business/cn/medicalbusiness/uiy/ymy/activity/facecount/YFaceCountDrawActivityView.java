/*
 * Callbacks the draw screen exposes to its presenter: a context getter, success results for the
 * game data and the draw outcome, and messages for re-login and errors.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import android.content.Context;

import com.business.cn.medicalbusiness.uiy.ymy.bean.GameMainData;
import com.business.cn.medicalbusiness.uiy.ymy.bean.GameOverBean;

/**
 * 项目  medicalbusiness
 * 包名  com.business.cn.medicalbusiness.uiy.ymy.activity.facecount
 * 描述 美分大抽奖
 */

public interface YFaceCountDrawActivityView {


    /**
     * 获取Context
     */
    Context _getContext();

    void onIntegralGameDataSuccess(GameMainData bean);

    void onGameResultDataSuccess(GameOverBean bean);

    void onReLoggedIn(String msg);

    void onError(String msg);
}
