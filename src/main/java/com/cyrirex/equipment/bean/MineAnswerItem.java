/*
 * One public flag, havaImage, set by the constructor.
 */
package com.cyrirex.equipment.bean;

public class MineAnswerItem {

    public boolean havaImage;

    public MineAnswerItem(boolean havaImage) {
        this.havaImage = havaImage;
    }
}
