package com.lzy.okgo.db;

import com.lzy.okgo.cache.CacheEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for OkGo 3.0.x (com.lzy.okgo): the response cache, kept in memory. Holds the
 * converted body of the last successful FIRST_CACHE_THEN_REQUEST reply under its cache key.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** null when nothing is cached under key; else an entity whose data is null unless it is a type. */
    public <T> CacheEntity<T> get(String key, Class<T> type) {
        Object data = key == null ? null : entries.get(key);
        if (data == null) return null;
        return new CacheEntity<>(type.isInstance(data) ? type.cast(data) : null);
    }

    public void put(String key, Object data) {
        entries.put(key, data);
    }

    public boolean clear() {
        entries.clear();
        return true;
    }
}
