// Stand-in for EaseUI, the Hyphenate chat UI kit (no registry serves it): plain views over the
// in-memory conversations of the Hyphenate stand-in.
package com.hyphenate.easeui;

public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";
}
