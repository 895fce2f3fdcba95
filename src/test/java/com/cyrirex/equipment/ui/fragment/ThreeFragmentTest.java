/*
 * Robolectric tests of MainActivity's operations tab ("pos" 2). The tab has a header ViewPager of
 * three plans, an installers list behind tv_inquiry that pages from 10 to 12 rows, and an
 * equipment-for-sale list of 4 behind tv_rental with call and details buttons. Each test starts
 * through operations(), which makes a new user before starting the activity, then taps a tab and
 * waits for its first page through listTab. Calls are checked from the ACTION_CALL intent started
 * after the confirm sheet, and failed loads are produced with offline or failing around the step
 * that loads.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.huanxin.ChatTestSupport;
import com.cyrirex.equipment.ui.home.InformationContentActivity;
import com.cyrirex.equipment.ui.yunwei.MyEquipmentActivity;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ThreeFragmentTest extends ChatTestSupport {

    /** The operations tab, as MainActivity shows it for "pos" 2. */
    private static MainActivity operations() throws Exception {
        newUser();
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pos", 2));
    }

    /** Taps a list tab and waits for its first page. */
    private static ListView listTab(MainActivity main, int tab, int rows) throws Exception {
        click(main, tab);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_repository)).getRefreshableView();
        // The wait is on an exact count, so callers must pass the first page's size: 10 for the
        // installers, 4 for equipment for sale.
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        // Builds the row views so callers can reach rows through getChildAt.
        shadowOf(list).populateItems();
        return list;
    }

    /** Taps the row's phone, then "呼叫" in the sheet; returns the number dialled. */
    private static String call(ListView list, int row) throws Exception {
        list.getChildAt(row).findViewById(R.id.iv_phone).performClick();
        clickInDialog("呼叫");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number comes back as the intent's data, a tel: URI, and only after 呼叫 is chosen in
        // the sheet.
        return call.getDataString();
    }

    @Test
    public void aLoadThatFailsEndsThePullAndTheTabLoadsLater() throws Exception {
        MainActivity main = operations();
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.lv_repository);
        offline(true);
        try {
            click(main, R.id.tv_inquiry);
            // Waiting first for the pull to start and then for it to stop proves the spinner began
            // before checking that the failed load ended it.
            settle(pull::isPullRefreshing);
            settle(() -> !pull.isPullRefreshing());
        } finally {
            offline(false);
        }
        // Back online, the other tab still loads its 4 rows, so the failed load left the screen
        // usable.
        listTab(main, R.id.tv_rental, 4);
    }

    @Test
    public void aPullUpThatFailsIsAskedForAgainByTheNext() throws Exception {
        MainActivity main = operations();
        ListView list = listTab(main, R.id.tv_inquiry, 10);
        PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.lv_repository);
        // Scrolling to the last of 10 rows while requests fail makes the pull-up fail; the drag
        // below must ask for the same page again and reach 12.
        failing(() -> list.setSelection(9));
        shadowOf(list).populateItems();
        drag(pull, false);
        settle(() -> list.getAdapter().getCount() == 12);
    }

    @Test
    public void plansPageWithTheHeaderAndTryOpensMyEquipment() throws Exception {
        MainActivity main = operations();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // Three plan pages match the three dots in dotLayout. The header background follows the
        // page: picmaintenance1 for page 0, picmaintenance2 once page 1 is selected.
        assertEquals(3, pager.getAdapter().getCount());
        BitmapDrawable first = (BitmapDrawable) main.findViewById(R.id.fl).getBackground();
        assertEquals(R.mipmap.picmaintenance1, shadowOf(first.getBitmap()).getCreatedFromResId());
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.dotLayout)).getChildCount());

        pager.setCurrentItem(1);
        later(100);
        BitmapDrawable header = (BitmapDrawable) main.findViewById(R.id.fl).getBackground();
        assertEquals(R.mipmap.picmaintenance2, shadowOf(header.getBitmap()).getCreatedFromResId());

        ArrayList<View> tries = new ArrayList<>();
        // The 我要试试 button is found by its text across the pager's pages, and the first match is
        // tapped.
        pager.findViewsWithText(tries, "我要试试", View.FIND_VIEWS_WITH_TEXT);
        tries.get(0).performClick();
        assertEquals(MyEquipmentActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void installersPageOnPullUpAndCall() throws Exception {
        MainActivity main = operations();
        ListView list = listTab(main, R.id.tv_inquiry, 10);

        // Selecting row 9 of 10 reaches the end of the list and loads the next page; 12 rows means
        // that page brought 2.
        list.setSelection(9);
        later(1000);
        waitUntil(() -> list.getAdapter().getCount() == 12);

        // Back to the top so that, after populateItems, row 0 has a view to call from.
        list.setSelection(0);
        later(100);
        shadowOf(list).populateItems();
        assertEquals("tel:0105550001", call(list, 0));
    }

    @Test
    public void equipmentForSaleCallsTheSellerAndOpensDetails() throws Exception {
        MainActivity main = operations();
        // tapped while the installers' first load is still running
        later(1000);
        // Despite the installers load still running, the for-sale tab must settle on its own 4
        // rows.
        ListView list = listTab(main, R.id.tv_rental, 4);
        assertEquals("tel:13800001001", call(list, 0));

        list.getChildAt(1).findViewById(R.id.iv_look).performClick();
        Intent details = nextStarted();
        assertEquals(InformationContentActivity.class.getName(), details.getComponent().getClassName());
        // Row 1's iv_look opens InformationContentActivity with the detail URL of sale item 2 on
        // the server's base URL.
        assertEquals(server.baseUrl() + "app/maintenance/sale_detail/2", details.getStringExtra("contents"));
    }
}
