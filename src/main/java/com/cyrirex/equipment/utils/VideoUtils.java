/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, and
 * writes a millisecond position into a TextView as clock text. Both network checks share one
 * lookup that yields null when the service or an active network is absent.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.util.Locale;

/**
 * 视频播放用的网络判断和时间显示
 */
public class VideoUtils {

    /**
     * 当前是否连着 Wi-Fi
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A null info, meaning no service or no active network, counts as not on Wi-Fi rather than
        // throwing.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetWorkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 把毫秒显示为 mm:ss，一小时以上显示为 HH:mm:ss
     */
    public static void updateTextViewTime(TextView textView, int millis) {
        // Negative input is clamped to zero and fractions of a second are dropped: 3725999 ms
        // gives 3725 s, which is 1 h, 2 min and 5 s, shown as 01:02:05.
        int seconds = Math.max(0, millis) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            textView.setText(String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs));
        } else {
            textView.setText(String.format(Locale.US, "%02d:%02d", minutes, secs));
        }
    }
}
