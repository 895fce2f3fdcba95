/*
 * Carries one answer to a question: the author's id, role, avatar and nickname, the time, the text
 * and images, and the like count with the liked and adopted flags. Every value is a String, the
 * counts included.
 */
package com.cyrirex.equipment.bean;

/**
 * 问题的回答（采纳/点赞回复）
 */
public class AdoptReplyBean {

    public String id;//回复id
    public String uid;
    public String type;//回答人角色
    public String thumb;
    public String nickname;
    public String ctime;
    public String content;
    public String img;//图片，";" 分隔
    /**
     * Because the count is a String, changing it after a like means parsing it and writing it
     * back.
     */
    public String zan;//点赞数
    public String iszan;//是否已点赞 0否 1是
    public String thank;//提问人的感谢语
    public String adopt;//1 已采纳

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getType() {
        return type;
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

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getZan() {
        return zan;
    }

    /**
     * zan, iszan and adopt are the only fields with setters, so these values of a reply on screen
     * can be changed in place.
     */
    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getIszan() {
        return iszan;
    }

    public void setIszan(String iszan) {
        this.iszan = iszan;
    }

    public String getThank() {
        return thank;
    }

    public String getAdopt() {
        return adopt;
    }

    public void setAdopt(String adopt) {
        this.adopt = adopt;
    }
}
