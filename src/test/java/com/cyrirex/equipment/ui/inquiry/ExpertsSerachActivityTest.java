/*
 * Tests the search screen, which holds an experts page and a questions page as fragments. search
 * types the text, fires the editor's search action and returns the ListView inside the matching
 * fragment's pull-to-refresh list. The tests then wait for results and check which screen a tapped
 * row starts, and with which id. The last test takes the network offline and checks that both
 * pages stop their refresh spinners.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.fragment.ExpertsFrament;
import com.cyrirex.equipment.ui.fragment.IssueFrament;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExpertsSerachActivityTest extends InquiryTestCase {

    /**
     * type chooses the starting page, "expert" or "inquiry" as used below.
     */
    private static ExpertsSerachActivity open(String type) {
        return start(ExpertsSerachActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExpertsSerachActivity.class).putExtra("type", type));
    }

    /** The result list of the experts or questions page, once the search has been sent. */
    private static ListView search(ExpertsSerachActivity search, String text, Class<? extends Fragment> page) {
        // onEditorAction with IME_ACTION_SEARCH delivers the action as the keyboard's search key
        // would, so no button is needed.
        type(search, R.id.et_search_name, text);
        ((EditText) search.findViewById(R.id.et_search_name)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return page(search, page);
    }

    /** The result list of the experts or questions page. */
    private static ListView page(ExpertsSerachActivity search, Class<? extends Fragment> page) {
        // Fragments are matched by class, not by tag or position, and the first one of that class
        // is used.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // getRefreshableView returns the plain ListView held inside the
                // PullToRefreshListView.
                return ((PullToRefreshListView) f.getView().findViewById(R.id.lv_view)).getRefreshableView();
            }
        }
        // Throws when no fragment of that class is attached yet, so the activity must already be
        // started.
        throw new AssertionError("no page " + page);
    }

    @Test
    public void searchExpertsThenOpenOne() throws Exception {
        loginAs(USER);
        ExpertsSerachActivity search = open("expert");
        ListView list = search(search, "变压器", ExpertsFrament.class);
        // Searching "变压器" among experts must give exactly one row, which opens the expert detail
        // with uid "7004".
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        tapRow(list, 0);

        Intent opened = nextStarted();
        assertEquals(ExpertsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7004", opened.getStringExtra("uid"));
    }

    @Test
    public void searchQuestionsThenOpenOne() throws Exception {
        loginAs(USER);
        ExpertsSerachActivity search = open("inquiry");
        ListView list = search(search, "结焦", IssueFrament.class);
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        tapRow(list, 0);

        Intent opened = nextStarted();
        assertEquals(ExpertsInquiryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The expected id is looked up on the server by title, so the check does not depend on
        // seeded ids.
        assertEquals(String.valueOf(question("锅炉结焦严重").get("id")), opened.getStringExtra("id"));
    }

    @Test
    public void bothPagesStopTheirSpinnersWhenTheNetworkIsDown() throws Exception {
        loginAs(USER);
        // The finally block turns the network back on even when an assertion fails, so later tests
        // are not left offline.
        offline(true);
        try {
            ExpertsSerachActivity search = open("expert");
            // 600 ms of main-looper time lets both pages start their first load, so both spinners
            // are running before the failure is awaited.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The inner ListView's parent is the PullToRefreshListView whose refreshing state is
            // checked.
            PullToRefreshListView experts = (PullToRefreshListView) page(search, ExpertsFrament.class).getParent();
            PullToRefreshListView questions = (PullToRefreshListView) page(search, IssueFrament.class).getParent();
            assertTrue(experts.isPullRefreshing() && questions.isPullRefreshing());
            // Both spinners must stop once the failed requests have reported back.
            settle(() -> !experts.isPullRefreshing() && !questions.isPullRefreshing());
        } finally {
            offline(false);
        }
    }
}
