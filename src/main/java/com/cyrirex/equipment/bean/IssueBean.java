/*
 * Holds one question: the ids of the asker and of the equipment category, the asker's role, the
 * title, text and images, the asker's avatar and nickname, and the publish time. It also has the
 * read, answer and follow counts and the viewer's follow flag. It is Serializable, so it can be
 * put in an Intent extra or a Bundle.
 */
package com.cyrirex.equipment.bean;

import java.io.Serializable;

/**
 * 问诊（问题）
 */
public class IssueBean implements Serializable {

    public String id;
    public String uid;//提问人
    public String bid;//设备分类id
    public String type;//提问人角色
    public String title;
    public String content;
    public String img;//图片，";" 分隔
    public String thumb;//提问人头像
    public String nickname;
    public String ctime;//发布时间（秒）
    public String answer;//回答数
    public String read;//阅读数
    public String collect;//关注数
    public String collected;//是否已关注 0否 1是

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getBid() {
        return bid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getThumb() {
        return thumb;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCtime() {
        return ctime;
    }

    public String getAnswer() {
        return answer;
    }

    public String getRead() {
        return read;
    }

    public String getCollect() {
        return collect;
    }

    public String getCollected() {
        return collected;
    }

    /**
     * collected is the only field with a setter, so the follow state of a question already loaded
     * can change without a new request.
     */
    public void setCollected(String collected) {
        this.collected = collected;
    }
}
