/*
 * Event holding a collected-or-not flag that is passed in at construction.
 */
package com.cyrirex.equipment.bean.eventbus;

/**
 * 首页topic广场是否收藏
 */

public class HomeCollected {
    public boolean isCollect;

    public HomeCollected(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
