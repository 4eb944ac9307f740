/*
 * Sends the draft-list and delete requests for the drafts screen over OkGo and reports each result
 * to the attached view. Both methods copy fixed keys from the caller's map into POST params and
 * add a sign computed over that same map. They sort each reply by return_code: "200" goes to the
 * success callback, "6003" or "6002" to onReLoggedIn, and anything else to onError with the
 * server's message. Transport failures report a fixed network message, and nothing is reported
 * once the view is detached.
 */
package com.business.cn.medicalbusiness.uiy.ymy.activity.experience;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uiy.ymy.bean.DeleteExperienceBean;
import com.business.cn.medicalbusiness.uiy.ymy.bean.ExperienceDraftsBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YExperienceDraftsPresenter  extends BasePresenter<YExperienceDraftsActivityView> {

    /**
     * Needs user_id, session, client, clientkey, time and page in the map; toString on a missing
     * key throws NullPointerException before the request is made.
     */
    public void getDraftsData(HashMap<String, Object> concurrentHashMap) {
        LoggerUtils.e("---------6941564165165-----1----" + concurrentHashMap.toString());
        // The sign is computed from the whole map, so it covers exactly the keys the caller
        // supplied, which here match the posted fields.
        OkGo.<ExperienceDraftsBean>post(Api.API_GET_EXPERIENCE_DRAFTS)
                .params("user_id",concurrentHashMap.get("user_id").toString())
                .params("session", concurrentHashMap.get("session").toString())
                .params("client", concurrentHashMap.get("client").toString())
                .params("clientkey", concurrentHashMap.get("clientkey").toString())
                .params("time", concurrentHashMap.get("time").toString())
                .params("page", concurrentHashMap.get("page").toString())
                .params("sign", SignUtils.keySign(concurrentHashMap))
                .execute(new CacheCallBack<ExperienceDraftsBean>() {
                    @Override
                    public void onSuccess(Response<ExperienceDraftsBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.e("---------6941564165165-----2----" + response);
                        LoggerUtils.d("草稿箱列表:" + response.body());
                        // Replies that arrive after the view has detached are dropped here, so no
                        // callback reaches a screen that has gone.
                        if (isViewAttached()) {

                            // return_code is compared as a string: "200" is success, "6003" and
                            // "6002" lead to logging in again, and any other code becomes onError
                            // with the server's msg.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDraftsListSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ExperienceDraftsBean> response) {
                        LoggerUtils.e("---------6941564165165-----3----");
                        // On a transport failure the view gets a fixed message instead of a server
                        // msg, and the activity's onError then rolls back a failed load-more page.
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }

                    }
                });
    }


    /**
     * Same flow as getDraftsData, with id in place of page; the id value is the single string the
     * activity built from the selected draft ids.
     */
    public void deleteExperience(HashMap<String, Object> concurrentHashMap) {
        OkGo.<DeleteExperienceBean>post(Api.API_POST_DELETE_EXPERIENCE)
                .params("user_id",concurrentHashMap.get("user_id").toString())
                .params("session", concurrentHashMap.get("session").toString())
                .params("client", concurrentHashMap.get("client").toString())
                .params("clientkey", concurrentHashMap.get("clientkey").toString())
                .params("time", concurrentHashMap.get("time").toString())
                .params("id", concurrentHashMap.get("id").toString())
                .params("sign", SignUtils.keySign(concurrentHashMap))
                .execute(new CacheCallBack<DeleteExperienceBean>() {
                    @Override
                    public void onSuccess(Response<DeleteExperienceBean> response) {
                        super.onSuccess(response);

                        LoggerUtils.e("---------6941564165165-----2----" + response);
                        LoggerUtils.d("草稿箱列表:" + response.body());
                        if (isViewAttached()) {

                            // Success goes to onDeleteExperienceSuccess, which reloads page 1; the
                            // login and error codes are handled as for the list request.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDeleteExperienceSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<DeleteExperienceBean> response) {
                        LoggerUtils.e("---------6941564165165-----3----");
                        // A failed delete leaves the list and the select flags as they were, so
                        // the user can retry from the same selection.
                        if (isViewAttached()) {
                            getView().onError("网络异常，请检查网络");
                        }

                    }
                });
    }

}
