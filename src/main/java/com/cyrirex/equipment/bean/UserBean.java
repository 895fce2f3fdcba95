/*
 * Holds the profile details shown on a user page. type and sex have no getters, so code reads them
 * from the public fields.
 */
package com.cyrirex.equipment.bean;

/**
 * 个人主页的用户资料
 */
public class UserBean {

    public String thumb;
    public String nametrue;
    public String type;//0 普通用户，1 运维，2 专家
    public String sex;//1 男
    public String label;
    public String experience;
    public String content;//简介（HTML）

    public String getThumb() {
        return thumb;
    }

    public String getNametrue() {
        return nametrue;
    }

    public String getLabel() {
        return label;
    }

    public String getExperience() {
        return experience;
    }

    public String getContent() {
        return content;
    }
}
