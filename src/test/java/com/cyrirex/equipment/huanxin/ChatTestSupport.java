package com.cyrirex.equipment.huanxin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.huanxin.ui.ChatActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers the chat tests share: a logged-in user, the chat opened from an expert's profile, its views. */
public abstract class ChatTestSupport extends AppTestCase {
    private static int next = 100;

    /** A new ordinary user (three free consultations), logged in here; returns the token. */
    protected static String newUser() throws Exception {
        String phone = "1360000" + String.format("%04d", next++);
        registerUser(phone, "123456");
        return loginAs(phone);
    }

    /** Taps the chat button on the expert's profile and starts the chat it opens. */
    protected static ChatActivity consult(String expertUid) throws Exception {
        ExpertsDetailActivity profile = start(ExpertsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertsDetailActivity.class).putExtra("uid", expertUid));
        click(profile, R.id.iv_advisory);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return start(ChatActivity.class, chat);
    }

    /** Lets this much time pass on the main looper, running what was posted for it. */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The consultation-rules popup the chat shows after a second. */
    protected static PopupWindow rules() {
        later(1000);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static EditText input(ChatActivity chat) {
        return find(chat.findViewById(R.id.container), EditText.class);
    }

    /** Types the text and taps send. */
    protected static void send(ChatActivity chat, String text) {
        input(chat).setText(text);
        ArrayList<View> send = new ArrayList<>();
        chat.findViewById(R.id.container).findViewsWithText(send, "发送", View.FIND_VIEWS_WITH_TEXT);
        send.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the conversation on screen shows this text. */
    protected static boolean shows(ChatActivity chat, String text) {
        android.widget.ListView list = find(chat.findViewById(R.id.container), android.widget.ListView.class);
        shadowOf(list).populateItems();
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
