/*
 * Checks that a chat opened on its own returns to the chats list when back is pressed. That list
 * must then hold exactly this one conversation, and tapping it must reopen the chat with the same
 * user id and name and the sent message still shown.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.huanxin.ChatTestSupport;
import com.cyrirex.equipment.huanxin.ui.ChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineChatsActivityTest extends ChatTestSupport {

    @Test
    public void backFromALoneChatListsItAndReopensIt() throws Exception {
        newUser();
        // a chat opened on its own, as from a notification
        ChatActivity chat = start(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "a7004").putExtra("toName", "赵志强"));
        send(chat, "变压器油色谱异常");
        // Back from a chat with no list behind it must both finish the chat and start
        // MineChatsActivity. That started intent is then used to build the list screen.
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        Intent list = nextStarted();
        assertEquals(MineChatsActivity.class.getName(), list.getComponent().getClassName());

        MineChatsActivity chats = start(MineChatsActivity.class, list);
        ListView rows = (ListView) chats.findViewById(R.id.lv_chats);
        assertEquals(1, rows.getAdapter().getCount());
        tapRow(rows, 0);
        Intent reopened = nextStarted();
        assertEquals("a7004", reopened.getStringExtra("userId"));
        assertEquals("赵志强", reopened.getStringExtra("toName"));
        // The reopened intent is used to start a fresh ChatActivity, which must still show the
        // message sent before.
        assertTrue(shows(start(ChatActivity.class, reopened), "变压器油色谱异常"));
    }
}
