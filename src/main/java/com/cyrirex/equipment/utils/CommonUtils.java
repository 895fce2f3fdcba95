/*
 * Validates phone-number strings by pattern and returns a directory path for saved photos.
 */
package com.cyrirex.equipment.utils;

import android.text.TextUtils;

import com.cyrirex.equipment.MyApp;

import java.io.File;

/**
 * 常用工具：手机号校验、图片保存目录
 */
public class CommonUtils {

    /**
     * 11 位，1 开头，第二位 3-9
     */
    public static boolean isMobileNO(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // Eleven digits: "1", then one of 3 to 9, then nine more. Spaces or a country prefix fail.
        return mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 图片保存目录，以 "/" 结尾；优先用外部存储的应用目录，没有时用缓存目录
     */
    public static String getPhotoSavePath() {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to the cache directory.
        File dir = MyApp.applicationContext.getExternalFilesDir("photo");
        if (dir == null) {
            dir = new File(MyApp.applicationContext.getCacheDir(), "photo");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing "/" lets callers append a file name directly.
        return dir.getAbsolutePath() + "/";
    }
}
