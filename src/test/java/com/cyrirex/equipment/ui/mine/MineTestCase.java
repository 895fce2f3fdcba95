package com.cyrirex.equipment.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.bean.account.LoginBean;
import com.cyrirex.equipment.utils.GlobalParams;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the personal centre screens: accounts logged in on this device, waiting with the
 * clock running (lists load after posted delays), reading what a screen shows.
 */
public abstract class MineTestCase extends AppTestCase {
    /** 孙工 (孙立新), a seeded expert (seed-mine.json). */
    protected static final String EXPERT = "13800007102";
    /** 钱工, a seeded user with 500 points (seed-mine.json). */
    protected static final String RICH_USER = "13800007101";

    /** A new account with the ordinary-user role and this nickname, logged in on this device; returns its token. */
    protected static String newUser(String phone, String nickname) throws Exception {
        registerUser(phone, "123456");
        String token = loginAs(phone);
        post("app/my/change_u_info", "user_token", token, "nickname", nickname, "sex", "1", "city", "4403",
                "plant", "1", "thumb", "");
        return token;
    }

    /** Logs the account in on this device, as the login screen does; returns its token. */
    @SuppressWarnings("unchecked")
    protected static String loginAs(String phone) throws Exception {
        Map<String, Object> reply = post("app/in/login", "usercode", phone, "password", "123456");
        Gson gson = new Gson();
        LoginBean bean = gson.fromJson(gson.toJson(reply.get("data")), LoginBean.class);
        GlobalParams.savaUserBean(RuntimeEnvironment.getApplication(), bean);
        GlobalParams.savaFirstLogin(true);
        return bean.user_token;
    }

    protected static String uid(String phone) {
        return server.user(phone).get("uid");
    }

    /** Posts a question as that user (the release screen's form); returns its id. */
    protected static String ask(String phone, String title) throws Exception {
        return (String) post("Upload/ReleseInquiry", "uid", uid(phone), "bid", "101", "title", title,
                "content", title + "，请专家看看。", "type", "1", "id", "", "img_url", "").get("data");
    }

    /** Answers the question as that user (a maintainer or an expert); returns the answer's id. */
    protected static String answer(String phone, String qid, String content) throws Exception {
        return (String) post("Upload/Answer", "uid", uid(phone), "bid", qid, "content", content).get("data");
    }

    /** Like waitUntil, but lets time pass, so posted delays (pull-to-refresh) run. */
    protected static void settle(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
    }

    /** Waits until the screen shows this text somewhere. */
    protected static void settleOn(Activity activity, String text) throws Exception {
        settle(() -> shows(activity.getWindow().getDecorView(), text));
    }

    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row view at this position of a list that has filled. */
    protected static View row(ListView list, int position) throws Exception {
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        shadowOf(list).populateItems();
        return list.getChildAt(position + list.getHeaderViewsCount());
    }

    /** The started activity, checked to be of that class, started as the app started it. */
    protected static <T extends Activity> T follow(Class<T> cls) throws Exception {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Starts the picker the screen opened for a result, lets the test pick, and hands the result back. */
    protected static <T extends Activity> void pick(Activity from, Class<T> picker, Picking<T> picking) throws Exception {
        Intent request = started(picker);
        T screen = start(picker, request);
        picking.pick(screen);
        assertEquals(true, screen.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    protected interface Picking<T> {
        void pick(T screen) throws Exception;
    }

    /** The latest popup window's view with this id. */
    protected static View inPopup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Taps the view with this id in the latest popup window. */
    protected static void clickInPopup(int id) {
        inPopup(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new account that has become a maintainer, with this nickname; returns its token. */
    protected static String newMaintainer(String phone, String nickname) throws Exception {
        String token = newUser(phone, nickname);
        post("app/my/change_o_info", "user_token", token, "nametrue", nickname, "company", "华能电厂");
        return token;
    }

    /** The next started screen's intent, checked to be of that class. */
    protected static Intent started(Class<? extends Activity> cls) throws Exception {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
