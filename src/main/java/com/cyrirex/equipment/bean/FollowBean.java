/*
 * Reply to a follow toggle; SocialContactAdapter compares followed with "1" to pick the button
 * style.
 */
package com.cyrirex.equipment.bean;

public class FollowBean {//关注判断

    public String followed;//是否关注，1: 关注 0: 取消

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }
}
