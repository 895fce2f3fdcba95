/*
 * Drives the equipment flow of the personal centre through the app's own screens. A new user picks
 * an equipment kind in the selection screen, attaches a photo that goes through the crop screen,
 * and types a status. The user then opens the entry from the centre's list, edits its status from
 * the detail screen and deletes it through a confirmation dialog. Each screen is reached by
 * following the intent that the previous click started, so the steps must run in this order. The
 * last check reads the user's equipment list back from the server, so the deletion is checked
 * there as well as on screen.
 */
package com.cyrirex.equipment.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelectionActivity;
import com.cyrirex.equipment.ui.login.CropPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddEquimentActivityTest extends MineTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void myEquipmentIsAddedShownEditedAndDeletedFromTheCentre() throws Exception {
        String phone = "13769000101";
        newUser(phone, "老曹");
        MyCenterActivity centre = start(MyCenterActivity.class);
        settleOn(centre, "您还没有添加设备哦~");
        click(centre, R.id.tv_add_equipment);
        AddEquimentActivity add = follow(AddEquimentActivity.class);
        click(add, R.id.ll_equiment_selete);
        // The list's contents change after the first tap. Waiting until row 0 holds the item with
        // id 101 keeps the second tap from landing on the old row.
        pick(add, EquipmentSelectionActivity.class, kinds -> {
            ListView list = (ListView) kinds.findViewById(R.id.lv_repository);
            tapRow(list, 0);
            settle(() -> "101".equals(((com.cyrirex.equipment.bean.Specialequipment) list.getItemAtPosition(0)).getId()));
            tapRow(list, 0);
        });
        // Writes a real 60×40 PNG into the cache directory so that the Uri returned as the camera
        // result points at an image that can be decoded.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pump.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(add, R.id.iv_equiment_image);
        clickInDialog(add.getString(R.string.camera));
        // The camera choice starts an activity. Answering that started intent with RESULT_OK and
        // the file's Uri is what leads the add screen on to the crop screen picked next.
        shadowOf(add).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        pick(add, CropPhotoActivity.class, crop -> shadowOf(crop).clickMenuItem(R.id.action_commit));
        type(add, R.id.ed_equiment_status, "2号机，运行正常");

        shadowOf(add).clickMenuItem(R.id.action_commit);

        settle(add::isFinishing);
        ListView mine = (ListView) centre.findViewById(R.id.lv_equipment);
        // The centre row is expected to show the kind and the equipment name joined by a dash.
        settleOn(centre, "汽轮机-汽轮机本体");
        row(mine, 0).findViewById(R.id.root_view).performClick();
        EquimentDetailActivity detail = follow(EquimentDetailActivity.class);
        assertEquals("汽轮机本体", text(detail, R.id.equiment_name));
        assertEquals("2号机，运行正常", text(detail, R.id.equiment_content));
        // In the detail screen the commit menu item opens the add screen again, this time for
        // editing the same entry.
        shadowOf(detail).clickMenuItem(R.id.action_commit);
        AddEquimentActivity edit = follow(AddEquimentActivity.class);
        type(edit, R.id.ed_equiment_status, "2号机，轴承异响");
        shadowOf(edit).clickMenuItem(R.id.action_commit);
        settle(edit::isFinishing);
        settleOn(centre, "2号机，轴承异响");

        // Only row 0 is deleted and the list must then be empty, so the edit above must not have
        // added a second entry.
        row(mine, 0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the positive button queued before the screen and
        // the server are checked.
        shadowOf(Looper.getMainLooper()).idle();

        settleOn(centre, "您还没有添加设备哦~");
        // loginAs supplies the user token for the direct server query. The data.list of my_equip
        // must be empty after the delete.
        List<Object> left = (List<Object>) ((Map<String, Object>) post("app/my/my_equip", "user_token",
                loginAs(phone)).get("data")).get("list");
        assertTrue(left.isEmpty());
    }
}
