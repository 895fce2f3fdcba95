/*
 * Robolectric tests of the equipment form: each field row opens EquipmentActivity, the items
 * tapped there are handed back to the form as its activity result, and the count is typed in. A
 * filled form's commit shows a popup and the form closes two seconds later; an unpicked field or
 * an empty count is refused with a toast and the form stays open.
 */
package com.cyrirex.equipment.ui.yunwei;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.huanxin.ChatTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyEquipmentActivityTest extends ChatTestSupport {

    /** Taps the row, picks the items in the EquipmentActivity it opens and hands the result back. */
    private static void pick(MyEquipmentActivity form, int row, String... items) throws Exception {
        click(form, row);
        Intent request = nextStarted();
        EquipmentActivity picker = start(EquipmentActivity.class, request);
        ListView list = (ListView) picker.findViewById(R.id.lv_repository);
        for (String item : items) {
            int position = 0;
            // Searches the adapter upward from position 0 for the item equal to the wanted text.
            while (!item.equals(list.getAdapter().getItem(position))) {
                position++;
            }
            tapRow(list, position);
        }
        // The picker must be finishing after the taps; Robolectric does not pass results between
        // activities started by hand, so its result is given to the form directly.
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static MyEquipmentActivity filledForm(String count) throws Exception {
        newUser();
        MyEquipmentActivity form = start(MyEquipmentActivity.class);
        pick(form, R.id.ll_fdtype, "煤机");
        pick(form, R.id.ll_type, "锅炉", "磨煤机");
        pick(form, R.id.ll_capacity, "600 MW");
        pick(form, R.id.ll_content, "轴承");
        type(form, R.id.et_num, count);
        return form;
    }

    @Test
    public void registersEquipmentForMaintenance() throws Exception {
        MyEquipmentActivity form = filledForm("2");
        // The two items picked for ll_type are shown joined by a hyphen.
        assertEquals("锅炉-磨煤机", ((android.widget.TextView) form.findViewById(R.id.tv_equipmenttype)).getText().toString());
        click(form, R.id.tv_commit);

        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(done.getContentView().findViewById(R.id.tv_knowe));
        // Advances two seconds, after which the form must have closed itself.
        later(2000);
        assertTrue(form.isFinishing());
    }

    @Test
    public void unpickedFieldOrEmptyCountIsRefused() throws Exception {
        newUser();
        MyEquipmentActivity empty = start(MyEquipmentActivity.class);
        click(empty, R.id.tv_commit);
        assertEquals("请选择设备类型", ShadowToast.getTextOfLatestToast());

        MyEquipmentActivity form = filledForm("");
        click(form, R.id.tv_commit);
        assertEquals("请输入设备的具体数量", ShadowToast.getTextOfLatestToast());
        later(2000);
        assertFalse(form.isFinishing());
    }
}
