/*
 * Shows short or long Toasts through a lazily created singleton that holds no state of its own.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一的 Toast 提示
 */
public class ToastCommom {

    private static ToastCommom toastCommom;

    private ToastCommom() {
    }

    public static synchronized ToastCommom createToastConfig() {
        if (toastCommom == null) {
            toastCommom = new ToastCommom();
        }
        return toastCommom;
    }

    public void ToastShow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration 为毫秒，超过 2 秒时用长提示
     */
    public void ToastShow(Context context, String text, int duration) {
        // The millisecond value maps to one of Toast's two length constants: 2000 gives short and
        // 2001 gives long.
        Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
