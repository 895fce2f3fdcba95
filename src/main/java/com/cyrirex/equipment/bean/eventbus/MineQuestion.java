/*
 * Event carrying a string id that is supplied to its constructor.
 */
package com.cyrirex.equipment.bean.eventbus;

/**
 * 提问数量增加
 */

public class MineQuestion {
    public String id;

    public MineQuestion(String id) {
        this.id = id;
    }

}
