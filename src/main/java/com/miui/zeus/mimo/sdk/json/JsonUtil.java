/*
 * Shares one Gson instance. Gson is thread-safe, so concurrent calls to toJson and fromJson need
 * no lock.
 */
package com.miui.zeus.mimo.sdk.json;

import com.google.gson.Gson;

/**
 * One Gson for the SDK's JSON.
 */
public class JsonUtil {
    private static final JsonUtil instance = new JsonUtil();

    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
