/*
 * Opens the ShareSDK one-key share panel with a title, text and a link.
 */
package com.cyrirex.equipment.utils;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * ShareSDK 一键分享
 */
public class ShareUtil {

    /**
     * 分享标题、文字和链接
     */
    public static void showShare(Context context, String title, String text, String url) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        // The same url serves as both the title link and the shared link.
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setUrl(url);
        oks.show(context);
    }
}
