package com.zenvovel.asdk.track.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenvovel.asdk.core.common.GsonTypeAdapter;

import java.util.Map;

/**
 * One shared Gson for the tracker. Maps read as Map / Map<String, Object> go through
 * GsonTypeAdapter, so whole numbers come back as Integer/Long instead of Double. GsonTypeAdapter
 * only reads; the beans and lists written here contain no field declared as a Map.
 */
public class JsonHelper {
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
            }.getType(), new GsonTypeAdapter())
            .registerTypeAdapter(Map.class, new GsonTypeAdapter())
            .create();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
