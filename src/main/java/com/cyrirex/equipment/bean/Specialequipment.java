/*
 * Holds one equipment category: its ids, name and icon file name, the total and today's question
 * counts, and a del value, all as Strings. It is Serializable, so a category can be put in an
 * Intent or a Bundle.
 */
package com.cyrirex.equipment.bean;

import java.io.Serializable;

/**
 * 设备分类
 */
public class Specialequipment implements Serializable {

    public String id;
    public String rid;
    public String name;
    public String img;//图标文件名
    public String count;//问题总数
    public String today_count;//今日新增
    public String del;

    public String getId() {
        return id;
    }

    public String getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCount() {
        return count;
    }

    public String getToday_count() {
        return today_count;
    }

    public String getDel() {
        return del;
    }
}
