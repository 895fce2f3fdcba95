/*
 * Wraps a generic reply list; getList and setList read and write the reply field.
 */
package com.cyrirex.equipment.bean;

import java.io.Serializable;
import java.util.List;

public class BaseReply<T> implements Serializable {
    List<T> reply;

    public List<T> getList() {
        return reply;
    }

    public void setList(List<T> reply) {
        this.reply = reply;
    }
}
