package com.cyrirex.equipment.interfaces;

import android.view.View;

/**
 * RecyclerView中的item点击事件
 */
public interface OnItemClickListener {
    /**
     * 点击
     */
    void OnItemClick(View view , int adapterPosition);
}
