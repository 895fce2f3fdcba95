package com.cyrirex.equipment.bean.eventbus;

/**
 * 刷新首页topic列表数据
 */

public class RefreshHome {
}
