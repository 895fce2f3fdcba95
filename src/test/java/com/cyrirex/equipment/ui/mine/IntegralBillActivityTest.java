package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.http.ApiManager;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class IntegralBillActivityTest extends MineTestCase {

    @Test
    public void thePointsBillShowsWhatIEarned() throws Exception {
        String asker = newUser("13769000081", "老何");
        newMaintainer("13769000082", "小吕");
        String qid = ask("13769000081", "空预器漏风率高");
        post("app/my/take_reply", "id", answer("13769000082", qid, "检查密封片间隙。"), "thank", "", "user_token", asker);
        loginAs("13769000082");
        MyCenterActivity centre = start(MyCenterActivity.class);
        settleOn(centre, "积分 10");

        click(centre, R.id.ll_integral);

        IntegralBillActivity bill = follow(IntegralBillActivity.class);
        settleOn(bill, "积分账单");
        settleOn(bill, "回答被采纳 +10 积分");
        settleOn(bill, "增加");
    }

    @Test
    public void pullingPastTheEndTappingDuringAReloadOrAFailedReloadKeepTheBill() throws Exception {
        String asker = newUser("13769000083", "老邵");
        newMaintainer("13769000084", "小邹");
        String qid = ask("13769000083", "引风机轴承温度高");
        post("app/my/take_reply", "id", answer("13769000084", qid, "检查冷却水。"), "thank", "", "user_token", asker);
        loginAs("13769000084");
        IntegralBillActivity bill = start(IntegralBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralBillActivity.class).putExtra("type", "1"));
        PullToRefreshListView pull = (PullToRefreshListView) bill.findViewById(R.id.listview);
        settleOn(bill, "回答被采纳 +10 积分");

        drag(pull, false);
        settle(() -> !pull.isPullLoading());
        assertEquals(View.GONE, bill.findViewById(R.id.ll_tip1).getVisibility());

        drag(pull, true);
        touchRow(pull.getRefreshableView(), 0);
        settle(() -> !pull.isPullRefreshing());
        settleOn(bill, "回答被采纳 +10 积分");

        failing(() -> drag(pull, true));
        assertFalse(pull.isPullRefreshing());
        drag(pull, true);
        settleOn(bill, "回答被采纳 +10 积分");
    }

    /** A finger drags the list from its top to its bottom (a pull-down) or back up (a pull-up) and lets go. */
    static void drag(PullToRefreshListView view, boolean down) {
        float x = view.getWidth() / 2f;
        float from = down ? 5 : view.getHeight() - 5;
        float to = down ? view.getHeight() - 5 : 5;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** A finger taps the row at this position where it shows now, before the screen runs again. */
    static void touchRow(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Takes the step while the server answers with an error page, until the screen has told of the error. */
    static void failing(Step step) throws Exception {
        Field service = ApiManager.class.getDeclaredField("service");
        service.setAccessible(true);
        Object working = service.get(null);
        service.set(null, ApiManager.getService(server.baseUrl() + "down/"));
        int toasts = ShadowToast.shownToastCount();
        try {
            step.take();
            settle(() -> ShadowToast.shownToastCount() > toasts);
        } finally {
            service.set(null, working);
        }
    }

    interface Step {
        void take() throws Exception;
    }
}
