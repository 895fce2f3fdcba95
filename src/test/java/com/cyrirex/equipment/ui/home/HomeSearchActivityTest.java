/*
 * Robolectric test of HomeSearchActivity. Each keyword typed and submitted with the IME search
 * action must replace the results with only its own matches, and a keyword with none must swap the
 * list for the ll_empty view. titles() reads the titles currently shown, and the test waits on
 * them after each search.
 */
package com.cyrirex.equipment.ui.home;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class HomeSearchActivityTest extends HomeTestCase {

    private static void search(HomeSearchActivity screen, String word) {
        EditText field = screen.findViewById(R.id.et_search_name);
        field.setText(word);
        // IME_ACTION_SEARCH submits the word as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The titles the result list shows. */
    private static List<String> titles(HomeSearchActivity screen) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lv_view)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // A list with header or footer views hands out a HeaderViewListAdapter, so the wrapped
        // adapter is read to keep header rows from being cast to RepositoryBean. A null adapter
        // gives an empty list.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(((RepositoryBean) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void eachKeywordShowsOnlyItsOwnResultsAndNoneShowsTheEmptyView() throws Exception {
        logIn("13600000501");
        HomeSearchActivity screen = start(HomeSearchActivity.class);
        View list = screen.findViewById(R.id.lv_view);
        View empty = screen.findViewById(R.id.ll_empty);

        search(screen, "锅炉");
        waitUntil(() -> titles(screen).equals(Arrays.asList("锅炉氧化皮脱落的机理与预防", "锅炉低负荷调峰时氮氧化物控制")));

        search(screen, "变压器");
        waitUntil(() -> titles(screen).equals(Arrays.asList("变压器油色谱分析与故障判断")));

        search(screen, "燃气轮机");
        // A keyword with no match shows the empty view and hides the list.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        search(screen, "发电机");
        // A later keyword with matches must bring the list back, hide the empty view again, and
        // show 2 rows.
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
        waitUntil(() -> titles(screen).size() == 2);
    }
}
