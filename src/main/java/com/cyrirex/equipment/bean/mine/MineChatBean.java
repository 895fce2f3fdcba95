/*
 * Profile of a consulted expert plus the time the consultation started, with a getter for each
 * field and no setters. The fields are public, so code can still assign them directly.
 */
package com.cyrirex.equipment.bean.mine;

/**
 * 聊天记录和所有的私信
 */

public class MineChatBean {
    public String uid;//咨询的专家
    public String nickname;
    public String nametrue;
    public String thumb;
    public String label;
    public String ctime;//开始咨询的时间（秒）

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNametrue() {
        return nametrue;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLabel() {
        return label;
    }

    public String getCtime() {
        return ctime;
    }
}
