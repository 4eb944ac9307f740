package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo 3.0.x (com.lzy.okgo): only what this app calls. Collects fields and files,
 * then execute() posts them with OkHttp: application/x-www-form-urlencoded (UTF-8), or
 * multipart/form-data when files were added or isMultipart(true). Callbacks come on the main
 * thread: onStart, onCacheSuccess (FIRST_CACHE_THEN_REQUEST with a cached body), then onSuccess or
 * onError, then onFinish; convertResponse runs on OkHttp's thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final String url;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private boolean multipart;
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    public Request(String url) {
        this.url = url;
    }

    /** A null value is skipped; isReplace (default true) false adds a second value under key. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return (R) this;
        List<String> values = fields.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            fields.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, File file) {
        if (key == null || file == null) return (R) this;
        List<File> list = new ArrayList<>();
        list.add(file);
        files.put(key, list);
        return (R) this;
    }

    public R addFileParams(String key, List<File> fileList) {
        if (key == null || fileList == null) return (R) this;
        List<File> list = files.get(key);
        if (list == null) {
            list = new ArrayList<>();
            files.put(key, list);
        }
        list.addAll(fileList);
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public void execute(final Callback<T> callback) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                start(callback);
            }
        });
    }

    /** On the main thread: onStart, maybe the cached body, then the network call. */
    private void start(final Callback<T> callback) {
        callback.onStart(this);
        final String key = cacheKey != null ? cacheKey : defaultCacheKey();
        final boolean useCache = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST;
        if (useCache) {
            CacheEntity<Object> cached = CacheManager.getInstance().get(key, Object.class);
            if (cached != null && fits(callback, cached.getData())) {
                callback.onCacheSuccess(Response.success(true, (T) cached.getData(), null, null));
            }
        }
        final Call call;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).post(body());
            if (tag != null) builder.tag(tag);
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        } catch (RuntimeException e) {
            callback.onError(Response.<T>error(false, null, null, e));
            callback.onFinish();
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    // Any status outside 200–299 goes to onError here. OkGo itself sends only 404
                    // and 5xx replies to onError; it converts the body of other replies, such as a
                    // 401, and delivers them to onSuccess.
                    if (!raw.isSuccessful()) {
                        deliverError(callback, call, raw, new IOException("HTTP " + raw.code() + " " + raw.message()));
                        return;
                    }
                    final T body = callback.convertResponse(raw);
                    if (useCache && body != null) CacheManager.getInstance().put(key, body);
                    final Response<T> response = Response.success(false, body, call, raw);
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    deliverError(callback, call, raw, t);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, Call call, okhttp3.Response raw, Throwable t) {
        final Response<T> response = Response.error(false, call, raw, t);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }

    /**
     * Whether a cached object may go to this callback: checked against the callback's type
     * argument when the callback's class names it (one cache key may hold bodies of two types).
     */
    private static boolean fits(Callback<?> callback, Object data) {
        if (data == null) return false;
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                return !(arg instanceof Class) || ((Class<?>) arg).isInstance(data);
            }
        }
        return true;
    }

    private RequestBody body() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : fields.entrySet()) {
                for (String value : e.getValue()) form.add(e.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            for (String value : e.getValue()) parts.addFormDataPart(e.getKey(), value);
        }
        for (Map.Entry<String, List<File>> e : files.entrySet()) {
            for (File file : e.getValue()) {
                parts.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
            }
        }
        return parts.build();
    }

    /** The URL with the fields as a query string, as the key when no cacheKey was given. */
    private String defaultCacheKey() {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            for (String value : e.getValue()) {
                sb.append(sep).append(e.getKey()).append('=').append(value);
                sep = '&';
            }
        }
        return sb.toString();
    }
}
