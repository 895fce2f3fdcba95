/*
 * A generic wrapper for list data, in which list and reply both hold elements of the same type T.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

/**
 * 列表接口 data 的通用外壳：普通列表在 list，回复列表在 reply
 */
public class BaseBean<T> {

    public List<T> list;
    public List<T> reply;

    public List<T> getList() {
        return list;
    }

    public List<T> getReply() {
        return reply;
    }
}
