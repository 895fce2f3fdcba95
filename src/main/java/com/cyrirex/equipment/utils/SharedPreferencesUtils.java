/*
 * Stores and reads string and boolean values in the app-private "config" preferences file, which
 * every method reopens before use.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用于存储数据的类
 */

public class SharedPreferencesUtils {
    static SharedPreferences sharedPreferences;

    public static void setSharedPreferences(Context context, String key, String data) {
        sharedPreferences = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        // commit() writes synchronously on the calling thread; its success result is discarded.
        sharedPreferences.edit().putString(key, data).commit();
    }

    public static String getSharedPreferences(Context context, String key) {
        sharedPreferences = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        // An absent key yields the empty string; the boolean getter's default is false.
        return sharedPreferences.getString(key, "");
    }

    public static void setBooleanSharedPreferences(Context context, String key, boolean data) {
        sharedPreferences = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, data).commit();
    }

    public static boolean getBooleanSharedPreferences(Context context, String key) {
        sharedPreferences = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Unlike the rest, this is an instance method, so callers need an object; it removes every key
     * in "config".
     */
    public void clearSharedPreferencesData(Context context) {
        sharedPreferences = context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }
}
