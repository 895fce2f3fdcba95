package com.cyrirex.equipment.ui.login.thirdlogin;

import java.util.HashMap;

/**
 * Callbacks for third-party authorization and for the registration that follows it.
 */
public interface OnLoginListener {

    /**
     * 当授权完成时将会回调此方法
     *
     * @param platform 授权的平台名
     * @param res      授权后返回的信息，如头像呢，昵称等
     * @return 授权成功返回true，授权失败返回false
     */
    boolean onLogin(String platform, HashMap<String, Object> res);

    /**
     * 当注册完成时调用此方法
     *
     * @param info 用户信息
     * @return 注册是否成功, 成功返回true, 失败返回false
     */
    boolean onRegister(UserInfo info);
}
