/*
 * Holds the detail of one inquiry: the IssueBean info, string flags for full-text access, follow
 * and collect, and two AdoptReplyBean lists, one of adopted replies and one of other replies.
 * Every field is private and read or set only through its accessor.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

public class InquiryDetailBean {

    /**
     * These flags are strings, so they are compared as text such as "1", not as booleans.
     */
    private String paid;//知否全文展示 0 不支持，1支持
    private IssueBean info;//文档信息对象
    private String follow;//是否关注
    private String collect;//是否收藏
    private List<AdoptReplyBean> adopt;//采纳回复
    private List<AdoptReplyBean> reply;//点赞回复

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public IssueBean getInfo() {
        return info;
    }

    public void setInfo(IssueBean info) {
        this.info = info;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public List<AdoptReplyBean> getAdopt() {
        return adopt;
    }

    public void setAdopt(List<AdoptReplyBean> adopt) {
        this.adopt = adopt;
    }

    public List<AdoptReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<AdoptReplyBean> reply) {
        this.reply = reply;
    }
}
