/*
 * Builds a bottom sheet of tappable text rows plus a separate Cancel row, all in code. Callers
 * construct it with a Context, may call builder, add rows with addSheetItem and then call show.
 * show lays out the rows in the order added and places the window at the bottom of the screen. A
 * row tap dismisses the dialog and reports the row's 1-based position to that row's listener.
 */
package com.cyrirex.equipment.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿 iOS 底部弹出的选择菜单，界面全部用代码生成
 */
public class MySelfSheetDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Rows in the order added. show reads this list each time, so rows added later appear on the
     * next show.
     */
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public MySelfSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Cancelable by back key and outside touch. Returns this so calls can be chained.
     */
    public MySelfSheetDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    public MySelfSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // show calls builder itself when it has not been called, so calling builder is optional.
        if (dialog == null) {
            builder();
        }
        // Every call builds a new view tree and replaces the dialog's content with it.
        int margin = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        // 选项区
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackground(roundBg());
        for (int i = 0; i < sheetItemList.size(); i++) {
            // A 1-pixel grey divider goes between rows, never above the first.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#DDDDDD"));
                content.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final SheetItem item = sheetItemList.get(i);
            // Positions reported to listeners start at 1: the first row added reports 1 and the
            // third reports 3. The Cancel row reports nothing.
            final int index = i + 1;
            TextView textView = createItemView(item.name, item.color);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(index);
                    }
                }
            });
            content.addView(textView);
        }
        root.addView(content);

        // 取消
        TextView cancel = createItemView("取消", SheetItemColor.Blue);
        // Cancel gets its own rounded background and sits below the rows, separated by the 8dp
        // margin.
        cancel.setBackground(roundBg());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners and the outer padding show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width replaces the dialog's default narrower width, so the sheet spans the
            // screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    private TextView createItemView(String text, SheetItemColor color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // A null color falls back to Blue.
        textView.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).getName()));
        textView.setMinHeight(dp(48));
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Returns a new drawable on each call, so the row group and Cancel each get their own
     * instance.
     */
    private GradientDrawable roundBg() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    /**
     * Converts dp to pixels and truncates the result. At density 2.75, dp(8) is 22, and dp(10) is
     * 27.5, which truncates to 27.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        /**
         * Each constant holds the hex color string that createItemView passes to Color.parseColor.
         */
        Blue("#037BFF"), Red("#FD4A2E"), Gray("#666666");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
