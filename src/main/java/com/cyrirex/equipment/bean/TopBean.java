/*
 * One home-page headline: its id and its title.
 */
package com.cyrirex.equipment.bean;

/**
 * 首页头条
 */
public class TopBean {

    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
