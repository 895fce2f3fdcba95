/*
 * One message in the user's inbox: its id, title, body and time in seconds, all as Strings.
 */
package com.cyrirex.equipment.bean.mine;

/**
 * 我的消息
 */
public class MesssageBean {

    public String id;
    public String title;
    public String content;
    public String ctime;//时间（秒）

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }
}
