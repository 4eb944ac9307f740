package com.lzy.okgo.cache;

/** Stand-in for OkGo 3.0.x (com.lzy.okgo): DEFAULT and NO_CACHE never touch the cache. */
public enum CacheMode {
    DEFAULT, NO_CACHE, FIRST_CACHE_THEN_REQUEST
}
