/*
 * Sends the add-doctor screen's server requests and hands each parsed reply to the attached
 * SAddDoctorView. Every method builds an OkGo POST from values in the caller's HashMap, adds a
 * sign from SignUtils.keySign over that same map, and runs it with a CacheCallBack built on the
 * view's context. Each onSuccess handler checks return_code the same way: "200" goes to that
 * method's own success callback, "6003" or "6002" go to onReLoggedIn, and anything else goes to
 * onError, each time with the server's msg. View callbacks are skipped once the view is no longer
 * attached.
 */
package com.business.cn.medicalbusiness.uis.sdoctor.activity;

import android.text.TextUtils;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.uis.bean.MsgBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.DoctorBean;
import com.business.cn.medicalbusiness.uis.sdoctor.bean.ZhiChengBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class SAddDoctorPresenter extends BasePresenter<SAddDoctorView> {
    // 获取职称
    public void onApplyData(HashMap<String, Object> hashMap) {
        // Requests the title list with only client, clientkey and time besides sign; each must be
        // present and non-null in hashMap, since get(...).toString() on a missing key throws
        // NullPointerException.
        OkGo.<ZhiChengBean>post(Api.API_ZHICHENG)
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<ZhiChengBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<ZhiChengBean> response) {
                        // super.onSuccess runs before the attachment check, so CacheCallBack's own
                        // handling happens even if the view has gone.
                        super.onSuccess(response);
                        LoggerUtils.d("获取职称:" + response.body());
                        if (isViewAttached()) {
                            // The code is compared as a string: a body with "200" reaches
                            // onApplySuccess, "6002" reaches onReLoggedIn, and any other value,
                            // such as "500", reaches onError.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onApplySuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    // 添加医生，图片以文件上传
    public void onDoctorAddData(HashMap<String, Object> hashMap, String img1, String img2, String img3, String img4) {
        // the session token is left out of the log
        HashMap<String, Object> logMap = new HashMap<>(hashMap);
        // Removing from a copy keeps session in hashMap, which is still read below for the request
        // and passed to keySign.
        logMap.remove("session");
        LoggerUtils.e("添加醫生图片数量：" + logMap.toString());
        // Sends the doctor's text fields together with merch_id and session; every key read here
        // must be in the map and non-null.
        PostRequest postLoginRequest = OkGo.<MsgBean>post(Api.API_DOCTOR_ADD)
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("merch_id",hashMap.get("merch_id").toString())
                .params("session",hashMap.get("session").toString())
                .params("name",hashMap.get("name").toString())
                .params("offices",hashMap.get("offices").toString())
                .params("desc1",hashMap.get("desc1").toString())
                .params("desc2",hashMap.get("desc2").toString())
                .params("desc3",hashMap.get("desc3").toString())
                .params("field1",hashMap.get("field1").toString())
                .params("field2",hashMap.get("field2").toString())
                .params("field3",hashMap.get("field3").toString())
                .params("experience",hashMap.get("experience").toString())
                .params("photos",hashMap.get("photos").toString())
                .params("sign", SignUtils.keySign(hashMap));
        // The avatar file is always attached, so img1 must be a path; new File(null) throws
        // NullPointerException.
        postLoginRequest.params("avatar", new File(img1));
        // TextUtils.isEmpty is true for both null and "", so a missing second, third or fourth
        // image just leaves out cardPos, cardNag or certificate.
        if(!TextUtils.isEmpty(img2)){
            postLoginRequest.params("cardPos", new File(img2));
        }
        if(!TextUtils.isEmpty(img3)){
            postLoginRequest.params("cardNag",new File(img3));
        }
        if(!TextUtils.isEmpty(img4)){
            postLoginRequest.params("certificate", new File(img4));
        }
        // Success goes to onDoctorAddSuccess, the same callback the other overload uses, so the
        // view cannot tell the two apart by callback.
        postLoginRequest .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("醫生添加:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorAddSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    // 提交医生资料（含 id，图片为字符串参数）
    public void onDoctorAddData(HashMap<String, Object> hashMap) {
        // the session token is left out of the log
        HashMap<String, Object> logMap = new HashMap<>(hashMap);
        logMap.remove("session");
        LoggerUtils.e("添加醫生图片数量：" + logMap.toString());
        // Same endpoint as the file overload, but avatar, cardPos, cardNag and certificate go as
        // plain string params and id is added; all of these keys must be in the map and non-null,
        // and none is optional as the images are in the other overload.
        PostRequest postLoginRequest = OkGo.<MsgBean>post(Api.API_DOCTOR_ADD)
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("merch_id",hashMap.get("merch_id").toString())
                .params("session",hashMap.get("session").toString())
                .params("name",hashMap.get("name").toString())
                .params("offices",hashMap.get("offices").toString())
                .params("desc1",hashMap.get("desc1").toString())
                .params("desc2",hashMap.get("desc2").toString())
                .params("desc3",hashMap.get("desc3").toString())
                .params("field1",hashMap.get("field1").toString())
                .params("field2",hashMap.get("field2").toString())
                .params("field3",hashMap.get("field3").toString())
                .params("experience",hashMap.get("experience").toString())
                .params("photos",hashMap.get("photos").toString())
                .params("avatar", hashMap.get("avatar").toString())
                .params("cardPos", hashMap.get("cardPos").toString())
                .params("cardNag", hashMap.get("cardNag").toString())
                .params("id", hashMap.get("id").toString())
                .params("certificate", hashMap.get("certificate").toString())
                .params("sign", SignUtils.keySign(hashMap));
        postLoginRequest
                .execute(new CacheCallBack<MsgBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<MsgBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("醫生添加:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorAddSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    // 上传图片
    public void onUploadImgData(HashMap<String, Object> hashMap, List<File> files) {
        // files.size() is read in this log line, so files must not be null even when there is
        // nothing to upload.
        LoggerUtils.d("发布动态信息:" + hashMap.toString() + "文件" + files.size());
        PostRequest postLoginRequest = OkGo.<UpBean>post(Api.API_S_UPLOAD_IMG)
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("type", hashMap.get("type").toString())
                .params("sign", SignUtils.keySign(hashMap));
        // With files, each is added under the repeated name images[]; with an empty list, images[]
        // is still sent as an empty string, so the field is present either way.
        if (files.size() > 0) {
            postLoginRequest.addFileParams("images[]", files);
        } else {
            postLoginRequest.params("images[]", "");
        }
        postLoginRequest
                .execute(new CacheCallBack<UpBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<UpBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("上传:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                // Results go to onUploadImgSuccess; onUploadImgOnData sends the
                                // identical request but reports to a second callback, which lets
                                // the view handle two uploads differently.
                                getView().onUploadImgSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }
    // 上传图片，结果交给 onUploadImgOnSuccess
    public void onUploadImgOnData(HashMap<String, Object> hashMap, List<File> files) {
        LoggerUtils.d("发布动态信息:" + hashMap.toString() + "文件" + files.size());
        // Builds exactly the same request as onUploadImgData, including the empty-list images[]
        // rule; only the success callback on the view differs.
        PostRequest postLoginRequest = OkGo.<UpBean>post(Api.API_S_UPLOAD_IMG)
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("type", hashMap.get("type").toString())
                .params("sign", SignUtils.keySign(hashMap));
        if (files.size() > 0) {
            postLoginRequest.addFileParams("images[]", files);
        } else {
            postLoginRequest.params("images[]", "");
        }
        postLoginRequest
                .execute(new CacheCallBack<UpBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<UpBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("上传:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onUploadImgOnSuccess(response.body());
                            } else if (response.body().getReturn_code().equals("6003") || response.body().getReturn_code().equals("6002")) {
                                getView().onReLoggedIn(response.body().getMsg());
                            } else {
                                getView().onError(response.body().getMsg());
                            }
                        }
                    }
                });
    }


    // 获取医生数据
    public void onDoctorData(HashMap<String, Object> hashMap) {
        // Fetches one doctor's data by id from API_DOCTOR_UP along with merch_id and session; all
        // six keys read here must be in the map and non-null.
        OkGo.<DoctorBean>post(Api.API_DOCTOR_UP)
                .params("id",hashMap.get("id").toString())
                .params("merch_id", hashMap.get("merch_id").toString())
                .params("session",hashMap.get("session").toString())
                .params("client", hashMap.get("client").toString())
                .params("clientkey", hashMap.get("clientkey").toString())
                .params("time", hashMap.get("time").toString())
                .params("sign", SignUtils.keySign(hashMap))
                .execute(new CacheCallBack<DoctorBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<DoctorBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取医生的数据:" + response.body());
                        if (isViewAttached()) {
                            // Same return_code routing as the other requests; only a "200" reply
                            // reaches onDoctorSuccess.
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onDoctorSuccess(response.body());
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
