package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.eventbus.Expertadvice;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.ApiService;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryActivity;
import com.cyrirex.equipment.ui.inquiry.InquiryTestCase;
import com.cyrirex.equipment.ui.inquiry.SecondaryEquimentActivity;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SecondFragmentTest extends InquiryTestCase {

    private static MainActivity consultTab() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("pos", 1));
    }

    private static ListView list(android.app.Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    /** Sends the app's requests through this service; one for a port where nothing listens is a network that is down. */
    private static void serve(ApiService service) throws Exception {
        Field field = ApiManager.class.getDeclaredField("service");
        field.setAccessible(true);
        field.set(null, service);
    }

    @Test
    public void categoriesThatFailToLoadEndThePullAndRetryLoadsThem() throws Exception {
        loginAs(USER);
        ApiService online = ApiManager.getService();
        serve(ApiManager.getService("http://127.0.0.1:1/"));
        MainActivity main = consultTab();
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.lv_repository);
        try {
            settle(() -> "没有网络".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(pull.isPullRefreshing());
        } finally {
            serve(online);
        }
        View page = pull;
        while (page.findViewById(R.id.btn_retry) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.btn_retry).performClick();
        settleOn(pull.getRefreshableView(), "汽轮机");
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
