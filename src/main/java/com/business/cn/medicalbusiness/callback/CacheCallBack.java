package com.business.cn.medicalbusiness.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.business.cn.medicalbusiness.utils.LoggerUtils;
import com.business.cn.medicalbusiness.utils.RxToast;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Base callback of every request: converts the JSON reply into the bean named by the anonymous
 * subclass's type argument (CacheCallBack&lt;T&gt;), and with (context, true) shows a progress
 * dialog while the request runs.
 */
public abstract class CacheCallBack<T> extends AbsCallback<T> {

    private Context context;
    private boolean showDialog;
    private ProgressDialog dialog;

    public CacheCallBack() {
    }

    public CacheCallBack(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Runs on OkHttp's thread. A body that is not valid JSON for T throws, and OkGo then calls
     * onError instead of onSuccess. CacheCallBack&lt;String&gt; gets the body text as it is.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new JsonParseException("empty response body");
        }
        String json = body.string();
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) json;
        }
        T data = new Gson().fromJson(json, type);
        if (data == null) {
            throw new JsonParseException("empty response body");
        }
        return data;
    }

    /**
     * Subclasses call super.onSuccess first; the base has nothing more to do with a reply.
     */
    @Override
    public void onSuccess(Response<T> response) {
    }

    /**
     * A transport failure or a reply that could not be converted.
     */
    @Override
    public void onError(Response<T> response) {
        Throwable e = response == null ? null : response.getException();
        LoggerUtils.e("请求失败:" + e);
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            RxToast.error("数据解析异常");
        } else {
            RxToast.error("网络异常，请检查网络");
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
