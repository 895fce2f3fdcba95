/*
 * Fills a FlowLayout with one styled TextView per label string. When the list is null or empty, it
 * shows a fallback TextView instead.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.widget.FlowLayout;

import java.util.List;

/**
 *
 * 标签Util
 */

public class LabelUtil {

    /**
     * Removes every existing child first, so calling this again replaces the old labels rather
     * than adding to them. tvField is hidden when labels exist and shown when there are none.
     */
    public static void addLabel(final Context context, FlowLayout fl_field, TextView tvField, List<String> mList) {
        fl_field.removeAllViews();
        if (mList != null && mList.size() > 0) {
            tvField.setVisibility(View.GONE);

            for (int i = 0; i < mList.size(); i++) {

                TextView textView = new TextView(context);
                LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins and padding are raw pixels, not dp, so labels look smaller on denser
                // screens.
                pa.setMargins(15, 10, 15, 10);
                textView.setPadding(15, 10, 15, 10);
                textView.setLayoutParams(pa);
                textView.setText(mList.get(i));
                textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setBackgroundResource(R.drawable.shape_label_bg);
                fl_field.addView(textView);
            }
        } else {
            tvField.setVisibility(View.VISIBLE);
        }
    }
}
