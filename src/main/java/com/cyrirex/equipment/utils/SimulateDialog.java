/*
 * Fakes a dialog by adding a full-screen FrameLayout overlay, holding the content view, to the
 * Activity's android.R.id.content container. setCenter or setTop choose the content and its
 * placement, and showDialog attaches the overlay. isShowing reports whether it is attached, and
 * close detaches it so it can be shown again.
 */
package com.cyrirex.equipment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 模拟对话框：把内容 View 盖在当前 Activity 的界面上（居中或贴顶），不占用窗口焦点，
 * 也不挡住下面界面的点击。close 后移除
 */
public class SimulateDialog {

    private final Activity activity;
    private final FrameLayout overlay;
    private View content;
    private int gravity = Gravity.CENTER;
    private int topOffset;

    public SimulateDialog(Context context) {
        activity = findActivity(context);
        overlay = new FrameLayout(context);
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrappers such as ContextThemeWrapper until an Activity turns up. The Activity
        // check comes first because an Activity is itself a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 内容居中显示
     */
    public SimulateDialog setCenter(View view) {
        content = view;
        gravity = Gravity.CENTER;
        topOffset = 0;
        return this;
    }

    /**
     * 内容贴顶显示，向下偏移 offset 像素
     */
    public SimulateDialog setTop(View view, int offset) {
        content = view;
        gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        topOffset = offset;
        return this;
    }

    /**
     * 显示；没有可用的 Activity 时什么也不做
     */
    public SimulateDialog showDialog() {
        // An overlay that already has a parent is showing, so repeated calls add nothing.
        if (activity == null || activity.isFinishing() || content == null || overlay.getParent() != null) {
            return this;
        }
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        if (root == null) {
            return this;
        }
        // A view can have only one parent, so addView would throw without this removal.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // Only set by setTop; setCenter resets it to 0.
        lp.topMargin = topOffset;
        // Drops content left from an earlier show.
        overlay.removeAllViews();
        overlay.addView(content, lp);
        root.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    /**
     * 关闭；没显示时什么也不做
     */
    public void close() {
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
