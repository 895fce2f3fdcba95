/*
 * Runs a third-party authorization through ShareSDK: setPlatform names the platform and
 * setOnLoginListener registers the receiver, both before login. The SDK then reports through
 * onComplete, onError or onCancel.
 */
package com.cyrirex.equipment.ui.login.thirdlogin;

import android.content.Context;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * 第三方授权登录：授权完成后在主线程回调 OnLoginListener.onLogin
 */
public class LoginApi implements PlatformActionListener {
    private String platform;
    private OnLoginListener loginListener;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void login(Context context) {
        Platform plat = ShareSDK.getPlatform(platform);
        plat.setPlatformActionListener(this);
        // showUser(null) requests the profile of the account being authorized.
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        if (loginListener != null) {
            // Passes the platform name set earlier, not the Platform object, together with the
            // SDK's result map; unlike the two failure paths, this one does not dismiss the
            // loading indicator.
            loginListener.onLogin(platform, res);
        }
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        LoadingUtils.dismiss();
        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "授权失败");
    }

    @Override
    public void onCancel(Platform plat, int action) {
        LoadingUtils.dismiss();
        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "授权取消");
    }
}
