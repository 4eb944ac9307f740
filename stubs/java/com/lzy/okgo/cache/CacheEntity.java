package com.lzy.okgo.cache;

/** Stand-in for OkGo 3.0.x (com.lzy.okgo): one cached body. */
public class CacheEntity<T> {
    private final T data;

    public CacheEntity(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
