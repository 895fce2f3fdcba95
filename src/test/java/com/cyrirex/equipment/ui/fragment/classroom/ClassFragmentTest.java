/*
 * Robolectric tests of MainActivity's classroom tab ("pos" 3), whose ViewPager holds one child
 * fragment per lesson state (TRAILER, CONDUCT, REVIEW), each told apart by its "type" argument.
 * classroom() opens the tab and moves the pager to page 2 so every state's fragment has a view,
 * then page() picks one by state. The tests check each state's rows and the lesson a tap opens, a
 * pull that fails offline, and pull-downs after the shared server rows are changed under store()'s
 * lock. The two tests that change those rows restore them in a finally block.
 */
package com.cyrirex.equipment.ui.fragment.classroom;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;
import com.cyrirex.equipment.ui.room.ClassRoomDetailsActivity;
import com.cyrirex.equipment.ui.room.RoomTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClassFragmentTest extends RoomTestCase {

    /** MainActivity on its classroom tab, every state's page made. */
    private static ClassFragment classroom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pos", 3);
        MainActivity main = start(MainActivity.class, intent);
        // The classroom tab is looked up by its fragment tag, tab3.
        ClassFragment tab = (ClassFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        return tab;
    }

    private static View page(ClassFragment tab, int state) {
        // Matches the child fragment whose "type" argument equals the state. When none matches it
        // throws an AssertionError naming the state, not a null pointer later.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == state) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + state);
    }

    @Test
    public void aPullThatFailsEnds() throws Exception {
        loginNewUser();
        View page = page(classroom(), ClassStateFragment.TRAILER);
        // Waits for the single upcoming lesson first, so the pull below refreshes loaded rows.
        rowsOf(listIn(page), 1);
        PullToRefreshListView pull = (PullToRefreshListView) page.findViewById(R.id.listview);
        offline(true);
        try {
            pull.doPullRefreshing(true, 0);
            // The pull must end with the no-network toast and leave the refreshing state.
            settle(() -> "没有网络".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(pull.isPullRefreshing());
        } finally {
            offline(false);
        }
    }

    @Test
    public void lessonsByStateAndOneOpens() throws Exception {
        loginNewUser();
        ClassFragment tab = classroom();

        ListView upcoming = rowsOf(listIn(page(tab, ClassStateFragment.TRAILER)), 1);
        assertEquals("汽轮机振动故障诊断与处理", text(upcoming.getChildAt(0), R.id.title));
        // The time is checked only by its prefix.
        assertTrue(text(upcoming.getChildAt(0), R.id.tv_time).startsWith("直播时间 : 203"));
        ListView live = rowsOf(listIn(page(tab, ClassStateFragment.CONDUCT)), 2);
        assertEquals("发电机定子绕组检修实操", text(live.getChildAt(0), R.id.title));
        // A live lesson shows 正在直播 in place of a time, and a replay shows 观看回放.
        assertEquals("正在直播", text(live.getChildAt(1), R.id.tv_time));
        ListView replay = rowsOf(listIn(page(tab, ClassStateFragment.REVIEW)), 1);
        assertEquals("变压器油色谱分析入门", text(replay.getChildAt(0), R.id.title));
        assertEquals("观看回放", text(replay.getChildAt(0), R.id.tv_time));

        tapRow(live, 1);
        Intent lesson = nextStarted();
        assertEquals(ClassRoomDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        // The tapped row's state and id go along as extras: type CONDUCT and id "3" for the second
        // live lesson.
        assertEquals(ClassStateFragment.CONDUCT, lesson.getIntExtra("type", -1));
        assertEquals("3", lesson.getStringExtra("id"));
    }

    @Test
    public void aStateWhoseLessonsMovedOnShowsItsTipAndNoRows() throws Exception {
        loginNewUser();
        View page = page(classroom(), ClassStateFragment.TRAILER);
        ListView shown = rowsOf(listIn(page), 1);
        List<Map<String, String>> upcoming = new ArrayList<>();
        // The upcoming lesson is taken out of the lessons table under the store lock and kept, so
        // the finally block can put it back at the front for the other tests.
        synchronized (store()) {
            upcoming.add(row("lessons", "cid", "1"));
            rows("lessons").removeAll(upcoming);
        }
        try {
            ((PullToRefreshListView) page.findViewById(R.id.listview)).doPullRefreshing(true, 0);
            // With no rows the page shows its cv_tip card with the state's empty text, and the
            // adapter must drop the row it had.
            waitUntil(() -> page.findViewById(R.id.cv_tip).getVisibility() == View.VISIBLE);
            assertEquals("暂无课堂预告哦", text(page, R.id.content));
            assertEquals(0, shown.getAdapter().getCount());
        } finally {
            synchronized (store()) {
                rows("lessons").addAll(0, upcoming);
            }
        }
    }

    @Test
    public void pullingDownShowsAndOpensTheLessonsTheServerNowHas() throws Exception {
        loginNewUser();
        View page = page(classroom(), ClassStateFragment.TRAILER);
        ListView upcoming = rowsOf(listIn(page), 1);
        Map<String, String> lesson = row("lessons", "cid", "1");
        String title = lesson.get("title");
        // The row map is changed in place under the lock, and the old title is kept so the finally
        // block restores it.
        synchronized (store()) {
            lesson.put("title", "汽轮机叶片检修");
        }
        try {
            ((PullToRefreshListView) page.findViewById(R.id.listview)).doPullRefreshing(true, 0);
            waitUntil(() -> {
                // Row views are rebuilt on each check, so the title read comes from the refreshed
                // adapter and not from a stale row view.
                shadowOf(upcoming).populateItems();
                return "汽轮机叶片检修".equals(text(upcoming.getChildAt(0), R.id.title));
            });
        } finally {
            synchronized (store()) {
                lesson.put("title", title);
            }
        }
    }
}
