/*
 * Holds two user lists, fans and follow. Both are reachable as public fields and also through
 * plain getters and setters that assign and return the same list references.
 */
package com.cyrirex.equipment.bean.mine;

import java.util.List;

public class FansBean {
    public List<AttentionUserBean> fans;
    public List<AttentionUserBean> follow;

    public List<AttentionUserBean> getFans() {
        return fans;
    }

    public void setFans(List<AttentionUserBean> fans) {
        this.fans = fans;
    }

    public List<AttentionUserBean> getFollow() {
        return follow;
    }

    public void setFollow(List<AttentionUserBean> follow) {
        this.follow = follow;
    }
}
