/*
 * Event carrying one boolean flag that is set from the constructor argument.
 */
package com.cyrirex.equipment.bean.eventbus;

public class Push {
    public boolean flag;

    public Push(boolean flag) {
        this.flag = flag;
    }
}
