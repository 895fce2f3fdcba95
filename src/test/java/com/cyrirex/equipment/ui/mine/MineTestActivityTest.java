/*
 * Tests the "my exams" list on top of RoomTestCase. A paper result is submitted straight to the
 * server with the new user's token, then the screen is started and its rows are read. Tapping a
 * row records an intent for ExamResultActivity with type EXAMED, which the test starts itself to
 * read the stored result.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.room.ExamResultActivity;
import com.cyrirex.equipment.ui.room.RoomTestCase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MineTestActivityTest extends RoomTestCase {

    @Test
    public void myPapersThenAPastResult() throws Exception {
        String phone = loginNewUser();
        // The token comes from the server's own record of the user, not from the screen.
        String token = String.valueOf(server.user(phone).get("user_token"));
        // Paper 3 with score 66 and time 02:05 is the one row the list must show, and it is shown
        // under the name of paper 3.
        post("app/lession/submit", "user_token", token, "pid", "3", "result", "66", "time", "02:05");
        MineTestActivity mine = start(MineTestActivity.class);
        ListView list = rowsOf(listIn(mine.getWindow().getDecorView()), 1);
        assertEquals("汽轮机日常巡检测试", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("得分：66", text(list.getChildAt(0), R.id.tv_score));

        tapRow(list, 0);
        Intent past = nextStarted();
        assertEquals(ExamResultActivity.EXAMED, past.getIntExtra("type", 0));
        // Starting the recorded intent gives the result screen the same extras the list sent.
        ExamResultActivity result = start(ExamResultActivity.class, past);
        View screen = result.getWindow().getDecorView();
        waitUntil(() -> "02:05".equals(text(screen, R.id.tv_time)));
        assertEquals("66", text(screen, R.id.tv_score));
        assertEquals("1", text(screen, R.id.tv_rate));
        assertEquals("100%", text(screen, R.id.tv_percent));
    }

    @Test
    public void aTapDuringAReloadOrAFailedReloadKeepsMyPapers() throws Exception {
        String phone = loginNewUser();
        post("app/lession/submit", "user_token", String.valueOf(server.user(phone).get("user_token")), "pid", "4",
                "result", "80", "time", "03:00");
        MineTestActivity mine = start(MineTestActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) mine.findViewById(R.id.listview);
        ListView list = rowsOf(pull.getRefreshableView(), 1);

        // A reload is under way when the row is touched; the tap must not break the reload.
        drag(pull, true);
        touchRow(list, 0);
        settle(() -> !pull.isPullRefreshing());

        // A reload made under failing must still end the refreshing state, and the next successful
        // pull must bring back the same row with its score of 80.
        failing(() -> drag(pull, true));
        assertFalse(pull.isPullRefreshing());
        drag(pull, true);
        rowsOf(list, 1);
        assertEquals("得分：80", text(list.getChildAt(0), R.id.tv_score));
    }

    @Test
    public void noPaperYetShowsTheTip() throws Exception {
        loginNewUser();
        MineTestActivity mine = start(MineTestActivity.class);
        View screen = mine.getWindow().getDecorView();
        // With no submitted paper, the screen shows the tip panel and its message in place of
        // rows.
        waitUntil(() -> mine.findViewById(R.id.ll_tip1).getVisibility() == View.VISIBLE);
        assertEquals("您还没有参加过考试哦~", text(screen, R.id.tip_content));
    }
}
