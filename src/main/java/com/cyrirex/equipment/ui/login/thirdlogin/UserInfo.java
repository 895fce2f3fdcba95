package com.cyrirex.equipment.ui.login.thirdlogin;

/**
 * 第三方注册的用户信息
 */
public class UserInfo {
}
