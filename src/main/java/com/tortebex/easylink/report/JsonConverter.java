/*
 * Turns report beans into JSON and back through one shared Gson instance.
 */
package com.tortebex.easylink.report;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** JSON to and from the report beans. */
public class JsonConverter {
    /**
     * Gson is thread-safe, so one instance can serve every call.
     */
    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(JsonElement json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
