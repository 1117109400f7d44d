/*
 * Holds form fields for RequestManager in a LinkedHashMap. Putting a key again replaces its value
 * but keeps its first position.
 */
package com.brilalix.volleykit;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @类名描述：请求参数 (form fields, sent in insertion order)
 */
public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams() {
    }

    public RequestParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    /**
     * Returns the map itself, so a put made after this call still changes it.
     */
    Map<String, String> getParams() {
        return params;
    }
}
