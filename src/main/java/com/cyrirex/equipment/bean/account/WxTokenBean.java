/*
 * Holds a token and an openid, plus an integer error code and its message.
 */
package com.cyrirex.equipment.bean.account;

/**
 * 获取微信token接口的数据模型
 */

public class WxTokenBean {
    public String access_token;
    public String openid;

    /**
     * 错误code
     */
    public int errcode;

    /**
     * 错误原因
     */
    public String errmsg;
}
