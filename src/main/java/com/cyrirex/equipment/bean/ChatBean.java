/*
 * Carries one chat document: the ExpertBean user info, its uuid, its question title and its paid
 * flag. All four fields are package-private and reached through getters and setters. paid is a
 * string, so it is compared as text, such as "1".
 */
package com.cyrirex.equipment.bean;

public class ChatBean {

    ExpertBean info;//文档用户对象
    String uuid;//文档uuid
    String qust;//文档问题标题
    String paid;//文档支付 0未支付，1已支付

    public ExpertBean getInfo() {
        return info;
    }

    public void setInfo(ExpertBean info) {
        this.info = info;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getQust() {
        return qust;
    }

    public void setQust(String qust) {
        this.qust = qust;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }
}
