/*
 * Holds a generic follow list; the field is package-private, so outside code goes through
 * getFollow and setFollow.
 */
package com.cyrirex.equipment.bean;

import java.io.Serializable;
import java.util.List;

public class BaseFollowBean<T> implements Serializable {
    List<T> follow;

    public List<T> getFollow() {
        return follow;
    }

    public void setFollow(List<T> follow) {
        this.follow = follow;
    }
}
