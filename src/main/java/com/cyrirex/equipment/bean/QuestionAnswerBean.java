/*
 * Two public flags, isChoose and isShow, both set by the constructor.
 */
package com.cyrirex.equipment.bean;

public class QuestionAnswerBean {

    public boolean isChoose,isShow;

    public QuestionAnswerBean(boolean isChoose, boolean isShow) {
        this.isChoose = isChoose;
        this.isShow = isShow;
    }
}
