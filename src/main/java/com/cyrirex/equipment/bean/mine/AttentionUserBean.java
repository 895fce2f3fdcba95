/*
 * One user in a fans or following list: their id, names, avatar, label and role, and whether the
 * viewer follows them.
 */
package com.cyrirex.equipment.bean.mine;

/**
 * 粉丝/关注列表中的用户
 */
public class AttentionUserBean {

    public String fuid;//用户id
    public String nickname;
    public String nametrue;
    public String thumb;
    public String label;
    public String follow;//是否已关注 1是 0否
    public String type;//用户角色

    public String getFuid() {
        return fuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLabel() {
        return label;
    }

    public String getFollow() {
        return follow;
    }

    /**
     * follow is the only field with a setter, so a follow toggle can update a row in place.
     */
    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getType() {
        return type;
    }
}
