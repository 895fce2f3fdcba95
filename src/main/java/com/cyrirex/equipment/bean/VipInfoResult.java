/*
 * Carries the user's VIP state: the expiry time in seconds, the avatar and the VIP type, plus the
 * plans that can be bought.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

/**
 * VIP 信息和三种开通方案（月、季、年）
 */
public class VipInfoResult {

    public String date;//VIP 到期时间（秒）
    public String thumb;
    public String vip;//1 为 VIP
    public String vip_type;//0-3
    public List<Plan> list;

    public String getDate() {
        return date;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVip() {
        return vip;
    }

    public String getVip_type() {
        return vip_type;
    }

    public List<Plan> getList() {
        return list;
    }

    /**
     * One plan: its title and its price, which is kept as the text the server sent.
     */
    public static class Plan {
        public String title;
        public String postage;//价格

        public String getTitle() {
            return title;
        }

        public String getPostage() {
            return postage;
        }
    }
}
