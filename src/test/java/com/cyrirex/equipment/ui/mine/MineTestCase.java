package com.cyrirex.equipment.ui.mine;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirex.equipment.AppTestCase;

import org.robolectric.RuntimeEnvironment;


import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the personal centre screens: new accounts logged in on this device, their questions
 * and answers, reading what a screen shows.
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

    /** Waits until the screen shows this text somewhere. */
    protected static void settleOn(Activity activity, String text) throws Exception {
        settle(() -> shows(activity.getWindow().getDecorView(), text));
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

}
