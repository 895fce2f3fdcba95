/*
 * Robolectric tests of the paper lists: groups of a category, papers of a group, a paper's
 * details, reloading a list after the server's rows change, and paying points for a paid paper.
 * Screens are started by hand from the intents the previous screen asks for, and each test waits
 * for rows from the server before tapping them. Tests that edit the server's tables hold the
 * store's lock while doing so.
 */
package com.cyrirex.equipment.ui.room;

import android.content.Intent;
import android.view.ViewParent;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.inquiry.PayAnswerActivity;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PaperListActivityTest extends RoomTestCase {

    /**
     * Opens the papers of one group, filtered by states, and waits until at least one row view is
     * built.
     */
    private static ListView papers(String group, String states) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperListActivity.class)
                .putExtra("id", group).putExtra("states", states);
        return rowsOf(listIn(start(PaperListActivity.class, intent).getWindow().getDecorView()), 1);
    }

    /** Taps the paid paper in the list, then "pay 1 yuan" in the popup, and opens the payment screen it asks for. */
    private static PayAnswerActivity payFor(ListView list, String phone, String points) throws Exception {
        synchronized (store()) {
            liveUser(phone).put("integral", points);
        }
        assertEquals("安全生产法规专项", text(list.getChildAt(0), R.id.tv_name));
        tapRow(list, 0);
        tapText("付费1元考试");
        Intent pay = nextStarted();
        assertEquals("paper", pay.getStringExtra("type"));
        assertEquals("5", pay.getStringExtra("id"));
        PayAnswerActivity screen = start(PayAnswerActivity.class, pay);
        // Chooses ll_score and submits; callers wait for the outcome, since the server answers
        // asynchronously.
        click(screen, R.id.ll_score);
        click(screen, R.id.tv_commit);
        return screen;
    }

    @Test
    public void groupsOfACategoryThenPapersOfAGroupThenAPaper() throws Exception {
        loginNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperListOneActivity.class).putExtra("status", "2");
        // Status "2" must list at least two groups; the second group's papers are opened, and its
        // first paper, id 4, leads to the details screen.
        ListView groups = rowsOf(listIn(start(PaperListOneActivity.class, intent).getWindow().getDecorView()), 2);
        assertEquals("汽轮机运维", text(groups.getChildAt(0), R.id.tv_name));
        assertEquals("电气运维", text(groups.getChildAt(1), R.id.tv_name));

        tapRow(groups, 1);
        Intent opened = nextStarted();
        assertEquals(PaperListActivity.class.getName(), opened.getComponent().getClassName());
        ListView papers = rowsOf(listIn(start(PaperListActivity.class, opened).getWindow().getDecorView()), 1);
        assertEquals("电气倒闸操作测试", text(papers.getChildAt(0), R.id.tv_name));

        tapRow(papers, 0);
        Intent paper = nextStarted();
        assertEquals(PaperListDetailsActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("4", paper.getStringExtra("id"));
    }

    private static void pullDown(ListView list) {
        ViewParent pull = list.getParent();
        // The inner ListView sits some levels below the pull-to-refresh wrapper, so parents are
        // climbed until the wrapper is reached and its refresh is started.
        while (!(pull instanceof PullToRefreshListView)) {
            pull = pull.getParent();
        }
        ((PullToRefreshListView) pull).doPullRefreshing(true, 0);
    }

    @Test
    public void aReloadThatBringsNothingLeavesNoOldRowsToTap() throws Exception {
        loginNewUser();
        Map<String, String> paper = new LinkedHashMap<>();
        paper.put("pid", "90");
        paper.put("bid", "90");
        paper.put("states", "2");
        paper.put("name", "临时考卷");
        synchronized (store()) {
            rows("papers").add(paper);
        }
        // The temporary paper is listed, then removed from the table, so the reload must empty the
        // list rather than keep the old row.
        ListView papers = papers("90", "2");
        // the admin withdraws it
        synchronized (store()) {
            rows("papers").remove(paper);
        }
        pullDown(papers);
        waitUntil(() -> papers.getAdapter().getCount() == 0);

        ListView groups = rowsOf(listIn(start(PaperListOneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PaperListOneActivity.class).putExtra("status", "1")).getWindow().getDecorView()), 2);
        List<Map<String, String>> recruiting = new ArrayList<>();
        synchronized (store()) {
            for (Map<String, String> g : rows("paper_groups")) {
                if ("1".equals(g.get("states"))) {
                    recruiting.add(g);
                }
            }
            // Every group with states "1" is taken out, so the reloaded group list must come back
            // empty.
            rows("paper_groups").removeAll(recruiting);
        }
        try {
            pullDown(groups);
            waitUntil(() -> groups.getAdapter().getCount() == 0);
        } finally {
            synchronized (store()) {
                rows("paper_groups").addAll(0, recruiting);
            }
        }
    }

    @Test
    public void paidPaperOpensAfterPayingWithPoints() throws Exception {
        String phone = loginNewUser();
        ListView list = papers("5", "3");
        // Starting from 150 points, paying leaves 50, so this paper costs 100; the 99 points of
        // tooFewPointsIsRefused fall one short and stay unchanged.
        payFor(list, phone, "150");

        Intent paper = nextStarted();
        assertEquals(PaperListDetailsActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("5", paper.getStringExtra("id"));
        synchronized (store()) {
            assertEquals("50", liveUser(phone).get("integral"));
        }
        // the list it was paid from now marks it paid and opens it
        waitUntil(() -> {
            // Row views are rebuilt on each poll, because the adapter refreshes asynchronously and
            // Robolectric only makes row views when asked.
            shadowOf(list).populateItems();
            return "已付费".equals(text(list.getChildAt(0), R.id.tv_paid));
        });
        // Once paid, tapping the row opens paper 5 straight away, with no payment popup.
        tapRow(list, 0);
        assertEquals("5", nextStarted().getStringExtra("id"));
    }

    @Test
    public void tooFewPointsIsRefused() throws Exception {
        String phone = loginNewUser();
        PayAnswerActivity pay = payFor(papers("5", "3"), phone, "99");

        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        synchronized (store()) {
            assertEquals("99", liveUser(phone).get("integral"));
        }
    }
}
