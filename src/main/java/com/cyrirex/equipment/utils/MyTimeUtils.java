/*
 * Formats times with SimpleDateFormat in the device's default locale and time zone. The
 * seconds-based methods multiply by 1000 first. The String variants go through parse, so bad input
 * becomes "" instead of an exception.
 */
package com.cyrirex.equipment.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。服务器给的时间是秒级时间戳（字符串）
 */
public class MyTimeUtils {

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss（下拉刷新的最后更新时间）
     */
    public static String getStringDate() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm
     */
    public static String getStringDate(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd；不是数字时返回空串
     */
    public static String getnormalStrTime(String seconds) {
        Long secs = parse(seconds);
        return secs == null ? "" : format("yyyy-MM-dd", secs * 1000L);
    }

    /**
     * 秒级时间戳转 yyyy-MM-dd HH:mm；不是数字时返回空串
     */
    public static String getnormalStrTime2(String seconds) {
        Long secs = parse(seconds);
        return secs == null ? "" : format("yyyy-MM-dd HH:mm", secs * 1000L);
    }

    /**
     * 秒级时间戳转 MM-dd HH:mm；不是数字时返回空串
     */
    public static String getStrTime(String seconds) {
        Long secs = parse(seconds);
        return secs == null ? "" : format("MM-dd HH:mm", secs * 1000L);
    }

    /**
     * 考试用时：秒数转 mm:ss，例如 125 为 02:05
     */
    public static String getExamTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Minutes are not capped at 59: 3725 seconds gives "62:05". Negative input shows "00:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static Long parse(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " parses to 42, while "12.5" or "abc" give
            // null.
            return Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat is made per call, because one instance is not safe to share
        // across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
