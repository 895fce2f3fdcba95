/*
 * Tests withdrawing points. A valid amount must lower the balance on the server and in the centre
 * and appear in the withdrawal record. Invalid amounts must each get their own toast and leave the
 * balance untouched. points() reads the balance from the test server, so the assertions compare
 * against stored state rather than against the screen.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;

import com.cyrirex.equipment.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ApplyDrawActivityTest extends MineTestCase {

    /**
     * Parses the integral field of RICH_USER's server record. It throws NumberFormatException if
     * that field is not a whole number.
     */
    private static int points() {
        return Integer.parseInt(server.user(RICH_USER).get("integral"));
    }

    @Test
    public void aGoodAmountLowersMyPointsAndShowsInTheWithdrawalRecord() throws Exception {
        loginAs(RICH_USER);
        int before = points();
        MyCenterActivity centre = start(MyCenterActivity.class);
        settleOn(centre, "积分 " + before);
        click(centre, R.id.ll_draw);
        ApplyDrawActivity draw = follow(ApplyDrawActivity.class);
        type(draw, R.id.et_draw, "150");

        click(draw, R.id.tv_sure);

        settle(draw::isFinishing);
        // Withdrawing 150 must lower the server balance by exactly 150, and the centre must then
        // show the new figure.
        assertEquals(before - 150, points());
        settleOn(centre, "积分 " + (before - 150));
        shadowOf(draw).clickMenuItem(R.id.integral_list);
        IntegralBillActivity record = follow(IntegralBillActivity.class);
        settleOn(record, "提现记录");
        settleOn(record, "申请提现 150 积分");
    }

    @Test
    public void belowOneHundredOrAboveMyPointsIsRefused() throws Exception {
        loginAs(RICH_USER);
        int before = points();
        // The score extra carries the balance the screen checks against. With it set to the
        // current points, before + 1 is the smallest amount that must be refused for lack of
        // balance.
        ApplyDrawActivity draw = start(ApplyDrawActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyDrawActivity.class).putExtra("score", String.valueOf(before)));

        // A lone dot is expected to count as no amount at all: it gets the empty-amount toast, not
        // the minimum-amount one.
        type(draw, R.id.et_draw, ".");
        click(draw, R.id.tv_sure);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 99 is the largest amount below the minimum of 100.
        type(draw, R.id.et_draw, "99");
        click(draw, R.id.tv_sure);
        assertEquals("提现积分不能小于100", ShadowToast.getTextOfLatestToast());
        type(draw, R.id.et_draw, String.valueOf(before + 1));
        click(draw, R.id.tv_sure);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // None of the three refusals may close the screen or spend any points.
        assertFalse(draw.isFinishing());
        assertEquals(before, points());
    }
}
