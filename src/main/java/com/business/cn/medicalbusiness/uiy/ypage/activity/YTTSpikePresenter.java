/*
 * Sends signed POST requests for YTTSpikeView and turns each JSON reply into one call on that
 * view. Every public method reads its form fields from the caller's HashMap and adds a sign
 * computed from that same map. It then runs the request through OkGo with a cache-then-network
 * mode, using a CacheCallBack bound to the view's context. Replies are sorted by return_code:
 * "200" goes to the method's own success callback, "6002" or "6003" to onReLoggedIn, and anything
 * else to that method's own error callback. A transport failure goes to the same error callback
 * with a fixed message.
 */
package com.business.cn.medicalbusiness.uiy.ypage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTSpikeBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTTuijBean;
import com.business.cn.medicalbusiness.uiy.ypage.bean.TTXingBean;
import com.business.cn.medicalbusiness.utils.GsonUtil;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

public class YTTSpikePresenter extends BasePresenter<YTTSpikeView> {

    /**
     * Posts eight fields plus sign to Api.API_Y_TUIJ. Each of those keys must be present and
     * non-null in map, because toString() on a missing value throws NullPointerException before
     * anything is sent. show_tips is handed to CacheCallBack unchanged.
     */
    public void onTTTuijListData(HashMap<String, Object> map, Boolean show_tips) {
        // FIRST_CACHE_THEN_REQUEST makes OkGo serve a stored reply for this request first and then
        // go to the network, so a cached result can arrive before the fresh one.
        PostRequest request = OkGo.post(Api.API_Y_TUIJ)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("type", map.get("type").toString())
                .params("longitude", map.get("longitude").toString())
                .params("latitude", map.get("latitude").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // getView() is dereferenced here, at request time, so the view must be attached when this
        // method is called. The callbacks check isViewAttached() again because the screen can go
        // away while the request is in flight.
        request.execute(new CacheCallBack<TTTuijBean>(getView()._getContext(), show_tips) {
            @Override
            public void onSuccess(Response<TTTuijBean> response) {
                // The superclass handler runs before the attach check, so whatever CacheCallBack
                // does on success happens even when no view is attached.
                super.onSuccess(response);
                // The body is serialised with GsonUtil for the log, whereas the other methods log
                // it through string concatenation.
                LoggerUtils.d("医生列表111:" + GsonUtil.toJson(response.body()));
                if (isViewAttached()) {
                    // return_code is compared as a string. For example, a reply with code "6002"
                    // and msg "x" ends in onReLoggedIn("x"), while code "500" ends in
                    // onTError(msg, "500").
                    if (response.body().getReturn_code().equals("200")) {
                        // 请求成功
                        getView().onTuijListSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        // 重新登录处理
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onTError(response.body().getMsg(), response.body().getReturn_code());
                    }
                }
            }

            @Override
            public void onError(Response<TTTuijBean> response) {
                response.getRawCall();
                // The fixed text replaces any server message, but the code is still taken from the
                // reply body when there is one.
                if (isViewAttached()) {
                    getView().onTError("数据出错", response.body() != null ? response.body().getReturn_code() : "");
                }
            }
        });
    }


    /**
     * Posts to Api.API_Y_FENGQ. It adds page, temptime, lat and lng and leaves out longitude and
     * latitude. The must-be-present rule holds for all ten keys read from map. Outcomes go to
     * onFengqListSuccess or onFqError.
     */
    public void onTTYmfqListData(HashMap<String, Object> map, Boolean show_tips) {
        PostRequest request = OkGo.post(Api.API_Y_FENGQ)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("type", map.get("type").toString())
                .params("temptime", map.get("temptime").toString())
                .params("lat", map.get("lat").toString())
                .params("lng", map.get("lng").toString())
                .params("page", map.get("page").toString())
                .params("sign", SignUtils.keySign(map))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new CacheCallBack<TTSpikeBean>(getView()._getContext(), show_tips) {
            @Override
            public void onSuccess(Response<TTSpikeBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("医生列表:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        // 请求成功
                        getView().onFengqListSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        // 重新登录处理
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onFqError(response.body().getMsg(), response.body().getReturn_code());
                    }
                }
            }

            @Override
            public void onError(Response<TTSpikeBean> response) {
                response.getRawCall();
                // A transport failure is reported through onFqError, the same callback as a
                // server-side rejection. The code falls back to an empty string when no body was
                // parsed.
                getView().onFqError("数据出错", response.body() != null ? response.body().getReturn_code() : "");
            }
        });
    }

    /**
     * Posts to Api.API_Y_TIXING with id, time1 and delete alongside the session fields. It takes
     * no show_tips argument and always builds its CacheCallBack with true.
     */
    public void onTTXingData(HashMap<String, Object> map) {
        PostRequest request = OkGo.post(Api.API_Y_TIXING)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("time1", map.get("time1").toString())
                .params("delete", map.get("delete").toString())
                .params("sign", SignUtils.keySign(map))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new CacheCallBack<TTXingBean>(getView()._getContext(), true) {
            @Override
            public void onSuccess(Response<TTXingBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("医生列表:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        // 请求成功
                        getView().onTixingSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        // 重新登录处理
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        // Codes other than 200, 6002 and 6003 from this request go to the plain
                        // onError rather than one of the prefixed error callbacks.
                        getView().onError(response.body().getMsg(), response.body().getReturn_code());
                    }
                }
            }

            @Override
            public void onError(Response<TTXingBean> response) {
                response.getRawCall();
                getView().onError("数据出错", response.body() != null ? response.body().getReturn_code() : "");
            }
        });
    }

    /**
     * Sends exactly the same fields to the same Api.API_Y_TUIJ endpoint as onTTTuijListData. The
     * only difference is that its outcomes go to onTuijReListSuccess and onReError, so the view
     * can handle the two calls' results separately.
     */
    public void onTTTuijReListData(HashMap<String, Object> map, Boolean show_tips) {
        PostRequest request = OkGo.post(Api.API_Y_TUIJ)
                .params("user_id", map.get("user_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("type", map.get("type").toString())
                .params("longitude", map.get("longitude").toString())
                .params("latitude", map.get("latitude").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new CacheCallBack<TTTuijBean>(getView()._getContext(), show_tips) {
            @Override
            public void onSuccess(Response<TTTuijBean> response) {
                super.onSuccess(response);
                LoggerUtils.d("医生列表:" + response.body());
                if (isViewAttached()) {
                    if (response.body().getReturn_code().equals("200")) {
                        // 请求成功
                        getView().onTuijReListSuccess(response.body());
                    } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                        // 重新登录处理
                        getView().onReLoggedIn(response.body().getMsg());
                    } else {
                        getView().onReError(response.body().getMsg(), response.body().getReturn_code());
                    }
                }
            }

            @Override
            public void onError(Response<TTTuijBean> response) {
                response.getRawCall();
                if (isViewAttached()) {
                    getView().onReError("数据出错", response.body() != null ? response.body().getReturn_code() : "");
                }
            }
        });
    }
}
