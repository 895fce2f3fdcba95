package com.cyrirex.equipment.huanxin.ui;

import android.text.TextUtils;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * The chat with one expert, titled with the "toName" argument. Input is open unless
 * setIsEditor locks it.
 */
public class ChatFragment extends EaseChatFragment {
    /** "1" lets the user type and send; anything else locks input. VIPs and experts never set it. */
    private String isEditor = "1";

    @Override
    protected void setUpView() {
        super.setUpView();
        String toName = fragmentArgs.getString("toName");
        if (!TextUtils.isEmpty(toName)) {
            titleBar.setTitle(toName);
        }
        applyEditor();
    }

    public void setIsEditor(String isEditor) {
        this.isEditor = isEditor;
        applyEditor();
    }

    private void applyEditor() {
        if (inputMenu != null) {
            inputMenu.setEnabled("1".equals(isEditor));
        }
    }
}
