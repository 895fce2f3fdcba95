/*
 * Text list adapter: each row is a single-line, ellipsized TextView built in code and reused. With
 * autoRun the list is repeated REPEAT times end to end, so a list that scrolls on its own keeps
 * finding rows far ahead.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 滚动新闻的文字列表。autoRun 时把列表首尾相接地重复很多遍，列表可以一直向下滚
 */
public class ListAdapter extends BaseAdapter {
    /** 自动滚动时列表重复的遍数 */
    private static final int REPEAT = 10000;

    private final Context context;
    private final List<String> list;
    private final boolean autoRun;

    public ListAdapter(Context context, List<String> list, boolean autoRun) {
        this.context = context;
        this.list = list;
        this.autoRun = autoRun;
    }

    @Override
    public int getCount() {
        int size = list == null ? 0 : list.size();
        // For example, 3 items give 30000 rows with autoRun and 3 without it.
        return autoRun ? size * REPEAT : size;
    }

    @Override
    public String getItem(int position) {
        // Maps the row back onto the real list: with 3 items, row 7 shows item 7 % 3 = 1. It is
        // never called for an empty list, because the count is then 0.
        return list.get(position % list.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // 6 dp is converted to pixels for the screen density and used as top and bottom
            // padding.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(0, pad, 0, pad);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
        }
        // Only the text changes when a view is reused; the styling is set once, when the view is
        // created.
        textView.setText(getItem(position));
        return textView;
    }
}
