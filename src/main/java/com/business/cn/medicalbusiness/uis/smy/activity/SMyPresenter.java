/*
 * Sends three signed OkGo form POSTs for a screen implementing SMyView: one to Api.API_APPLY, a
 * file upload to Api.API_S_UPLOAD_IMG, and a profile submission to Api.API_PERSON. Each method
 * copies the needed entries from the caller's map into form fields and adds a sign made by
 * SignUtils.keySign over that whole map. Every reply is routed the same way, and only while a view
 * is attached: return_code "200" goes to the method's success callback, "6003" or "6002" to
 * onReLoggedIn, and anything else to onError with the reply's msg. The view's Context is read when
 * the request starts, so a view must be attached at that moment.
 */
package com.business.cn.medicalbusiness.uis.smy.activity;

import com.business.cn.medicalbusiness.api.Api;
import com.business.cn.medicalbusiness.base.BasePresenter;
import com.business.cn.medicalbusiness.callback.CacheCallBack;
import com.business.cn.medicalbusiness.ui.login.bean.PersonBean;
import com.business.cn.medicalbusiness.uis.bean.ApplyBean;
import com.business.cn.medicalbusiness.uis.bean.UpBean;
import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.SignUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class SMyPresenter extends BasePresenter<SMyView> {
    /**
     * 獲取科室類別
     */
    public void onApplyData(HashMap<String, Object> params) {
        // Precondition: client, clientkey, time, merch_id and session must all be in the map and
        // non-null, since each value is read with toString().
        OkGo.<ApplyBean>post(Api.API_APPLY)
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("merch_id", params.get("merch_id").toString())
                .params("session", params.get("session").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<ApplyBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<ApplyBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("获取科室Apply:" + response.body());
                        // The reply can arrive after the screen has gone; this check keeps the
                        // result from being handed to a detached view.
                        if (isViewAttached()) {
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

    /**
     * 上傳文件個人 图片或者視頻
     *
     * @param params
     * @param files
     */
    public void onUploadImgData(HashMap<String, Object> params, List<File> files) {
        // files must be non-null, because its size is read here and again below.
        LoggerUtils.d("发布动态信息:" + params.toString()+"文件"+files.size());
        // Unlike the other two requests, this one is held in a variable so the image part can be
        // chosen before execute; only client, clientkey and time go out as fields, though the sign
        // covers every entry in the map.
        PostRequest<UpBean> postRequest = OkGo.<UpBean>post(Api.API_S_UPLOAD_IMG)
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params));

        // With an empty list an empty text field named images[] is posted instead of file parts,
        // so the key is still present in the form.
        if(files.size()>0){
            postRequest.addFileParams("images[]", files);
        }else{
            postRequest.params("images[]","");
        }
         postRequest.execute(new CacheCallBack<UpBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<UpBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("上传:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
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

    /**
     * 提交資料
     *
     * @param params
     */
    public void getPersonData(HashMap<String, Object> params) {
        LoggerUtils.e("參數："+params.toString());
        // Sends twelve profile fields plus client, clientkey and time; all fifteen keys must be
        // present and non-null, and the sign is made over the full map.
        OkGo.<PersonBean>post(Api.API_PERSON)
                .params("merch_id", params.get("merch_id").toString())
                .params("session",params.get("session").toString())
                .params("type",params.get("type").toString())
                .params("logo",params.get("logo").toString())
                .params("name",params.get("name").toString())
                .params("cate",params.get("cate").toString())
                .params("province",params.get("province").toString())
                .params("city",params.get("city").toString())
                .params("area",params.get("area").toString())
                .params("realname",params.get("realname").toString())
                .params("address",params.get("address").toString())
                .params("desc",params.get("desc").toString())
                .params("client", params.get("client").toString())
                .params("clientkey", params.get("clientkey").toString())
                .params("time", params.get("time").toString())
                .params("sign", SignUtils.keySign(params))
                .execute(new CacheCallBack<PersonBean>(getView()._getContext(), true) {
                    @Override
                    public void onSuccess(Response<PersonBean> response) {
                        super.onSuccess(response);
                        LoggerUtils.d("提交資料:" + response.body());
                        if (isViewAttached()) {
                            if (response.body().getReturn_code().equals("200")) {
                                getView().onPersonSuccess(response.body());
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
