/*
 * Holds one of the user's answers together with the question it answers. The title and the fields
 * starting with i describe the question and its asker, and the other fields describe the answer
 * and its author.
 */
package com.cyrirex.equipment.bean;

/**
 * 我的回答：回答内容和对应的问题（i 开头的字段）
 */
public class MineAnswerBean {

    /**
     * Here bid is the question id, unlike IssueBean, where bid is the equipment category id.
     */
    public String bid;//问题id
    public String title;//问题标题
    public String ithumb;//提问人头像
    public String inickname;//提问人昵称
    public String icontent;//问题内容
    public String iimg;//问题图片
    public String thumb;
    public String nickname;
    public String ctime;
    public String content;//回答内容
    public String img;//回答图片

    public String getBid() {
        return bid;
    }

    public String getTitle() {
        return title;
    }

    public String getIthumb() {
        return ithumb;
    }

    public String getInickname() {
        return inickname;
    }

    public String getIcontent() {
        return icontent;
    }

    public String getIimg() {
        return iimg;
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
}
