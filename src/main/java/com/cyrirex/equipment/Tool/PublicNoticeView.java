/*
 * Headline ticker built on ViewFlipper. setData turns each title into a single-line TextView
 * child, and the flipper shows one child at a time, sliding the current one up and out while the
 * next slides in from below.
 */
package com.cyrirex.equipment.Tool;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyrirex.equipment.bean.TopBean;

import java.util.List;

/**
 * 首页头条：一条一行，每隔几秒向上滚出一条、滚入下一条
 */
public class PublicNoticeView extends ViewFlipper {

    /**
     * Milliseconds each headline stays on screen; DURATION is the slide time in milliseconds.
     */
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public PublicNoticeView(Context context) {
        this(context, null);
    }

    public PublicNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Y values are fractions of the view's own height. The incoming row moves from 1 (one row
        // below) to 0, and the outgoing row moves from 0 to -1 (one row above).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 设置头条数据；多于一条时开始滚动
     */
    public void setData(List<TopBean> list) {
        // Flipping stops and the old rows are removed first, so each call replaces the data. A
        // null list leaves the view empty, and null beans are skipped.
        stopFlipping();
        removeAllViews();
        if (list == null) {
            return;
        }
        for (TopBean bean : list) {
            if (bean == null) {
                continue;
            }
            TextView textView = new TextView(getContext());
            textView.setText(bean.getTitle());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#333333"));
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Flipping starts only with two or more rows, since one row has nothing to change to. For
        // example, three titles each show for 3 s with a 0.5 s slide.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
