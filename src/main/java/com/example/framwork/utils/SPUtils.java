/*
 * Keeps values in one private SharedPreferences file, reached through a single instance. put picks
 * the typed setter from the value's class, and get picks the typed getter from the default's
 * class. A value must therefore be read back with a default of the type it was written with.
 */
package com.example.framwork.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept between launches, read back with the type of the default.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Goes through the application context, so every caller reaches the same file whatever context
     * it passes.
     */
    private SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, Double and null included, is stored as its String.valueOf text: 2.5
            // becomes "2.5", null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background; reads see the new value at once.
        editor.apply();
    }

    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null or String default reads a string. Reading a stored int this way makes
        // SharedPreferences throw ClassCastException.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /** The value kept under the key, of whatever type it was put, or null. */
    public Object readObject(Context context, String key) {
        return sp(context).getAll().get(key);
    }
}
