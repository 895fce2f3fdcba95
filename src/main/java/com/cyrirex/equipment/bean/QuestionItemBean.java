/*
 * One public flag, havaImage, set by the constructor.
 */
package com.cyrirex.equipment.bean;

public class QuestionItemBean {

    public boolean havaImage;

    public QuestionItemBean(boolean havaImage) {
        this.havaImage = havaImage;
    }
}
