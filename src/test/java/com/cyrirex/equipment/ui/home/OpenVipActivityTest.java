/*
 * Checks that the membership plan screen loads its plans, shows each plan's price and purchase
 * image, and that tapping a plan starts the payment screen with that plan's values. A user is
 * logged in first, then the screen is started, and the test waits for the plans to load before
 * asserting.
 */
package com.cyrirex.equipment.ui.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.inquiry.PayAnswerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OpenVipActivityTest extends HomeTestCase {

    /**
     * Reads a TextView's current text by id; the cast throws ClassCastException if the id names
     * another kind of view.
     */
    private static String text(OpenVipActivity vip, int id) {
        return ((TextView) vip.findViewById(id)).getText().toString();
    }

    @Test
    public void plansAreShownAndOneIsPaidFor() throws Exception {
        logIn("13600000401");
        OpenVipActivity vip = start(OpenVipActivity.class);

        // Plan data arrives asynchronously, so the test polls until the quarter title is filled in
        // before reading the other fields.
        waitUntil(() -> "季度会员".equals(text(vip, R.id.title_quarter)));
        assertEquals("月度会员", text(vip, R.id.title_month));
        assertEquals("80", text(vip, R.id.post_quarter));
        assertEquals("298", text(vip, R.id.post_year));
        assertEquals("到期日期:", text(vip, R.id.tv_name));
        for (int plan : new int[]{R.id.iv_month, R.id.iv_quarter, R.id.iv_year}) {
            BitmapDrawable open = (BitmapDrawable) ((ImageView) vip.findViewById(plan)).getDrawable();
            // getCreatedFromResId compares the resource each bitmap was decoded from, not its
            // pixels, so all three plan images must come from the openx mipmap.
            assertEquals(R.mipmap.openx, shadowOf(open.getBitmap()).getCreatedFromResId());
        }

        click(vip, R.id.iv_quarter);
        Intent pay = nextStarted();
        assertEquals(PayAnswerActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("vip", pay.getStringExtra("type"));
        assertEquals("80", pay.getStringExtra("postage"));
        // The pay screen gets the quarter plan's postage, the same "80" shown above, together with
        // a paytime of 2.
        assertEquals(2, pay.getIntExtra("paytime", 0));
    }
}
