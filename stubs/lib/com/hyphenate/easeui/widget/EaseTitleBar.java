// Stand-in for EaseUI, the Hyphenate chat UI kit (no registry serves it): plain views over the
// in-memory conversations of the Hyphenate stand-in.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** A title bar: a back arrow on the left and the title in the middle. */
public class EaseTitleBar extends RelativeLayout {
    private final TextView leftView;
    private final TextView titleView;

    public EaseTitleBar(Context context) {
        super(context);
        int height = dp(48);
        setBackgroundColor(Color.parseColor("#1A73C8"));
        setMinimumHeight(height);
        leftView = new TextView(context);
        leftView.setText("\u2039");
        leftView.setTextColor(Color.WHITE);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        leftView.setGravity(Gravity.CENTER);
        LayoutParams left = new LayoutParams(height, height);
        left.addRule(ALIGN_PARENT_LEFT);
        left.addRule(CENTER_VERTICAL);
        addView(leftView, left);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }
}
