/*
 * Shows two AlertDialogs. One has year and month NumberPickers side by side; the other lists
 * options. Each reports the choice through its listener when confirmed or tapped.
 */
package com.cyrirex.equipment.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 年月选择、从业经验选择对话框
 */
public class TimeUtils {

    public interface OnFinishListener {
        void onFinish(String year, String month);
    }

    public interface OnSelectExperienceFinishListener {
        void onFinish(String text, int index);
    }

    /**
     * 选择年月：年份为今年往前 50 年，月份 01-12（两位）。parent 仅为兼容调用方保留
     */
    public static void getDataPick(Activity activity, View parent, final OnFinishListener listener) {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);

        final NumberPicker yearPicker = new NumberPicker(activity);
        // Gives 51 selectable years, from 50 years back to the current one.
        yearPicker.setMinValue(curYear - 50);
        yearPicker.setMaxValue(curYear);
        yearPicker.setValue(curYear);
        // Without wrapping, scrolling past the current year does not jump back to the oldest.
        yearPicker.setWrapSelectorWheel(false);
        // Blocks focus on the picker's inner text field, so the soft keyboard does not open and
        // values change only by scrolling.
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        final NumberPicker monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH counts from 0, so January becomes 1.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp, so the gap varies with screen density.
        params.setMargins(30, 0, 30, 0);
        layout.addView(yearPicker, params);
        layout.addView(monthPicker, params);

        new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The month is zero-padded, so 3 becomes "03"; the year is printed as
                            // is.
                            listener.onFinish(String.valueOf(yearPicker.getValue()),
                                    String.format("%02d", monthPicker.getValue()));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 从 items 中选一项，回调文字和下标。parent 仅为兼容调用方保留
     */
    public static void getExperience(Activity activity, View parent, final String[] items,
                                     final OnSelectExperienceFinishListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("从业经验")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // which is the position in items, so the text and the index always
                            // match.
                            listener.onFinish(items[which], which);
                        }
                    }
                })
                .show();
    }
}
