/*
 * Robolectric tests that walk a user through an exam: a paper is opened from its details screen,
 * questions are answered by tapping option rows on the pages of a view pager, and the paper is
 * submitted to reach the score and rank screen. Other tests check that a timed paper's clock keeps
 * running after the back-key dialog is dismissed and starts nothing once the user leaves. They
 * also check that Next refuses an unanswered question and that a wrong answer shows the correct
 * option. Each test logs in a fresh user.
 */
package com.cyrirex.equipment.ui.room;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExaminationActivityTest extends RoomTestCase {

    /** Taps an option row on the page of the question with this title. */
    private static void answer(ExaminationActivity exam, String title, int row) {
        // The pager keeps several pages as children at once, so the page is found by its title
        // text rather than by the current position; only pages the pager has already built can
        // match.
        ViewGroup pager = exam.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.exam_title)).getText().toString())) {
                page.findViewById(row).performClick();
                return;
            }
        }
        throw new AssertionError("no page " + title);
    }

    private static String text(android.app.Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Goes through the details screen as a user would: it checks the description is shown, taps
     * start, checks the activity asked for is ExaminationActivity and starts it by hand from that
     * intent, since Robolectric only records it.
     */
    private static ExaminationActivity openPaper(String pid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperListDetailsActivity.class)
                .putExtra("id", pid).putExtra(PaperListDetailsActivity.CONTENT, "考查检修安全和工器具使用");
        PaperListDetailsActivity details = start(PaperListDetailsActivity.class, intent);
        assertEquals("考查检修安全和工器具使用", text(details, R.id.tv_content));
        click(details, R.id.tv_start);
        Intent started = nextStarted();
        assertEquals(ExaminationActivity.class.getName(), started.getComponent().getClassName());
        ExaminationActivity exam = start(ExaminationActivity.class, started);
        // The questions arrive from the server asynchronously; the papers used here have three, so
        // a total of "3" marks that loading is done.
        waitUntil(() -> "3".equals(text(exam, R.id.tv_total)));
        return exam;
    }

    @Test
    public void takePaperSubmitAndSeeRankThenConsult() throws Exception {
        // The array holds pairs of phone and result: two earlier users submit paper 2 with 100 and
        // 33, so this user's 66 has one result above it and one below.
        String[] others = {"13510001001", "100", "13510001002", "33"};
        for (int i = 0; i < others.length; i += 2) {
            post("app/lession/submit", "user_token", register(others[i], "123456"), "pid", "2",
                    "result", others[i + 1], "time", "01:00");
        }
        loginNewUser();
        ExaminationActivity exam = openPaper("2");

        answer(exam, "进入有限空间作业前，首先应当做什么？", R.id.lla);
        answer(exam, "进入有限空间作业前，首先应当做什么？", R.id.lla);
        click(exam, R.id.tv_next);
        answer(exam, "使用手持电动工具时，应配置哪种保护？", R.id.lla);
        click(exam, R.id.tv_next);
        answer(exam, "检修工作结束后，工作票应由谁终结？", R.id.llc);
        click(exam, R.id.tv_next);
        tapText("立即交卷");

        Intent done = nextStarted();
        assertEquals(66, done.getIntExtra(ExamResultActivity.SCORE, -1));
        ExamResultActivity result = start(ExamResultActivity.class, done);
        assertEquals("66", text(result, R.id.tv_score));
        // The rank loads asynchronously; "2" follows from 100 above and 33 below this user's 66.
        waitUntil(() -> "2".equals(text(result, R.id.tv_rate)));
        assertEquals("50%", text(result, R.id.tv_percent));

        click(result, R.id.tv_consult);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("pos", -1));
    }

    @Test
    public void stayingInATimedPaperKeepsItsClockAndLeavingStopsIt() throws Exception {
        String phone = loginNewUser();
        synchronized (store()) {
            // Makes the user VIP until one day ahead, as a seconds timestamp: current milliseconds
            // divided by 1000, plus 86400.
            liveUser(phone).put("vip", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationActivity.class).putExtra("id", "5");
        ExaminationActivity exam = start(ExaminationActivity.class, intent);
        waitUntil(() -> "3".equals(text(exam, R.id.tv_total)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press brings up a dialog; choosing to continue must keep the activity
        // open and the clock in the title ticking, so its text differs after one minute of
        // main-looper time.
        exam.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        tapText("继续答题");
        String clock = text(exam, R.id.tv_title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertNotEquals(clock, text(exam, R.id.tv_title));
        assertFalse(exam.isFinishing());

        exam.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        tapText("我确定要离开");
        assertTrue(exam.isFinishing());
        // After leaving, twenty minutes of looper time must start no further activity, which shows
        // the clock stopped with the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void nextNeedsAnAnswerAndAWrongAnswerShowsTheRightOne() throws Exception {
        loginNewUser();
        ExaminationActivity exam = openPaper("4");

        click(exam, R.id.tv_next);
        assertEquals("您没有选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(exam, R.id.tv_current));

        answer(exam, "停电操作的正确顺序是？", R.id.llc);
        // The message is found among all windows; climbing its parents until one holds rb_correct
        // reaches the question page that shows the right answer.
        View page = (View) windowText("很抱歉！您的答案是错误的").getParent();
        while (page.findViewById(R.id.rb_correct) == null) {
            page = (View) page.getParent();
        }
        assertEquals("B", ((TextView) page.findViewById(R.id.rb_correct)).getText().toString());
        assertEquals("先拉断路器再拉负荷侧隔离开关", ((TextView) page.findViewById(R.id.tv_correct)).getText().toString());
        click(exam, R.id.tv_next);
        assertEquals("2", text(exam, R.id.tv_current));
    }
}
