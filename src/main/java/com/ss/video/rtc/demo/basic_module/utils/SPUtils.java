package com.ss.video.rtc.demo.basic_module.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Objects kept as JSON in the module's shared preferences.
 */
public class SPUtils {

    private static final String SP_NAME = "rtc_demo";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp() {
        return Utilities.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The object kept under key, or defaultValue when there is none or it can't be read.
     */
    public static <T> T getObject(String key, Class<T> clazz, T defaultValue) {
        String json = sp().getString(key, null);
        if (json == null) {
            return defaultValue;
        }
        try {
            T value = GSON.fromJson(json, clazz);
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * Keeps value under key; null removes the key.
     */
    public static void putObject(String key, Object value) {
        if (value == null) {
            sp().edit().remove(key).apply();
        } else {
            sp().edit().putString(key, GSON.toJson(value)).apply();
        }
    }
}
