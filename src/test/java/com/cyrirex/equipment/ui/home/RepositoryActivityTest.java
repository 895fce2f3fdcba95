/*
 * Checks the knowledge library screen: its category tabs, the article list in the fragment under
 * fl_container, switching category by tab or through the equipment picker, and that taps on
 * articles reach the adapter's click listener. titles lays out the fragment's RecyclerView at a
 * fixed size so its rows exist, then reads each row's title. The tests poll titles until the
 * asynchronously loaded list matches what they expect.
 */
package com.cyrirex.equipment.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.HomeLvRecycAdapter;
import com.cyrirex.equipment.ui.fragment.RepositoryFragment;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelectionActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RepositoryActivityTest extends HomeTestCase {

    /**
     * A RecyclerView creates no child rows until it is measured and laid out. An exact 1080x1920
     * pass makes the visible rows exist so getChildAt can reach them.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The titles of the article list now shown. */
    private static List<String> titles(RepositoryActivity screen) {
        RepositoryFragment page = (RepositoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        List<String> titles = new ArrayList<>();
        // Returns an empty list while the fragment or its RecyclerView is not yet created, so
        // polling callers keep waiting instead of throwing.
        if (page == null || page.recycler_view == null) {
            return titles;
        }
        layOut(page.recycler_view);
        // Only attached children are read, so the result holds the rows that fit in the 1920-pixel
        // layout, not necessarily every adapter item.
        for (int i = 0; i < page.recycler_view.getChildCount(); i++) {
            titles.add(((TextView) page.recycler_view.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void eachCategoryShowsItsArticlesAndAPickedOneIsShown() throws Exception {
        logIn("13600000601");
        RepositoryActivity screen = start(RepositoryActivity.class);
        RecyclerView tabs = screen.findViewById(R.id.id_recyclerview);
        // All four category tabs must be loaded before the first category's two articles are
        // checked.
        waitUntil(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 4);
        waitUntil(() -> titles(screen).equals(Arrays.asList("汽轮机振动超标的常见原因与处理", "汽轮机旁路系统的检查与维护")));

        // Laying the tab list out creates the view holder for position 1; without it,
        // findViewHolderForAdapterPosition would find no attached holder.
        layOut(tabs);
        tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_tab).performClick();
        waitUntil(() -> titles(screen).equals(Arrays.asList("发电机定子绕组端部松动的防范措施", "发电机氢气湿度偏高的处理方法")));

        click(screen, R.id.iv_add);
        Intent pick = nextStarted();
        assertEquals(EquipmentSelectionActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked for type "3". The picker screen is then really started with that
        // same intent, and its result is copied back to the library screen.
        assertEquals("3", pick.getStringExtra("type"));
        EquipmentSelectionActivity picker = start(EquipmentSelectionActivity.class, pick);
        // Tapping row 2 of the picker chooses the category whose two articles are expected next.
        tapRow(picker.findViewById(R.id.lv_repository), 2);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> titles(screen).equals(Arrays.asList("锅炉氧化皮脱落的机理与预防", "锅炉低负荷调峰时氮氧化物控制")));

        // a page made for another category, as a second tab would be, leaves this one's list its own
        RepositoryFragment.newInstance("1");
        // The fragment just built is discarded. The refresh below acts on the attached fragment,
        // whose reloaded titles must still be those of the picked category.
        SwipeToLoadLayout pull = ((RepositoryFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fl_container)).swipe_load_layout;
        pull.setRefreshing(true);
        // Polls until the refresh ends before the titles are read.
        waitUntil(() -> !pull.isRefreshing());
        assertEquals(Arrays.asList("锅炉氧化皮脱落的机理与预防", "锅炉低负荷调峰时氮氧化物控制"), titles(screen));
    }

    @Test
    public void aTappedArticleGoesToTheListenerTheListRegistered() throws Exception {
        logIn("13600000602");
        RepositoryActivity screen = start(RepositoryActivity.class);
        waitUntil(() -> titles(screen).size() == 2);
        RecyclerView articles = ((RepositoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_container)).recycler_view;
        // The listener set on the adapter replaces any earlier one. The click below must reach it
        // with the row's adapter position.
        List<Integer> tapped = new ArrayList<>();
        ((HomeLvRecycAdapter) articles.getAdapter()).setOnItemClickListener((view, position) -> tapped.add(position));

        // Clicking ll_root of the second row must deliver position 1, exactly once.
        articles.getChildAt(1).findViewById(R.id.ll_root).performClick();
        assertEquals(Arrays.asList(1), tapped);
    }
}
