/*
 * Public string fields for one wiki list entry, all set directly.
 */
package com.cyrirex.equipment.bean;

public class WikiListBean {

    public String id;
    public String wzgl_cnsjjj;//简介
    public String wzgl_cntjsj;//时间
    public String wzgl_cnsjbt;//标题
}
