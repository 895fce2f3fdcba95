/*
 * Covers the two equipment pickers. The single picker, started with type "0", lists top
 * categories; after a tap it reloads the same list with that category's sub-categories, and
 * tapping one finishes with RESULT_OK, the category name and the chosen item. One test adds a
 * category row straight into the server's store through reflection and removes it again
 * afterwards. The multi-select picker returns the chosen ids under its own result code.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Specialequipment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EquipmentSelectionActivityTest extends InquiryTestCase {

    @Test
    public void pickACategoryThenItsSubCategory() throws Exception {
        EquipmentSelectionActivity picker = start(EquipmentSelectionActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), EquipmentSelectionActivity.class).putExtra("type", "0"));
        ListView list = (ListView) picker.findViewById(R.id.lv_repository);
        tapRow(list, 1);
        // The same list is reused for the second level, so the test waits for a sub-category's
        // text before tapping again. A tap made earlier would land on a top-level row.
        settleOn(list, "励磁系统");
        tapRow(list, 2);

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // "name" is the parent category picked first, while "data" holds the sub-category with id
        // "203".
        assertEquals("发电机", result.getStringExtra("name"));
        assertEquals("203", ((Specialequipment) result.getSerializableExtra("data")).getId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCategoryWithoutSubCategoriesShowsAnEmptyList() throws Exception {
        // The server's private store field and its table method are reached by reflection to add a
        // category row that is not in the seed data.
        Field f = StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        Method table = store.getClass().getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        List<Map<String, String>> types = (List<Map<String, String>>) table.invoke(store, "equip_types");
        Map<String, String> motor = new LinkedHashMap<>();
        motor.put("id", "5");
        // The row is appended after the existing top-level rows and tapped at position 4 below. No
        // table row names it as a parent, so its sub-list must come back empty.
        motor.put("bid", "0");
        motor.put("rid", "5");
        motor.put("name", "电动机");
        motor.put("img", "");
        motor.put("del", "0");
        // Both the insertion and the removal lock on store, so they are ordered against any other
        // code that synchronizes on that object.
        synchronized (store) {
            types.add(motor);
        }
        try {
            EquipmentSelectionActivity picker = start(EquipmentSelectionActivity.class, new Intent(
                    RuntimeEnvironment.getApplication(), EquipmentSelectionActivity.class).putExtra("type", "0"));
            ListView list = (ListView) picker.findViewById(R.id.lv_repository);
            tapRow(list, 4);
            settle(() -> list.getCount() == 0);
        } finally {
            synchronized (store) {
                types.remove(motor);
            }
        }
    }

    @Test
    public void pickSeveralFields() throws Exception {
        // The picker is started with total set to 2, and exactly two rows are tapped before
        // saving.
        EquipmentSelection2Activity picker = start(EquipmentSelection2Activity.class, new Intent(
                RuntimeEnvironment.getApplication(), EquipmentSelection2Activity.class).putExtra("total", 2));
        ListView list = (ListView) picker.findViewById(R.id.listview);
        tapRow(list, 0);
        tapRow(list, 1);
        click(picker, R.id.tv_sava);

        // Saving ends with result code 102, and the callbackid list holds one entry for each
        // tapped row.
        assertEquals(102, shadowOf(picker).getResultCode());
        assertEquals(2, shadowOf(picker).getResultIntent().getStringArrayListExtra("EquipmentSelectActivity.callbackid").size());
    }
}
