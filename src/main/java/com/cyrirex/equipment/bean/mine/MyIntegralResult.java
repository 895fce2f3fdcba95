/*
 * Holds a points balance as text and an integer sign-in flag stored in wx.
 */
package com.cyrirex.equipment.bean.mine;

public class MyIntegralResult {
    public String score;
    // 今天是已经签到 1 否0
    public int wx;
}
