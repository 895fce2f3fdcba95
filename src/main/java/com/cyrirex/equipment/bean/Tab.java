/*
 * A named category tab and whether it is selected; only the selected flag has a setter.
 */
package com.cyrirex.equipment.bean;

/**
 * 分类标签
 */
public class Tab {

    public String name;
    public boolean isSelected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
