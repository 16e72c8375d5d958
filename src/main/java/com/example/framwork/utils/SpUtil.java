package com.example.framwork.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Values kept between launches, by key, for callers that hold no context. The application hands
 * its context over once at start (init).
 */
public class SpUtil {

    private static final String FILE_NAME = "sp_util";
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences sp() {
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    /**
     * Keeps a list of serializable items under the key.
     */
    public static <T> void putList(String key, ArrayList<T> list) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(list);
            out.close();
            sp().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * The list kept under the key, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> getList(String key) {
        String text = sp().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return (ArrayList<T>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            LogUtil.e(e.toString());
            return null;
        }
    }
}
