/*
 * Reply to a collect toggle; collected is private, so only the accessors reach it.
 */
package com.cyrirex.equipment.bean;

public class InquiryCollect {//收藏判断


    private String collected;//是否收藏,1: 收藏 0: 取消

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }
}
