/*
 * Registers this device's push alias with JPush, numbering each request from a shared static
 * counter.
 */
package com.cyrirex.equipment.jpush;

import com.cyrirex.equipment.MyApp;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名
 */
public class TagAliasUtils {
    private static int sequence = 0;

    //设置别名
    public void setAlias(String alias) {
        JPushInterface.setAlias(MyApp.applicationContext, ++sequence, alias);
    }
}
