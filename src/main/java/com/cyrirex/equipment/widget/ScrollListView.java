/*
 * Adds nothing of its own to MyListView; its three constructors pass straight through, so it can
 * be inflated from layouts under this name.
 */
package com.cyrirex.equipment.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cyrirex.equipment.Tool.MyListView;

/**
 * 放在 ScrollView 里的 ListView：与 MyListView 相同，按全部行的高度测量，不自己滚动
 */
public class ScrollListView extends MyListView {

    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
