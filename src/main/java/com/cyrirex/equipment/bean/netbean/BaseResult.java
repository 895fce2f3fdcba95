/*
 * Generic response wrapper with an integer code, the text fields desc, url and response, and a
 * typed data payload.
 */
package com.cyrirex.equipment.bean.netbean;

import java.io.Serializable;

public class BaseResult<T> implements Serializable {
    /**
     * code response 200
     */
    public int code;
    public String desc;
    public String url;
    public String response;
    public T data;
}
