package com.cyrirex.equipment.interfaces;

import android.view.View;

/**
 * RecyclerView中的item长点击事件
 */
public interface OnLongItemClickListener {
    /**
     * 长点击
     */
    void OnLongItemClick(View view , int adapterPosition);
}
