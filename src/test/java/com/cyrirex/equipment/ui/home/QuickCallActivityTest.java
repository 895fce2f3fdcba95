/*
 * Drives the quick repair request screen: choosing equipment through the picker's result, adding a
 * photo from the album, typing a description and sending it. A blank description must be refused.
 * Results of started activities are handed back with shadowOf(...).receiveResult, which calls the
 * screen's onActivityResult as if the started screen had finished.
 */
package com.cyrirex.equipment.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelectionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class QuickCallActivityTest extends HomeTestCase {

    @Test
    public void repairRequestWithTypeAndPhotoIsSent() throws Exception {
        logIn("13600000201");
        QuickCallActivity call = start(QuickCallActivity.class);

        click(call, R.id.ll_type);
        Intent pick = nextStarted();
        assertEquals(EquipmentSelectionActivity.class.getName(), pick.getComponent().getClassName());
        Specialequipment boiler = new Specialequipment();
        boiler.id = "31";
        boiler.name = "省煤器";
        // The picker result carries the chosen sub-item as the serializable "data" extra and the
        // parent category as "name". The label below joins them with a hyphen, so "锅炉" and "省煤器"
        // give "锅炉-省煤器".
        shadowOf(call).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", boiler).putExtra("name", "锅炉"));
        assertEquals("锅炉-省煤器", ((android.widget.TextView) call.findViewById(R.id.tv_equipment_name)).getText().toString());

        GridView grid = call.findViewById(R.id.gv_image);
        // Clicking position 0 of the image grid must launch the album picker. After one photo is
        // returned, the adapter count rises to 2.
        grid.performItemClick(null, 0, 0);
        Intent album = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leak.png");
        // Writes a short file so that the Uri returned to the screen names a file that exists.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(call).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, grid.getAdapter().getCount());

        type(call, R.id.et_content, "省煤器管排泄漏，炉膛负压波动");
        click(call, R.id.tv_send);
        // The request is sent in the background, so the test polls first for the success toast and
        // then for the screen finishing.
        waitUntil(() -> "报修已提交，客服将尽快与您联系".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(call::isFinishing);
    }

    @Test
    public void emptyDescriptionIsRefused() throws Exception {
        logIn("13600000202");
        QuickCallActivity call = start(QuickCallActivity.class);
        // Whitespace-only text counts as empty. The screen shows the prompt toast, stays open and
        // starts no other activity.
        type(call, R.id.et_content, "   ");
        click(call, R.id.tv_send);
        assertEquals("请描述设备的故障情况", ShadowToast.getTextOfLatestToast());
        assertFalse(call.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
