/*
 * Tests the chat screen that an expert's profile opens, using ChatTestSupport's user, popup and
 * view helpers. The rules popup appears after a one-second delay; the input stays disabled until
 * it is accepted. Accepting either unlocks a free chat or, when no free consultations are left,
 * opens PayAnswerActivity, whose result must unlock the input. Other tests cover holding the popup
 * while the chat is paused, a second chat replacing the first, and the HyphenateEMClient
 * delivering a message to the expert's account.
 */
package com.cyrirex.equipment.huanxin.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.huanxin.ChatTestSupport;
import com.cyrirex.equipment.huanxin.db.UserInfoDao;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;
import com.cyrirex.equipment.ui.inquiry.PayAnswerActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.wxapi.WXPayEntryActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUiAutomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatActivityTest extends ChatTestSupport {

    /**
     * The popup's title is read from the view with id tv_cancle.
     */
    private static String rulesTitle(PopupWindow popup) {
        return ((TextView) popup.getContentView().findViewById(R.id.tv_cancle)).getText().toString();
    }

    /** The chat that the expert's profile opens, kept with its controller so a test can pause, resume or end it. */
    private static ActivityController<ChatActivity> chatWith(String expertUid) throws Exception {
        ExpertsDetailActivity profile = start(ExpertsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertsDetailActivity.class).putExtra("uid", expertUid));
        click(profile, R.id.iv_advisory);
        // Unlike consult, this returns the controller, so the test can drive the chat's lifecycle
        // by hand.
        return Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup();
    }

    /** Presses and releases the back key, delivered to the focused window as the device does. */
    private static void pressBack() {
        // Down and up are both sent because back handling acts on the up event that follows a
        // tracked down.
        ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void rulesWaitWhileTheChatIsAwayAndBackClosesThem() throws Exception {
        newUser();
        ActivityController<ChatActivity> chat = chatWith("7002");
        // Half of the one-second delay passes, then the chat is paused. Another 1000 ms bring the
        // total to 1500 ms, past the delay. A null popup shows the timer does not fire while the
        // chat is away.
        later(500);
        chat.pause();
        later(1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        chat.resume();
        // rules() idles another 1000 ms after the resume, so the popup now appears.
        PopupWindow popup = rules();
        assertEquals("咨询规则", rulesTitle(popup));
        pressBack();
        assertFalse(popup.isShowing());
        // The back press must be taken by the popup, not by the chat.
        assertFalse(chat.get().isFinishing());
    }

    @Test
    public void chatWithAnotherExpertKeepsTheNewScreenReachable() throws Exception {
        newUser();
        ActivityController<ChatActivity> first = chatWith("7002");
        ExpertsDetailActivity other = start(ExpertsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExpertsDetailActivity.class).putExtra("uid", "7003"));
        click(other, R.id.iv_advisory);
        // The second chat's intent is delivered to the already running first chat. The first chat
        // must finish and start a new chat with that intent, which the next nextStarted returns.
        first.newIntent(nextStarted());
        assertTrue(first.get().isFinishing());
        ChatActivity second = start(ChatActivity.class, nextStarted());
        // The old chat is torn down after the new one exists. This checks that its teardown leaves
        // the static activityInstance pointing at the newer screen.
        first.pause().stop().destroy();
        assertSame(second, ChatActivity.activityInstance);
    }

    @Test
    public void freeTrialThenMessageReachesTheExpert() throws Exception {
        newUser();
        ChatActivity chat = consult("7002");
        // Opening the chat records the expert's info in UserInfoDao.
        assertTrue(new UserInfoDao(chat).hasData("7002"));
        assertFalse(input(chat).isEnabled());

        PopupWindow popup = rules();
        assertEquals("咨询规则", rulesTitle(popup));
        // ll_look is the popup's accept button. For a user with free consultations left, accepting
        // unlocks the input directly.
        popup.getContentView().findViewById(R.id.ll_look).performClick();
        assertTrue(input(chat).isEnabled());
        send(chat, "汽轮机振动偏大怎么处理？");
        assertTrue(shows(chat, "汽轮机振动偏大怎么处理？"));

        // The expert's chat account is "a" plus the expert uid. The user's conversation id is
        // built the same way from GlobalParams. Logging in as a7002 and finding one unread message
        // in that conversation proves the sent text arrived.
        String me = "a" + GlobalParams.getUserId();
        EMClient.getInstance().login("a7002", "", null);
        assertEquals(1, EMClient.getInstance().chatManager().getConversation(me).getUnreadMsgCount());
    }

    @Test
    public void noFreeLeftPaysWithPointsToUnlock() throws Exception {
        // A preset account; the title check below requires its free consultations to be used up.
        loginAs("13800007101");
        ChatActivity chat = consult("7001");
        PopupWindow popup = rules();
        assertTrue(rulesTitle(popup).contains("免费咨询已用完"));
        popup.getContentView().findViewById(R.id.ll_look).performClick();
        // Accepting now opens payment instead of unlocking. The payment intent carries type
        // "consult" and the expert's uid as "id".
        Intent pay = nextStarted();
        assertEquals(PayAnswerActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("consult", pay.getStringExtra("type"));
        assertEquals("7001", pay.getStringExtra("id"));

        PayAnswerActivity payment = start(PayAnswerActivity.class, pay);
        // ll_score selects paying with points before commit.
        click(payment, R.id.ll_score);
        click(payment, R.id.tv_commit);
        // Waits for a popup other than the rules popup, compared by identity, since the rules
        // popup is still the latest until the payment reply arrives.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != popup);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_upgrade).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        // The payment result is handed to the chat by hand, reusing the intent that started
        // payment so it matches the chat's request.
        shadowOf(chat).receiveResult(pay, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
        assertTrue(input(chat).isEnabled());
    }

    @Test
    public void wechatAndAlipayLeaveInputLocked() throws Exception {
        String token = newUser();
        for (String expert : new String[]{"7002", "7003", "7004"}) {
            // A new user has three free consultations. Opening chats with 7002, 7003 and 7004 uses
            // them all, so the chat with 7001 below must go to payment.
            post("app/user/get_cloud_token", "user_token", token, "uid", expert);
        }
        ChatActivity chat = consult("7001");
        rules().getContentView().findViewById(R.id.ll_look).performClick();
        Intent pay = nextStarted();
        PayAnswerActivity payment = start(PayAnswerActivity.class, pay);
        click(payment, R.id.ll_wechatpay);
        click(payment, R.id.tv_commit);
        Intent wechat = nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // The WeChat path only starts WXPayEntryActivity; no payment result comes back from it
        // here.
        start(WXPayEntryActivity.class, wechat);
        click(payment, R.id.ll_alipay);
        click(payment, R.id.tv_commit);
        // Gives the Alipay attempt one second of real time to answer before checking that nothing
        // was unlocked.
        long answered = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > answered);

        assertFalse(payment.isFinishing());
        assertFalse(input(chat).isEnabled());
    }
}
