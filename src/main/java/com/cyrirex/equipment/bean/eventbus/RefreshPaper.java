package com.cyrirex.equipment.bean.eventbus;

/**
 * 刷新试卷
 */

public class RefreshPaper {
}
