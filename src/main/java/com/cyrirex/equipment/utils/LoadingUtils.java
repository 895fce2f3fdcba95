/*
 * Keeps one static progress dialog. show creates it on an Activity and replaces one shown for a
 * different Activity; dismiss closes it and drops the reference. setOnKeyListener acts on the
 * dialog currently held, so it must follow show.
 */
package com.cyrirex.equipment.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 网络请求时的加载框，同一时间只显示一个
 */
public class LoadingUtils {

    private static Dialog dialog;

    public static void show(Context context) {
        // 非 Activity 的 context 不能弹窗，直接忽略
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            // For the same Activity the dialog already showing is kept, so overlapping requests
            // show a single spinner.
            if (dialog.getOwnerActivity() == activity) {
                return;
            }
            dismiss();
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setOwnerActivity(activity);
        // Outside touches do not close it, but the back key still cancels it because setCancelable
        // keeps its default.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public static void dismiss() {
        if (dialog == null) {
            return;
        }
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // 所属 Activity 已销毁
            e.printStackTrace();
        }
        // Cleared even when dismiss threw, so the next show builds a new dialog.
        dialog = null;
    }

    public static void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        if (dialog != null) {
            dialog.setOnKeyListener(listener);
        }
    }
}
