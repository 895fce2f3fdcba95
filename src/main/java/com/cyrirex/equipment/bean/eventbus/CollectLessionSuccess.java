package com.cyrirex.equipment.bean.eventbus;

/**
 * 收藏课堂成功
 */

public class CollectLessionSuccess {
}
