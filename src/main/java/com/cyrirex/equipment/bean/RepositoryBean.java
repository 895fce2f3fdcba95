/*
 * Holds one knowledge base article: its ids, detail page address, title, summary and category, the
 * collection and reading counts, images and body, the viewer's collected flag and a free or VIP
 * type. It is Serializable, so it can be passed to another screen in an Intent.
 */
package com.cyrirex.equipment.bean;

import java.io.Serializable;

/**
 * 知识库文章
 */
public class RepositoryBean implements Serializable {

    public String rid;//文章id
    public String url;//详情页相对地址
    public String title;
    public String describe;
    public String name;//所属分类
    public String collection;//收藏数
    public String reading;//阅读数
    public String thumb;//图片，";" 分隔
    public String content;
    public String collected;//是否已收藏 0否 1是
    /**
     * Any value other than "0", such as "1" or "2", means VIP.
     */
    public String type;//0 免费，其他为 VIP

    public String getRid() {
        return rid;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getName() {
        return name;
    }

    public String getCollection() {
        return collection;
    }

    public String getReading() {
        return reading;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent() {
        return content;
    }

    public String getCollected() {
        return collected;
    }

    public String getType() {
        return type;
    }
}
