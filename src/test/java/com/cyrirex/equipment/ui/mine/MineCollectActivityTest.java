/*
 * Covers the collections screen, a ViewPager that the tests use with QuestionFragment at position
 * 0, KnowledgeFragment at 1 and ClassRoomFragment at 2. Items are collected through the server
 * first, then the screen is started. Each page's pull-to-refresh list is found by scanning the
 * support fragment manager. The tests check several things: a reload drops the shown rows at once,
 * a failed pull ends, a failed second page is requested again, uncollecting removes the question
 * on the server, and recycled rows hide images left from an earlier binding.
 */
package com.cyrirex.equipment.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.eventbus.CollectLessionSuccess;
import com.cyrirex.equipment.ui.fragment.mine.ClassRoomFragment;
import com.cyrirex.equipment.ui.fragment.mine.KnowledgeFragment;
import com.cyrirex.equipment.ui.fragment.mine.QuestionFragment;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineCollectActivityTest extends MineTestCase {

    /**
     * Returns the pull list of the first attached fragment of the given class. It throws
     * AssertionError if there is no such page, so the test fails at once with that page named.
     */
    private static PullToRefreshListView pullOf(MineCollectActivity collect, Class<?> page) {
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (PullToRefreshListView) f.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** Pulls the list down while the network is down: its rows go at once, and the pull ends with the error. */
    private static void pullWhileOffline(PullToRefreshListView pull) throws Exception {
        // The network is always switched back on in finally, so a failed check cannot leave later
        // tests offline.
        offline(true);
        try {
            // Clearing the toasts first ensures that the no-network toast being waited for comes
            // from this pull and not from an earlier one.
            ShadowToast.reset();
            drag(pull, true);
            // The rows must be gone as soon as the drag starts, before the failure arrives.
            assertEquals(0, pull.getRefreshableView().getCount());
            settle(() -> "没有网络".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(pull.isPullRefreshing());
        } finally {
            offline(false);
        }
    }

    @Test
    public void aReloadDropsTheShownRowsAtOnceAndAFailedPullEnds() throws Exception {
        String token = newUser("13769000222", "老韩");
        post("app/inquiry/collect", "id", ask("13769000222", "引风机振动"), "user_token", token);
        post("app/lession/collect", "id", "4", "user_token", token);
        MineCollectActivity collect = start(MineCollectActivity.class);
        settleOn(collect, "引风机振动");
        pullWhileOffline(pullOf(collect, QuestionFragment.class));

        ((ViewPager) collect.findViewById(R.id.view_pager)).setCurrentItem(2);
        settleOn(collect, "观看回放");
        PullToRefreshListView lessons = pullOf(collect, ClassRoomFragment.class);
        // as the lesson screen's collect does
        EventBus.getDefault().post(new CollectLessionSuccess());
        assertEquals(0, lessons.getRefreshableView().getCount());
        settle(() -> lessons.getRefreshableView().getCount() == 1);
        pullWhileOffline(lessons);
    }

    @Test
    public void aSecondPageThatFailsIsAskedForAgainByTheNextPullUp() throws Exception {
        String token = newUser("13769000333", "老潘");
        // Eleven questions are collected, so reaching a count of 11 needs at least one page beyond
        // the first.
        for (int i = 1; i <= 11; i++) {
            post("app/inquiry/collect", "id", ask("13769000333", "磨煤机堵煤" + i), "user_token", token);
        }
        MineCollectActivity collect = start(MineCollectActivity.class);
        settleOn(collect, "磨煤机堵煤");
        PullToRefreshListView pull = pullOf(collect, QuestionFragment.class);
        ListView list = pull.getRefreshableView();
        // Scrolling to row 9 inside failing(...) is where the next-page request is expected to
        // fail. populateItems lays out the rows, and the pull-up afterwards must ask for that page
        // again until all 11 rows are shown.
        failing(() -> list.setSelection(9));
        shadowOf(list).populateItems();
        drag(pull, false);
        settle(() -> list.getAdapter().getCount() == 11);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myCollectedQuestionsKnowledgeAndLessonsAndRemovingAQuestion() throws Exception {
        String token = newUser("13769000111", "老严");
        post("app/inquiry/collect", "id", ask("13769000111", "一次风机喘振"), "user_token", token);
        post("app/home/collect", "id", "6", "user_token", token);
        post("app/lession/collect", "id", "4", "user_token", token);
        MineCollectActivity collect = start(MineCollectActivity.class);
        ViewPager pager = (ViewPager) collect.findViewById(R.id.view_pager);

        settleOn(collect, "一次风机喘振");
        QuestionFragment questions = null;
        for (Object f : collect.getSupportFragmentManager().getFragments()) {
            // The loop keeps the last QuestionFragment found and leaves questions null if there is
            // none.
            questions = f instanceof QuestionFragment ? (QuestionFragment) f : questions;
        }
        ListView list = ((PullToRefreshListView) questions.getView().findViewById(R.id.listview)).getRefreshableView();
        // Tapping tv_attention on a collected row uncollects it. The row must leave the list, and
        // the server's collect_inquiry list must come back empty.
        row(list, 0).findViewById(R.id.tv_attention).performClick();

        settle(() -> list.getAdapter().getCount() == 0);
        List<Object> left = (List<Object>) ((Map<String, Object>) post("app/my/collect_inquiry", "user_token",
                loginAs("13769000111")).get("data")).get("list");
        assertTrue(left.isEmpty());
        // Page 1 must show the collected knowledge item with id 6, and page 2 the lesson with id
        // 4.
        pager.setCurrentItem(1);
        settleOn(collect, "锅炉低负荷调峰时氮氧化物控制");
        pager.setCurrentItem(2);
        settleOn(collect, "观看回放");
    }

    @Test
    public void aRowReusedForAnItemWithOnePictureShowsOnlyThatPicture() throws Exception {
        newUser("13769000113", "老包");
        String many = ask("13769000113", "凝结水泵入口滤网堵塞");
        String few = ask("13769000113", "循环水泵出口阀卡涩");
        MineQuestionActivityTest.withPictures("13769000113", many, "凝结水泵入口滤网堵塞", "n1.png;n2.png;n3.png");
        MineQuestionActivityTest.withPictures("13769000113", few, "循环水泵出口阀卡涩", "x1.png");
        // A second user collects the first user's two questions plus knowledge items 1 and 5. The
        // knowledge titles passed to reused below are the matching pair for the knowledge page.
        String token = newUser("13769000112", "老葛");
        for (String id : new String[]{many, few}) {
            post("app/inquiry/collect", "id", id, "user_token", token);
        }
        post("app/home/collect", "id", "1", "user_token", token);
        post("app/home/collect", "id", "5", "user_token", token);
        MineCollectActivity collect = start(MineCollectActivity.class);
        settleOn(collect, "循环水泵出口阀卡涩");
        onePicture(MineQuestionActivityTest.reused(list(collect, QuestionFragment.class), "凝结水泵入口滤网堵塞", "循环水泵出口阀卡涩"));

        ((ViewPager) collect.findViewById(R.id.view_pager)).setCurrentItem(1);
        settleOn(collect, "锅炉氧化皮脱落的机理与预防");
        onePicture(MineQuestionActivityTest.reused(list(collect, KnowledgeFragment.class), "汽轮机振动超标的常见原因与处理", "锅炉氧化皮脱落的机理与预防"));
    }

    /**
     * Like pullOf, but returns the inner ListView, and returns null instead of throwing when no
     * fragment of that class is attached.
     */
    private static ListView list(MineCollectActivity collect, Class<? extends Fragment> page) {
        for (Fragment f : collect.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.listview)).getRefreshableView();
            }
        }
        return null;
    }

    /**
     * Only the first of the three image views may be visible; the other two must be GONE, not
     * merely INVISIBLE.
     */
    private static void onePicture(View row) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_one).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.image_two).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.image_three).getVisibility());
    }
}
