/*
 * Holds one home-page carousel slide: its image file name and the relative address of its detail
 * page.
 */
package com.cyrirex.equipment.bean;

/**
 * 首页轮播图
 */
public class BannerBean {

    public String banner_img;//图片文件名
    public String url;//详情页相对地址

    public String getBanner_img() {
        return banner_img;
    }

    public String getUrl() {
        return url;
    }
}
