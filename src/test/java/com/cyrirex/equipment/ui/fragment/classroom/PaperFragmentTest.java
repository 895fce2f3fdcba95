/*
 * Robolectric tests of the papers tab (MainActivity "pos" 4), a list of three rows: a recruitment
 * head row, an operations group and a paid group. The first test checks each row's texts and where
 * each tap leads, including that only a paid paper brings up the 付费1元考试 window. The second calls
 * the adapter's getView with rows from other groups as convertView, to check that a reused row
 * shows its own group's papers. In between, paidPapers moves the paid papers 5 and 6 to other
 * states, and they are put back in finally.
 */
package com.cyrirex.equipment.ui.fragment.classroom;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.room.PaperListDetailsActivity;
import com.cyrirex.equipment.ui.room.PaperListOneActivity;
import com.cyrirex.equipment.ui.room.RoomTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class PaperFragmentTest extends RoomTestCase {

    @Test
    public void recruitmentOperationsAndPaidPapers() throws Exception {
        loginNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pos", 4);
        MainActivity main = start(MainActivity.class, intent);
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        ListView list = rowsOf(listIn(tab), 3);
        View head = list.getChildAt(0);
        assertEquals("运行值班员笔试", text(head, R.id.tv_peaker));
        assertEquals("运维测试", text(list.getChildAt(1), R.id.title));
        assertEquals("汽轮机日常巡检测试", text(list.getChildAt(1), R.id.introduce1));
        assertEquals("电气倒闸操作测试", text(list.getChildAt(1), R.id.introduce2));
        assertEquals("收费测试", text(list.getChildAt(2), R.id.title));
        assertEquals("安全生产法规专项", text(list.getChildAt(2), R.id.introduce1));

        head.findViewById(R.id.root_view).performClick();
        Intent paper = nextStarted();
        assertEquals(PaperListDetailsActivity.class.getName(), paper.getComponent().getClassName());
        // The head row opens paper 1; the paid row's more button opens the group list with status
        // "3".
        assertEquals("1", paper.getStringExtra("id"));
        list.getChildAt(2).findViewById(R.id.more).performClick();
        Intent groups = nextStarted();
        assertEquals(PaperListOneActivity.class.getName(), groups.getComponent().getClassName());
        assertEquals("3", groups.getStringExtra("status"));

        // The operations group's second paper (id 4) opens at once with no payment window, while
        // the paid group's first paper brings that window up.
        list.getChildAt(1).findViewById(R.id.ll_test2).performClick();
        assertEquals("4", nextStarted().getStringExtra("id"));
        assertNull(windowText("付费1元考试"));
        list.getChildAt(2).findViewById(R.id.ll_test1).performClick();
        assertNotNull(windowText("付费1元考试"));
    }

    @Test
    public void aRowReusedFromAnEmptyOrFullerGroupShowsItsOwnPapers() throws Exception {
        loginNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pos", 4);
        try {
            // With both paid papers in state 9 the paid group has none, so its row hides root_view
            // (GONE).
            paidPapers("9", "9");
            MainActivity main = start(MainActivity.class, intent);
            PaperFragment tab = (PaperFragment) main.getSupportFragmentManager().findFragmentByTag("tab4");
            ListView list = rowsOf(listIn(tab.getView()), 3);
            ListAdapter rows = list.getAdapter();
            View emptyGroup = rows.getView(2, null, list);
            assertEquals(View.GONE, emptyGroup.findViewById(R.id.root_view).getVisibility());
            // Passing the GONE row as convertView checks that reuse sets root_view back to VISIBLE
            // and rewrites introduce2.
            View operations = rows.getView(1, emptyGroup, list);
            assertEquals(View.VISIBLE, operations.findViewById(R.id.root_view).getVisibility());
            assertEquals("电气倒闸操作测试", text(operations, R.id.introduce2));

            paidPapers("9", "3");
            // With paper 6 back in state 3 the paid group has one paper; loadData refetches, and
            // the wait builds a fresh row until its first entry shows that paper.
            tab.loadData();
            waitUntil(() -> "特种设备安全管理专项".equals(text(rows.getView(2, null, list), R.id.introduce1)));
            View onePaid = rows.getView(2, operations, list);
            // Reusing the full operations row for a one-paper group must hide ll_test2 (INVISIBLE)
            // rather than keep the old second paper.
            assertEquals(View.INVISIBLE, onePaid.findViewById(R.id.ll_test2).getVisibility());
        } finally {
            paidPapers("3", "3");
        }
    }

    /** Moves the two paid papers (5 and 6) to these states, as an admin withdraws or restores them. */
    private static void paidPapers(String five, String six) throws Exception {
        // The shared rows are changed under the store lock.
        synchronized (store()) {
            row("papers", "pid", "5").put("states", five);
            row("papers", "pid", "6").put("states", six);
        }
    }
}
