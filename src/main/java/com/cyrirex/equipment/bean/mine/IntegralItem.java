/*
 * Holds one points record with an integer num, description text and a time.
 */
package com.cyrirex.equipment.bean.mine;

public class IntegralItem {
    //0表示增加 1表示减少
    public int num;
    public String content;
    public String ctime;
}
