package com.cyrirex.equipment.bean.classroom;

/**
 * The flag is text, so a null value matches neither code 1 nor 2.
 */
public class CollectBean {
    /**
     * 是否收藏
     * 1是   2否
     */
    public String collected;
}
