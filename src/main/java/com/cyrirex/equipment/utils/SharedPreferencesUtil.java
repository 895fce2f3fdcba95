/*
 * Reads and writes string and boolean values in one private preferences file. Missing keys return
 * the caller's default.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置存储（文件 "equipment"），GlobalParams 的各项偏好都经过这里
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "equipment";

    private static SharedPreferences getPreferences(Context context) {
        // The platform caches SharedPreferences by name, so fetching it on every call reuses one
        // instance.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        // commit writes to disk before returning; its success flag is discarded.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }
}
