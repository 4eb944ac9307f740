package com.lzy.okgo.model;

import okhttp3.Call;

/** Stand-in for OkGo 3.0.x (com.lzy.okgo): a converted reply, or the error that replaced it. */
public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final boolean fromCache;
    private final Call rawCall;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, boolean fromCache, Call rawCall, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.fromCache = fromCache;
        this.rawCall = rawCall;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(boolean isFromCache, T body, Call rawCall, okhttp3.Response rawResponse) {
        return new Response<>(body, null, isFromCache, rawCall, rawResponse);
    }

    public static <T> Response<T> error(boolean isFromCache, Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        return new Response<>(null, exception, isFromCache, rawCall, rawResponse);
    }

    public T body() {
        return body;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /** The HTTP status, or -1 when there was no HTTP reply (cache, connection error). */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }
}
