/*
 * One item of the user's common equipment: its id and category id, its type and name, an image
 * address and a description. It is Serializable, so it can be passed to another screen in an
 * Intent.
 */
package com.cyrirex.equipment.bean.mine;

import java.io.Serializable;

/**
 * 我的常用设备
 */
public class MyEquimentBean implements Serializable {

    public String id;
    public String bid;//设备分类id
    public String ename1;//设备类型
    public String ename2;//设备名称
    public String img_url;
    public String content;

    public String getId() {
        return id;
    }

    public String getBid() {
        return bid;
    }

    public String getEname1() {
        return ename1;
    }

    public String getEname2() {
        return ename2;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getContent() {
        return content;
    }
}
