package com.lc.cardspace.utils;

import com.google.gson.Gson;

/**
 * Maps a JSON answer onto an entity class with Gson.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * The entity Gson builds from json, matching keys to field names. Malformed JSON or a value of
     * the wrong shape throws JsonSyntaxException (unchecked); the requests catch it and return
     * null. Null or empty json gives null.
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
