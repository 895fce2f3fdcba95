/*
 * Checks that tapping the first city row closes the city picker with result code 1001 and that
 * row's item as the city extra.
 */
package com.cyrirex.equipment.ui.mine;

import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.login.CitySelectActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CitySelectActivityTest extends MineTestCase {

    @Test
    public void aCityPickedFromTheListIsReturned() throws Exception {
        CitySelectActivity select = start(CitySelectActivity.class);
        ListView list = (ListView) select.findViewById(R.id.lv_city);
        settleOn(select, "城市选择");

        row(list, 0).findViewById(R.id.colleague_layout).performClick();

        assertTrue(select.isFinishing());
        assertEquals(1001, shadowOf(select).getResultCode());
        // The returned city is compared with the adapter's own item 0, so the test does not depend
        // on which city the list puts first.
        assertEquals(list.getAdapter().getItem(0), shadowOf(select).getResultIntent().getStringExtra("city"));
    }
}
