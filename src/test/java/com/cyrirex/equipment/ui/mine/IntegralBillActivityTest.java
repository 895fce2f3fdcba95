/*
 * Earns points by having a maintainer's answer accepted through app/my/take_reply, which the tests
 * expect to be worth 10 points, and then checks the points bill. The first test reaches the bill
 * from the centre. The second starts the bill directly with type "1" and works its pull-to-refresh
 * list: loading more past the end, tapping a row during a reload, and a reload that fails. None of
 * these may lose the shown entry.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.view.View;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class IntegralBillActivityTest extends MineTestCase {

    @Test
    public void thePointsBillShowsWhatIEarned() throws Exception {
        String asker = newUser("13769000081", "老何");
        newMaintainer("13769000082", "小吕");
        String qid = ask("13769000081", "空预器漏风率高");
        // An empty thank string accepts the answer without a thank-you note.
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

        // drag(pull, false) pulls up for more. With a single entry there is no further page, and
        // the ll_tip1 area must stay hidden because the list is not empty.
        drag(pull, false);
        settle(() -> !pull.isPullLoading());
        assertEquals(View.GONE, bill.findViewById(R.id.ll_tip1).getVisibility());

        drag(pull, true);
        // A touch on a row while the refresh is running must not stop the refresh from finishing
        // or lose the entry.
        touchRow(pull.getRefreshableView(), 0);
        settle(() -> !pull.isPullRefreshing());
        settleOn(bill, "回答被采纳 +10 积分");

        // Inside failing(...) the reload is expected to fail. The refresh must stop rather than
        // keep spinning, and a normal pull afterwards must bring the entry back.
        failing(() -> drag(pull, true));
        assertFalse(pull.isPullRefreshing());
        drag(pull, true);
        settleOn(bill, "回答被采纳 +10 积分");
    }
}
