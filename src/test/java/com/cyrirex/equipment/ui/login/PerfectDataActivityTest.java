/*
 * Covers completing a profile after registration, where flag 1 is the ordinary-user form and flag
 * 2 is the maintainer form, and checks the server's user record. loggedIn must run before
 * pickAvatarFromAlbum, because it stores the phone that the avatar step polls the server with.
 * Avatar, sex, city and equipment are chosen through dialogs and child pickers. Other tests check
 * the ordering rules for the start and stop months, cropping a camera photo after the screen is
 * recreated, and the picker's page titles.
 */
package com.cyrirex.equipment.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelection2Activity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.cityselete.CityBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PerfectDataActivityTest extends AppTestCase {
    /**
     * Set by loggedIn and read by pickAvatarFromAlbum's wait; it stays null in tests that skip
     * loggedIn.
     */
    private String phone;

    /** A new account that has just chosen its role, logged in on this device. */
    private void loggedIn(String phone) throws Exception {
        this.phone = phone;
        // An account made with register has no role yet, so login leads to role selection.
        // nextStarted consumes that intent, so later checks see only the activities the profile
        // screen starts.
        register(phone, "123456");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        nextStarted();
    }

    private static PerfectDataActivity open(int flag) {
        return start(PerfectDataActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PerfectDataActivity.class).putExtra("flag", flag));
    }

    private void pickAvatarFromAlbum(final PerfectDataActivity profile) throws Exception {
        // A real 400x300 PNG is written to the cache dir, so the Uri returned as the album result
        // points at a readable image for the crop step.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(profile, R.id.iv_headimage);
        // The dialog item with the camera string opens an ACTION_GET_CONTENT request, as the next
        // assert checks.
        clickInDialog(profile.getString(R.string.camera));
        Intent album = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The file Uri is fed back by hand as the album's answer to that request.
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        pick(profile, CropPhotoActivity.class, crop -> shadowOf(crop).clickMenuItem(R.id.action_commit));
        // The upload is done once the server's record for this phone holds a non-empty thumb.
        waitUntil(() -> server.user(phone).get("thumb").length() > 0);
    }

    private void pickSexAndCity(PerfectDataActivity profile) throws Exception {
        type(profile, R.id.et_nicket, "老王");
        click(profile, R.id.ll_sex);
        clickInDialog("男");
        click(profile, R.id.ll_city);
        pick(profile, CitySelect2Activity.class, city -> {
            // Row 2 of the province list is tapped, and the wait makes sure the list has switched
            // to its cities (first row 广州市) before row 1 is tapped. The test later expects the
            // stored city code 4403.
            ListView list = (ListView) city.findViewById(R.id.lv_city);
            tapRow(list, 2);
            waitUntil(() -> "广州市".equals(((CityBean) list.getItemAtPosition(0)).jgmc));
            tapRow(list, 1);
        });
    }

    @Test
    public void ordinaryUserCompletesProfile() throws Exception {
        loggedIn("13500000001");
        PerfectDataActivity profile = open(1);
        pickAvatarFromAlbum(profile);
        pickSexAndCity(profile);
        click(profile, R.id.ll_attention_equipment);
        // Row 0 of the attention-equipment list is picked; it is later stored as plant "1".
        pick(profile, EquipmentSelection2Activity.class, equipment -> tapRow((ListView) equipment.findViewById(R.id.listview), 0));

        click(profile, R.id.tv_complete);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(profile.isFinishing());
        Map<String, String> user = server.user(phone);
        assertEquals("老王", user.get("nickname"));
        // Choosing 男 in the sex dialog is stored as "1".
        assertEquals("1", user.get("sex"));
        assertEquals("4403", user.get("city"));
        assertEquals("1", user.get("plant"));
        assertEquals("0", user.get("type"));
        assertFalse(GlobalParams.isComplete(profile));
    }

    @Test
    public void userMustPickAttentionEquipment() throws Exception {
        loggedIn("13500000002");
        PerfectDataActivity profile = open(1);
        pickAvatarFromAlbum(profile);
        pickSexAndCity(profile);

        click(profile, R.id.tv_complete);

        assertEquals("请选择关注设备", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void maintainerCompletesProfile() throws Exception {
        loggedIn("13500000003");
        PerfectDataActivity profile = open(2);
        pickAvatarFromAlbum(profile);
        pickSexAndCity(profile);
        // Dates are built from the current year, so the month pickers and the asserts stay
        // relative to it.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        fillMaintainerWork(profile, year);

        click(profile, R.id.tv_sava);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Map<String, String> user = server.user(phone);
        assertEquals("1", user.get("type"));
        assertEquals("华能电厂", user.get("company"));
        // The expected values are the ones that fillMaintainerWork enters: months are zero-padded
        // to "yyyy-MM", and fields are ids, each followed by ";".
        assertEquals((year - 5) + "-03", user.get("at_start"));
        assertEquals((year - 1) + "-06", user.get("at_end"));
        assertEquals("3-5年", user.get("experience"));
        assertEquals("600 MW", user.get("generator"));
        assertEquals("汽轮机专家", user.get("label"));
        assertEquals("1;3;", user.get("field"));
        assertEquals("1", GlobalParams.getUserType());
    }

    @Test
    public void stopMonthIsComparedWithTheStartMonthByTwoDigits() throws Exception {
        loggedIn("13500000004");
        PerfectDataActivity profile = open(2);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The start month is set to November of year-6.
        pickMonth(profile, R.id.tv_start_time, year - 6, 11);

        // March of year-1 comes after that start month, so it is accepted and shown as "-03".
        pickMonth(profile, R.id.tv_stop_time, year - 1, 3);
        assertEquals((year - 1) + "-03", profile.tvStopTime.getText().toString());

        // December of year-7 comes before the start month, so it is refused with a toast and the
        // stop field keeps March of year-1.
        pickMonth(profile, R.id.tv_stop_time, year - 7, 12);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals((year - 1) + "-03", profile.tvStopTime.getText().toString());
    }

    @Test
    public void aStartMonthAfterTheStopMonthIsRefused() throws Exception {
        // No login is needed, because the month checks run on the screen before anything is sent.
        PerfectDataActivity profile = open(2);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        pickMonth(profile, R.id.tv_stop_time, year - 1, 3);

        // April of year-1 comes after the March stop month, so it is refused and the start field
        // stays empty. April of year-2 is then accepted.
        pickMonth(profile, R.id.tv_start_time, year - 1, 4);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", profile.tvStartTime.getText().toString());

        pickMonth(profile, R.id.tv_start_time, year - 2, 4);
        assertEquals((year - 2) + "-04", profile.tvStartTime.getText().toString());
    }

    @Test
    public void aCameraPhotoIsCroppedAfterTheScreenIsRecreated() throws Exception {
        // The screen is built through a controller so that cameraPhotoAfterRecreation can recreate
        // it in the middle of the camera flow.
        ActivityController<PerfectDataActivity> screen = Robolectric.buildActivity(PerfectDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerfectDataActivity.class).putExtra("flag", 2)).setup();
        cameraPhotoAfterRecreation(screen);
    }

    @Test
    public void equipmentPickerTitlesEachPageByItsOwnUse() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EquipmentSelection2Activity.class);
        EquipmentSelection2Activity attention = start(EquipmentSelection2Activity.class, intent.putExtra("total", 1));
        assertEquals("关注设备", ((TextView) attention.findViewById(R.id.tv_title)).getText().toString());
        // The same intent is reused. putExtra overwrites "total", so the second screen gets 2 and
        // shows the other title.
        EquipmentSelection2Activity field = start(EquipmentSelection2Activity.class, intent.putExtra("total", 2));
        assertEquals("擅长领域", ((TextView) field.findViewById(R.id.tv_title)).getText().toString());
    }
}
