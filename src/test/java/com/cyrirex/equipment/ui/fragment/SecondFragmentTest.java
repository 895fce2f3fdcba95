package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.eventbus.Expertadvice;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryActivity;
import com.cyrirex.equipment.ui.inquiry.InquiryTestCase;
import com.cyrirex.equipment.ui.inquiry.SecondaryEquimentActivity;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class SecondFragmentTest extends InquiryTestCase {

    private static MainActivity consultTab() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("pos", 1));
    }

    private static ListView list(android.app.Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    @Test
    public void browseCategoriesSubCategoriesAndABoardsQuestions() throws Exception {
        loginAs(USER);
        post("Upload/ReleseInquiry", "uid", "7012", "bid", "101", "title", "盘车电流摆动", "content", "盘车时电流来回摆动。",
                "type", "1", "id", "", "img_url", "");
        MainActivity main = consultTab();
        ListView categories = list(main, R.id.lv_repository);
        settleOn(categories, "汽轮机");
        tapRow(categories, 0);

        SecondaryEquimentActivity sub = follow(SecondaryEquimentActivity.class);
        ListView boards = list(sub, R.id.lv_repository);
        settleOn(boards, "汽轮机本体");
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
        shadowOf(Looper.getMainLooper()).idle();
        ListView experts = list(main, R.id.lv_view);
        settle(() -> experts.getAdapter() != null && experts.getAdapter().getCount() > 0);
        shadowOf(experts).populateItems();
        int row = 0;
        while (!"刘芳".equals(((ExpertBean) experts.getAdapter().getItem(row)).getNametrue())) {
            row++;
        }
        experts.getChildAt(row).findViewById(R.id.iv_fouc).performClick();

        settle(() -> post("app/user/follow", "uid", "7012").toString().contains("刘工"));
    }
}
