/*
 * Sends the release list and release update requests for SReleaseListActivity and passes the
 * parsed replies back through SReleaseListView. Each request copies its fields out of the caller's
 * map, adds a sign built from that map, and posts them. The reply's return code picks the
 * callback: "200" is success, "6002" or "6003" triggers a fresh login, and anything else goes to
 * onError with the server message. Callbacks are skipped once the view is detached.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.smy.bean.ReleaseListBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SReleaseListPresenter extends BasePresenter<SReleaseListView> {
    public void onReleaseListData(HashMap<String, Object> map) {
        // Every key read here must be in the map with a non-null value, because toString is called
        // on each; getListData supplies all six.
        OkGo.<ReleaseListBean>post(Api.API_RELEASE_LIST)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("page", map.get("page").toString())
                .params("time", map.get("time").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<ReleaseListBean>() {
                    @Override
                    public void onSuccess(Response<ReleaseListBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的發佈list:" + response.body());
                        // The view may be detached while the request is in flight, so its
                        // callbacks run only if it is still attached.
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onReleaseListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002") ) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ReleaseListBean> response) {
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }
                    }
                });
    }

    /**
     * Besides the login fields this request needs id and field; the activity sends field "deleted"
     * to remove a row and "status" to toggle it.
     */
    public void onReleaseUpdateData(HashMap<String, Object> map) {
        OkGo.<MsgBean>post(Api.API_RELEASE_UPDATE)
                .params("merch_id", map.get("merch_id").toString())
                .params("session", map.get("session").toString())
                .params("client", map.get("client").toString())
                .params("clientkey", map.get("clientkey").toString())
                .params("time", map.get("time").toString())
                .params("id", map.get("id").toString())
                .params("field", map.get("field").toString())
                .params("sign", SignUtils.keySign(map))
                .execute(new CacheCallBack<MsgBean>() {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("我的發佈Update:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // onReleaseUpdateSuccess relies on the row position and action
                                // kind the activity stored before sending.
                                getView().onReleaseUpdateSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003")
                                    || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
