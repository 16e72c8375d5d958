package com.example.framwork.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * JSON in and out through fastjson; text that does not parse gives null.
 */
public class JSONUtils {

    public static <T> T jsonString2Bean(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            LogUtil.e("JSON: " + e.getMessage());
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            LogUtil.e("JSON: " + e.getMessage());
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /** Whether the text is a JSON object or array. */
    public static boolean isJson(String text) {
        try {
            Object parsed = JSON.parse(text);
            return parsed instanceof JSONObject || parsed instanceof com.alibaba.fastjson.JSONArray;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The value under key in a JSON object text, as text; "" when absent.
     */
    public static String getNoteJson(String json, String key) {
        try {
            JSONObject object = JSON.parseObject(json);
            String value = object == null ? null : object.getString(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            LogUtil.e("JSON: " + e.getMessage());
            return "";
        }
    }
}
