/*
 * Walks through the expert and maintainer profile screens: the profile text, following an expert
 * and finding the follower in the fans list, and opening the lists of answered or asked questions.
 * The first test also checks that the question board opened at the start still loads its own
 * category after the other screens have been opened. fansOf reads follower names from the server's
 * fans endpoint, so following is checked apart from the UI.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrirex.equipment.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExpertsDetailActivityTest extends InquiryTestCase {

    @Test
    public void expertProfileFollowFansAndAnsweredQuestions() throws Exception {
        loginAs(POOR_USER);
        ExpertsInquiryActivity board = start(ExpertsInquiryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExpertsInquiryActivity.class).putExtra("bid", "401").putExtra("title", "油浸式变压器"));
        // The board is loaded before any profile screen is created, so the refresh at the end
        // tests a screen that existed before them.
        settleOn(root(board), "变压器油色谱乙炔超标");
        ExpertsDetailActivity expert = start(ExpertsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExpertsDetailActivity.class).putExtra("uid", "7002"));
        settleOn(root(expert), "陈立平");
        settleOn(root(expert), "主持过多台300MW发电机大修");

        click(expert, R.id.iv_attentionsx);
        // Following is confirmed on the server: the fans endpoint must list the logged-in user
        // before the fans screen is opened.
        settle(() -> fansOf("7002").contains("小刘"));
        click(expert, R.id.ll_fans);
        FansActivity fans = follow(FansActivity.class);
        ListView fanList = (ListView) fans.findViewById(R.id.lv_repository);
        settle(() -> fanList.getAdapter() != null);
        // populateItems makes the ListView create its rows, so that settleOn can find the fan's
        // name in them.
        shadowOf(fanList).populateItems();
        settleOn(fanList, "小刘");

        click(expert, R.id.ll_ans);
        QuestionActivity answered = follow(QuestionActivity.class);
        settleOn(root(answered), "汽轮机启动时振动偏大怎么办？");
        settleOn(root(answered), "发电机定子线棒温度偏高");

        // the board, pulled down after the person's list opened, still loads its own questions
        SwipeToLoadLayout pull = (SwipeToLoadLayout) board.findViewById(R.id.swipe_load_layout);
        // The board is pulled down only after the profile and question screens were opened over
        // it.
        pull.setRefreshing(true);
        settle(() -> !pull.isRefreshing());
        // One second of main-looper time is run after the refresh ends, so delayed posts execute
        // before the board's content is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shows(root(board), "变压器油色谱乙炔超标"));
        // A question shown only in the expert's answered list must not appear on the board.
        assertFalse(shows(root(board), "发电机定子线棒温度偏高"));
    }

    @SuppressWarnings("unchecked")
    private static String fansOf(String uid) throws Exception {
        // String.valueOf turns whatever the server returns under fans into text, so contains works
        // for a string or a list.
        return String.valueOf(((Map<String, Object>) post("app/user/fans", "uid", uid).get("data")).get("fans"));
    }

    @Test
    public void maintainerProfileListsTheirQuestions() throws Exception {
        loginAs(USER);
        ExpertsInquiryDPersonActivity person = start(ExpertsInquiryDPersonActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ExpertsInquiryDPersonActivity.class).putExtra("type", "1").putExtra("uid", "7011"));
        settleOn(root(person), "李明");
        ListView asked = (ListView) person.findViewById(R.id.lv_repository);
        settle(() -> asked.getAdapter() != null);
        // The maintainer's own question list must hold exactly two items once its adapter is set.
        assertEquals(2, asked.getAdapter().getCount());

        click(person, R.id.ll_issue);
        QuestionActivity questions = follow(QuestionActivity.class);
        settleOn(root(questions), "变压器油色谱乙炔超标");
    }
}
