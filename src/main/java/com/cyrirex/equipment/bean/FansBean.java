package com.cyrirex.equipment.bean;

/**
 * All fields are strings; follow and type are compared as text.
 */
public class FansBean {

    public String label;//粉丝描述
    public String fuid;//用户id
    public String nickname;//用户昵称
    public String thumb;//头像地址
    public String follow;//是否关注，1关注，0没关注
    public String type;//role_type 用户角色，0、普通用户；1、运维；2、专家；-2、身份认证
}
