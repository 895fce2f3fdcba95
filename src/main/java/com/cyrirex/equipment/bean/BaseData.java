/*
 * Two public string fields, one of them the prepay id from payment.
 */
package com.cyrirex.equipment.bean;

public class BaseData {
    public String s;
    public String prepay_id;//支付返回的id
}
