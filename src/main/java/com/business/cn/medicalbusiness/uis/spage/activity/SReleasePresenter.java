/*
 * Sends the release screen's requests with OkGo. They load the category list, publish a service
 * with a thumbnail file, save an edited service, upload images and load a service for editing.
 * Every method reads fixed keys from the caller's map and posts them with a signature that
 * SignUtils.keySign builds from the whole map. On success it hands the parsed body to the attached
 * SReleaseView. Every callback uses the same scheme: return code "200" goes to the matching
 * success method, "6003" or "6002" goes to onReLoggedIn, and anything else goes to onError with
 * the server message.
 */
package com.business.cn.medicalbusiness.uis.spage.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.smy.bean.ReleaseEdBean;
import com.business.cn.medicalbusiness.uis.spage.bean.TypeBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * The type parameter ties this presenter to SReleaseView, whose callbacks receive every result;
 * getView and isViewAttached come from BasePresenter.
 */
public class SReleasePresenter extends BasePresenter<SReleaseView>{

    /**
     * 获取所有类目
     * @param allMap
     */
    public void onTypeData(HashMap<String, Object> allMap) {
        // Every key read here must be in allMap, because calling toString on a missing key's null
        // value throws before the request is sent; the sign is computed from all entries of
        // allMap, not only the three fields posted.
        OkGo.<TypeBean>post(Api.API_TYPE)
                .params("client", allMap.get("client").toString(), new boolean[0])
                .params("clientkey",allMap.get("clientkey").toString(), new boolean[0])
                .params("time",allMap.get("time").toString(),new boolean[0])
                .params("sign", SignUtils.keySign(allMap), new boolean[0])
                .execute(new CacheCallBack<TypeBean>() {
                    @Override
                    public void onSuccess(Response<TypeBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取以及类目:"+response.body());
                        // The screen may close while the request runs; checking attachment first
                        // keeps the result from reaching a detached view.
                        if (isViewAttached()) {
                            // The return code is compared as a string: for example "6002" skips
                            // success and goes to onReLoggedIn with the server message, while
                            // "500" falls through to onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onTypeSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                });
    }

    /**
     * 发布服务
     * @param allMap
     * @param thumbPath
     */
    public void onServeData(HashMap<String, Object> allMap, String thumbPath) {
        // Publishes a new service: the map fields go as form parameters and the thumbnail as a
        // file part, so thumbPath must point to a local file, and the map needs every key read
        // below.
        PostRequest request = OkGo.<MsgBean>post(Api.API_SERVE)
                .params("client", allMap.get("client").toString(), new boolean[0])
                .params("clientkey",allMap.get("clientkey").toString(), new boolean[0])
                .params("time",allMap.get("time").toString(),new boolean[0])
                .params("merch_id",allMap.get("merch_id").toString(),new boolean[0])
                .params("session",allMap.get("session").toString(),new boolean[0])
                .params("title",allMap.get("title").toString(),new boolean[0])
                .params("cate",allMap.get("cate").toString(),new boolean[0])
                .params("presellprice",allMap.get("presellprice").toString(),new boolean[0])
                .params("infor",allMap.get("infor").toString(),new boolean[0])
                .params("photos",allMap.get("photos").toString(),new boolean[0])
                .params("video",allMap.get("video").toString(),new boolean[0])
                .params("sign", SignUtils.keySign(allMap), new boolean[0]);
                // Adding a File parameter makes OkGo send the request as multipart form data
                // instead of a plain form.
                request.params("thumb",new File(thumbPath));
                // The context is read from the view while the request is built, so this method
                // must be called while a view is attached; the extra constructor arguments pass
                // that context to CacheCallBack.
                request.execute(new CacheCallBack<MsgBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("发布伊美:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onServeSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                });
    }


    /**
     * 发布服务
     * @param allMap
     */
    public void onServeData(HashMap<String, Object> allMap) {
        // Unlike the overload above, thumb is sent as a plain string from the map and an id is
        // added, so the map must also hold "thumb" and "id"; the result reaches the view through
        // the same onServeSuccess.
        OkGo.<MsgBean>post(Api.API_SERVE)
                .params("client", allMap.get("client").toString(), new boolean[0])
                .params("clientkey",allMap.get("clientkey").toString(), new boolean[0])
                .params("time",allMap.get("time").toString(),new boolean[0])
                .params("merch_id",allMap.get("merch_id").toString(),new boolean[0])
                .params("session",allMap.get("session").toString(),new boolean[0])
                .params("title",allMap.get("title").toString(),new boolean[0])
                .params("cate",allMap.get("cate").toString(),new boolean[0])
                .params("presellprice",allMap.get("presellprice").toString(),new boolean[0])
                .params("infor",allMap.get("infor").toString(),new boolean[0])
                .params("photos",allMap.get("photos").toString(),new boolean[0])
                .params("thumb",allMap.get("thumb").toString(),new boolean[0])
                .params("video",allMap.get("video").toString(),new boolean[0])
                .params("id",allMap.get("id").toString(),new boolean[0])
                .params("sign", SignUtils.keySign(allMap), new boolean[0])
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("发布伊美:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onServeSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                });
    }


    /**
     * 上传图片
     * @param allMap
     */
    public void onUploadImgData(HashMap<String, Object> allMap, List<File> files, final int typeUp) {
        // only the parameter names are logged, the values include the client key
        LoggerUtils.d("发布动态信息:"+allMap.keySet().toString()+"文件"+files.size());
        // "type" comes from the map and typeUp from the argument; typeUp is never sent and only
        // travels back to onUploadImgSuccess so the caller can tell which upload finished.
        PostRequest request = OkGo.<UpBean>post(Api.API_S_UPLOAD_IMG)
                .params("client", allMap.get("client").toString(), new boolean[0])
                .params("clientkey",allMap.get("clientkey").toString(), new boolean[0])
                .params("time",allMap.get("time").toString(),new boolean[0])
                .params("type",allMap.get("type").toString(),new boolean[0])
                .params("sign", SignUtils.keySign(allMap), new boolean[0]);
                // With files, each one goes as its own "images[]" part, so three files give three
                // parts under that one name; with none, an empty "images[]" text field is sent so
                // the request still carries the field.
                if(files.size()>0){
                    request.addFileParams("images[]",files);
                } else {
                    request.params("images[]","",new boolean[0]);
                }
                request.execute(new CacheCallBack<UpBean>(getView()._getContext(),true) {
                    @Override
                    public void onSuccess(Response<UpBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("上传:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // typeUp is captured as final by this callback, which is how the
                                // value passed in reaches the view unchanged.
                                getView().onUploadImgSuccess(response.body(), typeUp);
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                });
    }

    /**
     * Loads an existing service by id so the screen can be filled for editing; the map needs
     * client, clientkey, time, merch_id, session and id, and the result goes to
     * onReleaseEdSuccess.
     */
    public void onEdData(HashMap<String, Object> allMap) {
        OkGo.<ReleaseEdBean>post(Api.API_RELEASE_ED)
                .params("client", allMap.get("client").toString(), new boolean[0])
                .params("clientkey",allMap.get("clientkey").toString(), new boolean[0])
                .params("time",allMap.get("time").toString(),new boolean[0])
                .params("merch_id",allMap.get("merch_id").toString(),new boolean[0])
                .params("session",allMap.get("session").toString(),new boolean[0])
                .params("id",allMap.get("id").toString(),new boolean[0])
                .params("sign", SignUtils.keySign(allMap), new boolean[0])
                .execute(new CacheCallBack<ReleaseEdBean>() {
                    @Override
                    public void onSuccess(Response<ReleaseEdBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("编辑服务:"+response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onReleaseEdSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }

                });
    }
}
