package com.cyrirex.equipment.huanxin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cyrirex.equipment.DemoHelper;
import com.hyphenate.easeui.controller.EaseUI;

/**
 * Base of the chat screens: signs the app's user in to chat and keeps EaseUI told which chat
 * screen is in front.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        DemoHelper.getInstance().loginChat();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EaseUI.getInstance().pushActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EaseUI.getInstance().popActivity(this);
    }
}
