/*
 * Holds one expert or user card: the id and names, avatar, label, role type, sex, experience and
 * intro, the follow, fan and answer counts, and whether the viewer follows this person. Every
 * value is a String, so the flags and counts are text such as "2" or "1" rather than numbers.
 */
package com.cyrirex.equipment.bean;

/**
 * 专家（用户）信息
 */
public class ExpertBean {

    public String uid;
    public String nametrue;//真实姓名
    public String nickname;
    public String thumb;//头像
    public String label;//标签
    public String type;//0 普通用户，1 运维，2 专家
    public String sex;//1 男
    public String experience;//从业经验
    public String content;//简介
    public String follow;//关注数
    public String fans;//粉丝数
    public String answer;//回答数
    public String followed;//是否已关注 0否 1是

    public String getUid() {
        return uid;
    }

    /**
     * Setters cover the identity and profile fields and followed, while experience, content and
     * the counts have getters only.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNametrue() {
        return nametrue;
    }

    public void setNametrue(String nametrue) {
        this.nametrue = nametrue;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExperience() {
        return experience;
    }

    public String getContent() {
        return content;
    }

    public String getFollow() {
        return follow;
    }

    public String getFans() {
        return fans;
    }

    public String getAnswer() {
        return answer;
    }

    public String getFollowed() {
        return followed;
    }

    /**
     * Because followed has a setter, a follow toggle can update this bean without loading it
     * again.
     */
    public void setFollowed(String followed) {
        this.followed = followed;
    }
}
