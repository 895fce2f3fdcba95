/*
 * Carries the whole home page in one object: the unread message count, banner slides, headlines,
 * the solved and unsolved question counts, knowledge base articles and experts.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

/**
 * 首页数据
 */
public class HomeBean {

    public String message;//未读消息数，"0" 为没有
    public List<BannerBean> banner;//轮播图
    public List<TopBean> top_line;//头条
    public InquiryBean inquiry;//已解决/未解决数量
    public List<RepositoryBean> repository;//知识库
    public List<ExpertBean> expert;//专家

    public String getMessage() {
        return message;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<TopBean> getTop_line() {
        return top_line;
    }

    public InquiryBean getInquiry() {
        return inquiry;
    }

    public List<RepositoryBean> getRepository() {
        return repository;
    }

    public List<ExpertBean> getExpert() {
        return expert;
    }
}
