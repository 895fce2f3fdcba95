package com.cyrirex.equipment;

import android.content.Context;

import com.cyrirex.equipment.utils.GlobalParams;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;

/**
 * Chat set-up. The app's user chats as "a" + uid, the name ExpertsDetailActivity opens chats with.
 */
public class DemoHelper {
    private static DemoHelper instance;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EMOptions options = new EMOptions();
        EMClient.getInstance().init(context, options);
        EaseUI.getInstance().init(context, options);
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    /** Signs the logged-in user in to chat, unless already signed in as that user. */
    public void loginChat() {
        String name = "a" + GlobalParams.getUserId();
        if (!name.equals(EMClient.getInstance().getCurrentUser())) {
            EMClient.getInstance().login(name, GlobalParams.getuser_token(), null);
        }
    }

    /** The logged-in user's conversation with user uid, or null when there is none. */
    public EMConversation getConversation(String uid) {
        loginChat();
        return EMClient.getInstance().chatManager().getConversation("a" + uid);
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
