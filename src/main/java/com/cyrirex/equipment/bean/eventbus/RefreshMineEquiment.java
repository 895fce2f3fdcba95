package com.cyrirex.equipment.bean.eventbus;

/**
 * 刷新mine页面我常用的设备
 */

public class RefreshMineEquiment {
}
