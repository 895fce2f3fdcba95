package com.cyrirex.equipment.bean.mine;

/**
 * 聊天记录和所有的私信
 */

public class MineChatBean {
}
