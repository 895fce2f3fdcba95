/*
 * Robolectric tests of MainActivity opened with the "pos" extra 1, where the category list
 * (lv_repository) and the expert list (lv_view) live. They cover browsing from a category to its
 * sub-categories to a board's questions, following an expert, and how the category list, the
 * expert list and a board's paged list recover from loads made while offline. Each test logs in,
 * seeds server data with post(...) where it needs it, starts the screen, then drives the views and
 * waits on conditions through settle or settleOn. Where a test turns the network off, a finally
 * block turns it back on, so a failed assertion does not leave the later steps offline.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.eventbus.Expertadvice;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryActivity;
import com.cyrirex.equipment.ui.inquiry.InquiryTestCase;
import com.cyrirex.equipment.ui.inquiry.SecondaryEquimentActivity;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SecondFragmentTest extends InquiryTestCase {

    private static MainActivity consultTab() {
        // Extra "pos" 1 selects the tab these tests drive; every test reaches it through this
        // helper.
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("pos", 1));
    }

    private static ListView list(android.app.Activity screen, int id) {
        // Both list screens wrap their ListView in a PullToRefreshListView, so the inner view that
        // holds the rows is unwrapped here.
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    private static int rows(ExpertsInquiryActivity board) {
        RecyclerView.Adapter adapter = ((RecyclerView) board.findViewById(R.id.swipe_target)).getAdapter();
        // -1 stands for "no adapter yet", so a wait on an exact count such as 10 cannot pass early
        // while the RecyclerView is still empty of an adapter.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Pulls the list down and waits until the refresh has finished. */
    private static void pullDown(PullToRefreshListView pull) throws Exception {
        pull.doPullRefreshing(true, 0);
        // Idling first runs the posted start of the pull, so the wait on isPullRefreshing turning
        // false sees the end of this pull rather than passing before it began.
        shadowOf(Looper.getMainLooper()).idle();
        settle(() -> !pull.isPullRefreshing());
    }

    @Test
    public void categoriesThatFailToLoadEndThePullAndRetryLoadsThem() throws Exception {
        loginAs(USER);
        // The first category load runs offline, so the tab must show the 没有网络 toast and stop the
        // pull instead of leaving it spinning.
        offline(true);
        MainActivity main = consultTab();
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.lv_repository);
        try {
            settle(() -> "没有网络".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(pull.isPullRefreshing());
        } finally {
            offline(false);
        }
        View page = pull;
        // The retry button is not inside the list, so the loop climbs the parent chain until it
        // reaches a view whose subtree contains btn_retry.
        while (page.findViewById(R.id.btn_retry) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.btn_retry).performClick();
        // Back online, the retry must load the category rows, seen when 汽轮机 appears in the list.
        settleOn(pull.getRefreshableView(), "汽轮机");
    }

    @Test
    public void browseCategoriesSubCategoriesAndABoardsQuestions() throws Exception {
        loginAs(USER);
        // Seeds a question on board 101 before the screen starts, so the board reached at the end
        // of the chain has this title to show.
        post("Upload/ReleseInquiry", "uid", "7012", "bid", "101", "title", "盘车电流摆动", "content", "盘车时电流来回摆动。",
                "type", "1", "id", "", "img_url", "");
        MainActivity main = consultTab();
        ListView categories = list(main, R.id.lv_repository);
        settleOn(categories, "汽轮机");
        tapRow(categories, 0);

        SecondaryEquimentActivity sub = follow(SecondaryEquimentActivity.class);
        ListView boards = list(sub, R.id.lv_repository);
        settleOn(boards, "汽轮机本体");
        // populateItems builds the row views so getChildAt(0) exists, and the tap goes to the
        // row's ll_root view rather than through the list's item click.
        shadowOf(boards).populateItems();
        boards.getChildAt(0).findViewById(R.id.ll_root).performClick();

        ExpertsInquiryActivity board = follow(ExpertsInquiryActivity.class);
        settleOn(root(board), "汽轮机本体");
        settleOn(root(board), "盘车电流摆动");
    }

    @Test
    public void browseExpertsAndFollowOne() throws Exception {
        loginAs(USER);
        MainActivity main = consultTab();
        // as the home screen's "more experts" does
        EventBus.getDefault().post(new Expertadvice(true));
        // Runs the main-thread work the event queued before the expert list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView experts = list(main, R.id.lv_view);
        settle(() -> experts.getAdapter() != null && experts.getAdapter().getCount() > 0);
        shadowOf(experts).populateItems();
        int row = 0;
        // The expert is found by name rather than by a fixed row, so the test does not depend on
        // row order. The loop stops only on a match.
        while (!"刘芳".equals(((ExpertBean) experts.getAdapter().getItem(row)).getNametrue())) {
            row++;
        }
        experts.getChildAt(row).findViewById(R.id.iv_fouc).performClick();

        // The follow is checked on the server side: the follow list for uid 7012 must come to
        // include the followed expert's entry.
        settle(() -> post("app/user/follow", "uid", "7012").toString().contains("刘工"));
    }

    @Test
    public void aBoardLoadsThePageAFailedLoadMissedAndEmptiesWhenItsQuestionsGo() throws Exception {
        String token = loginAs(VIP_BUYER);
        // Eleven questions on board 402 give one more than the first page, which the wait below
        // expects to be 10 rows, so the 11th can only come from a load-more.
        for (int i = 1; i <= 11; i++) {
            post("Upload/ReleseInquiry", "uid", "7014", "bid", "402", "title", "干变温控器第" + i + "次报警",
                    "content", "温控器报警。", "type", "1", "id", "", "img_url", "");
        }
        ExpertsInquiryActivity board = start(ExpertsInquiryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExpertsInquiryActivity.class).putExtra("bid", "402").putExtra("title", "干式变压器"));
        settle(() -> rows(board) == 10);
        SwipeToLoadLayout pull = (SwipeToLoadLayout) board.findViewById(R.id.swipe_load_layout);

        // a load-more while the network is down, then again once it is back, brings the 11th
        offline(true);
        try {
            // The load-more made offline must still end (isLoadingMore false) without moving the
            // page on, because the next one, online, has to fetch the 11th row.
            pull.setLoadingMore(true);
            settle(() -> !pull.isLoadingMore());
        } finally {
            offline(false);
        }
        pull.setLoadingMore(true);
        settle(() -> !pull.isLoadingMore());
        // 11 is the first page of 10 plus the single row the retried load-more fetched; a page
        // skipped by the failed attempt would leave 10.
        assertEquals(11, rows(board));

        // the author deletes them all elsewhere; a pull-down empties the list
        for (Map<String, Object> q : list("app/inquiry/lists", "bid", "402", "page", "1", "limit", "100")) {
            // Every question listed on board 402 with a limit of 100 is deleted with the author's
            // token, so the board has none left.
            post("app/my/del_inquiry", "user_token", token, "id", String.valueOf(q.get("id")));
        }
        pull.setRefreshing(true);
        settle(() -> !pull.isRefreshing());
        // A pull-down that returns no rows must clear the 11 old rows, not keep them.
        assertEquals(0, rows(board));
    }

    @Test
    public void aFailedPullDownOfTheExpertsStopsAndKeepsTheirRows() throws Exception {
        loginAs(USER);
        MainActivity main = consultTab();
        EventBus.getDefault().post(new Expertadvice(true));
        shadowOf(Looper.getMainLooper()).idle();
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.lv_view);
        ListView experts = pull.getRefreshableView();
        settle(() -> experts.getAdapter() != null && experts.getAdapter().getCount() > 0);
        // Advancing the looper three seconds lets timed work of the first load run out before the
        // row count is taken as the baseline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle(() -> !pull.isPullRefreshing());
        int count = experts.getAdapter().getCount();
        // One pull-down online first, then one offline; the offline one must end and leave the
        // baseline count unchanged.
        pullDown(pull);

        offline(true);
        try {
            pullDown(pull);
        } finally {
            offline(false);
        }
        // Measuring and laying out at 1080x1920 gives row 0 a real view to tap after the
        // refreshes.
        experts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        experts.layout(0, 0, 1080, 1920);
        assertEquals(count, experts.getAdapter().getCount());
        tapRow(experts, 0);
        // The kept rows must still work: tapping the first one opens ExpertsDetailActivity.
        assertEquals(ExpertsDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
