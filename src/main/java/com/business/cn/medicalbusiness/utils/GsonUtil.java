/*
 * Shares one Gson instance for conversion to and from JSON. toJson, getJsonData and mapToJsonStr
 * all serialize the same way. jsonToStrMap and parseJsonArrayWithGson exist because a plain Class
 * cannot describe a generic map or list.
 */
package com.business.cn.medicalbusiness.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gson helpers.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves all callers.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String getJsonData(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String mapToJsonStr(Map<String, String> map) {
        return gson.toJson(map);
    }

    public static Map<String, String> jsonToStrMap(String json) {
        // The anonymous TypeToken subclass captures Map<String, String>, which a Class object
        // cannot express.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * A JSON array string to a list of cls.
     */
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // Each element is converted on its own to cls. getAsJsonArray throws IllegalStateException
        // when the top-level JSON is not an array.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
