/*
 * A named device parameter with a selection flag; the one-argument constructor leaves isSelect
 * false.
 */
package com.cyrirex.equipment.bean;

public class EquimentBean {

    public String name;//自定义设备参数
    public boolean isSelect;//是否选中

    public EquimentBean(String name) {
        this.name = name;
    }

    public EquimentBean(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }
}
