/*
 * Carries a user's profile page: a nested UserBean with their details, their fan, follow, question
 * and answer counts as Strings, whether the viewer follows them, and their questions as a list of
 * IssueBean.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

/**
 * 个人主页数据：资料、关注/粉丝数及其发布的问题
 */
public class AuthorYwBean {

    public UserBean info;
    public String fans;//粉丝数
    public String follow;//关注数
    public String followed;//是否已关注 0否 1是
    public String inquiry;//提问数
    public String answer;//回答数
    public List<IssueBean> list;

    public UserBean getInfo() {
        return info;
    }

    public String getFans() {
        return fans;
    }

    public String getFollow() {
        return follow;
    }

    public String getFollowed() {
        return followed;
    }

    public String getInquiry() {
        return inquiry;
    }

    public String getAnswer() {
        return answer;
    }

    public List<IssueBean> getList() {
        return list;
    }
}
