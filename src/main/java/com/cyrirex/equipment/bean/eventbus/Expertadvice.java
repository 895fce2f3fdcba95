/*
 * Event carrying one boolean choice flag, stored from the constructor argument.
 */
package com.cyrirex.equipment.bean.eventbus;

/**
 * 是否已选中专家
 */
public class Expertadvice {
    public Expertadvice(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public boolean isChoose;
}
