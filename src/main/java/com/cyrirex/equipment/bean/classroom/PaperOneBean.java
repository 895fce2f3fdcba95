/*
 * One first-level paper group: its id, its name and the image that PaperOneAdapter passes to
 * GlobalParams.loadPaperPic.
 */
package com.cyrirex.equipment.bean.classroom;

/**
 * 考卷一级分类
 */
public class PaperOneBean {

    public String id;
    public String name;
    public String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
