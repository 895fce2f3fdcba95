// Stand-in for the jumpbox library's kankan wheel (com.garlaren.east.jumpboxlibrary.kankan.wheel),
// which no registry serves: the app only declares fields of this type, so this is a plain picker
// view that shows the current item of its adapter.
package com.garlaren.east.jumpboxlibrary.kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelView extends TextView {
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public ArrayWheelAdapter<?> getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            currentItem = 0;
            setText("");
            return;
        }
        currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        setText(adapter.getItemText(currentItem));
    }
}
