/*
 * One exam paper: its id, name, image file name and summary, plus a paid flag and states.
 * PaperListAdapter shows a payment label only when states is "3", and reads paid "1" as already
 * paid.
 */
package com.cyrirex.equipment.bean.classroom;

/**
 * 考卷
 */
public class PaperBean {

    public String pid;//考卷id
    public String name;
    public String img;//图片文件名
    public String content;//考卷简介
    public String paid;//1 已缴费
    public String states;//"3" 为收费分类

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getPaid() {
        return paid;
    }

    public String getStates() {
        return states;
    }
}
