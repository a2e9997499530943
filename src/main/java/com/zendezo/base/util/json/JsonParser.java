/*
 * Turns JSON text into an object of a given class through one shared Gson instance, folding null
 * input and malformed JSON into a null result.
 */
package com.zendezo.base.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads JSON text into objects with Gson.
 */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    /**
     * The object the JSON text describes, or null when the text is null or not valid JSON.
     */
    public static <T> T parseJsonObject(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            // A JsonSyntaxException from malformed text is a JsonParseException and becomes null;
            // other exceptions propagate.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
