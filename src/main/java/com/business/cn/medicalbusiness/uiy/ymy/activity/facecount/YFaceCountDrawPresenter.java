/*
 * Sends the two requests of the face-value game to the server with OkGo and passes each reply to
 * the attached YFaceCountDrawActivityView. Both methods copy string fields from the caller's map
 * into POST parameters and add a sign that SignUtils.keySign computes from that same map. The
 * reply body is parsed into a bean and sorted by its return code in the same way: "200" goes to
 * the method's own success callback, "6002" or "6003" goes to onReLoggedIn, and any other code
 * goes to onError with the server message.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.facecount;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.GameMainData;
import com.business.cn.medicalbusiness.uiy.ymy.bean.GameOverBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * Holds no state of its own; each call starts an independent request, and its reply reaches the
 * view asynchronously through the callback.
 */
public class YFaceCountDrawPresenter extends BasePresenter<YFaceCountDrawActivityView> {
    /**
     * 获取颜值游戏数据
     */
    public void getIntegralGameData(HashMap<String, Object> map) {
        LoggerUtils.e("845341358453463-1-" + Api.API_GET_INTEGRAL_GAME_COUNT);
        OkGo.<GameMainData>post(Api.API_GET_INTEGRAL_GAME_COUNT)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<GameMainData>() {
                    @Override
                    public void onSuccess(Response<GameMainData> response) {
                        // Runs CacheCallBack's own success handling before the reply body is
                        // inspected.
                        super.onSuccess(response);
                        LoggerUtils.e("颜值游戏首页:" + response.body() + "");
                        // The view is touched only while isViewAttached() is true, so a reply that
                        // arrives after detaching is logged and then dropped.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onIntegralGameDataSuccess(response.body());

                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());//重新登录
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 提交颜值游戏结果
     */
    public void postLuckyInfo(HashMap<String, Object> map) {
        LoggerUtils.e("3843216843874-2-" + Api.API_GET_POST_GAME_RESULT);
        OkGo.<GameOverBean>post(Api.API_GET_POST_GAME_RESULT)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("count", map.get("count").toString())
                .params("data", map.get("data").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<GameOverBean>() {
                    @Override
                    public void onSuccess(Response<GameOverBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.e("颜值游戏结束:" + response.body() + "");
                        // Uses the same return-code routing as getIntegralGameData, so a "6002"
                        // reply here also sends the user back to login.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onGameResultDataSuccess(response.body());

                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());//重新登录
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }


}
