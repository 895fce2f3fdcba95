/*
 * Serializable profile summary. It holds counts of unread messages, updates and collections as
 * ints, follow and fans counts as strings, and a nested Info that carries the full user record as
 * text fields.
 */
package com.cyrirex.equipment.bean.mine;

import java.io.Serializable;

public class MyInfoBean implements Serializable{
    /**
     * 未读消息
     */
    public int message;
    /**
     * 更新数量
     */
    public int sign;
    public int collect;
    /**
     * 关注数量
     */
    public String follow;
    /**
     * 粉丝数量
     */
    public String fans;

    public Info info;

    /**
     * Info is an inner, non-static class, so each instance holds a reference to an enclosing
     * MyInfoBean and needs one to be created. Serializing an Info therefore also serializes that
     * outer object.
     */
    public class Info implements Serializable{
        public String uid;
        public String label;
        public String top;
        public String plant;
        public String plant_name;
        public String nickname;
        public String sex;
        public String location;
        public String generator;
        public String thumb;
        public String nametrue;
        public String field;
        public String field_name;
        public String post;
        public String type;
        public String company;
        public String experience;
        public String qq;
        public String wx;
        public String vip;
        public String wx_pay;
        public String wb;
        public String terminal;
        public String city_name;
        public String city;
        public String banned;
        public String apply;
        public String usercode;
        public String describe;
        public String score;
        public String ctime;
        public String is_login;
        public String isvip;
        public String at_start;
        public String at_end;
        public String answer;
        public String complete;
        public String recommend;
        /**
         * Info carries its own fans and follow strings, separate from the outer fields that share
         * those names.
         */
        public String fans;
        public String follow;
    }
}
