/*
 * Tests the profile editor, which the flag extra opens as the user form (1) or the maintainer form
 * (2). The tests fill fields through the pickers the screen launches: city, equipment, an avatar
 * from the system images or from the camera through cropping, and the work months. They then
 * commit and check the saved values on the test server and in GlobalParams. Other cases cover a
 * WeChat guest, picks made before the profile has loaded, a start month after the stop month, a
 * camera photo taken across activity recreation, and a missing avatar that stops the save.
 */
package com.cyrirex.equipment.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.account.LoginBean;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelection2Activity;
import com.cyrirex.equipment.ui.login.CitySelect2Activity;
import com.cyrirex.equipment.ui.login.CropPhotoActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.cityselete.CityBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MineDataActivityTest extends MineTestCase {

    /**
     * Starts the editor with the given flag and returns only once its info field is non-null, so
     * callers always act on a screen whose profile has loaded.
     */
    private static MineDataActivity open(int flag) throws Exception {
        MineDataActivity profile = start(MineDataActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MineDataActivity.class).putExtra("flag", flag));
        settle(() -> profile.info != null);
        return profile;
    }

    @Test
    public void userEditsProfileWithSystemAvatarCityAndEquipmentAndTheCentreShowsIt() throws Exception {
        String phone = "13769000011";
        newUser(phone, "老吴");
        MyCenterActivity centre = start(MyCenterActivity.class);
        settleOn(centre, "老吴");
        click(centre, R.id.ll_data);
        MineDataActivity profile = follow(MineDataActivity.class);
        // Typing starts only after the loaded nickname appears, so the load cannot arrive after
        // the typed value.
        settle(() -> "老吴".equals(text(profile, R.id.et_nicket)));

        type(profile, R.id.et_nicket, "吴师傅");
        pickSystemAvatar(profile);
        // The wait ends once the server stores a non-empty thumb, so the avatar upload has
        // finished before the commit.
        settle(() -> server.user(phone).get("thumb").length() > 0);
        click(profile, R.id.ll_city);
        pick(profile, CitySelect2Activity.class, city -> {
            ListView list = (ListView) city.findViewById(R.id.lv_city);
            // Row 3 of the first list leads to a second list whose row 0 is 南京市. Row 1 of that
            // list is the pick the server later stores as city 3205.
            tapRow(list, 3);
            waitUntil(() -> "南京市".equals(((CityBean) list.getItemAtPosition(0)).jgmc));
            tapRow(list, 1);
        });
        click(profile, R.id.ll_attention_equipment);
        // Equipment row 2 is the pick the server stores as plant 3.
        pick(profile, EquipmentSelection2Activity.class, equipment -> tapRow((ListView) equipment.findViewById(R.id.listview), 2));

        shadowOf(profile).clickMenuItem(R.id.action_commit);

        settle(profile::isFinishing);
        assertEquals("个人资料修改成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> user = server.user(phone);
        assertEquals("吴师傅", user.get("nickname"));
        assertEquals("3205", user.get("city"));
        assertEquals("3", user.get("plant"));
        settleOn(centre, "吴师傅");
    }

    @Test
    public void maintainerFormSavesEveryFieldWithACameraAvatar() throws Exception {
        String phone = "13769000012";
        newUser(phone, "小郑");
        MineDataActivity profile = open(2);
        assertEquals("姓名", text(profile, R.id.nickName));
        click(profile, R.id.iv_headimage);
        clickInDialog(profile.getString(R.string.photo));
        // The photo option must start an image-capture intent. The test writes an 80×60 PNG to the
        // file named by its EXTRA_OUTPUT and then returns RESULT_OK with no data Intent.
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(shot.getPath())) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        pick(profile, CropPhotoActivity.class, crop -> shadowOf(crop).clickMenuItem(R.id.action_commit));
        settle(() -> server.user(phone).get("thumb").length() > 0);
        type(profile, R.id.et_nicket, "郑国强");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Every value asserted below other than the avatar and the name comes from
        // fillMaintainerWork. The months are March of year − 5 and June of year − 1.
        fillMaintainerWork(profile, year);

        shadowOf(profile).clickMenuItem(R.id.action_commit);

        settle(profile::isFinishing);
        Map<String, String> user = server.user(phone);
        assertEquals("1", user.get("type"));
        assertEquals("郑国强", user.get("nametrue"));
        assertEquals("华能电厂", user.get("company"));
        assertEquals("检修工程师", user.get("post"));
        assertEquals((year - 5) + "-03", user.get("at_start"));
        assertEquals((year - 1) + "-06", user.get("at_end"));
        assertEquals("3-5年", user.get("experience"));
        assertEquals("600 MW", user.get("generator"));
        assertEquals("汽轮机专家", user.get("label"));
        // The field value lists ids, each followed by a semicolon; here the ids are 1 and 3.
        assertEquals("1;3;", user.get("field"));
        assertEquals("1", GlobalParams.getUserType());
        assertFalse(GlobalParams.isComplete(profile));

        // reopened, the fields show their names; saved again untouched, they stay ids
        MineDataActivity reopened = open(2);
        ViewGroup chips = (ViewGroup) reopened.findViewById(R.id.fl_field);
        // The two chips show the names for ids 1 and 3 in that order.
        assertEquals(2, chips.getChildCount());
        assertEquals("汽轮机", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("锅炉", ((TextView) chips.getChildAt(1)).getText().toString());
        shadowOf(reopened).clickMenuItem(R.id.action_commit);
        settle(reopened::isFinishing);
        assertEquals("1;3;", server.user(phone).get("field"));
    }

    /** A WeChat guest (user type "-2") with an avatar, logged in on this device. */
    private static void guest(String key) throws Exception {
        // The platform wx login reply's data is a generic map. A JSON round trip through Gson
        // turns it into a LoginBean, which GlobalParams then stores as the logged-in user.
        Map<String, Object> reply = post("app/in/login_third", "platform", "wx", "key", key, "nickname", "游客",
                "thumb", "head/guest.png");
        Gson gson = new Gson();
        GlobalParams.savaUserBean(RuntimeEnvironment.getApplication(),
                gson.fromJson(gson.toJson(reply.get("data")), LoginBean.class));
    }

    private static void pickNanjing(MineDataActivity profile) throws Exception {
        click(profile, R.id.ll_city);
        pick(profile, CitySelect2Activity.class, city -> {
            ListView list = (ListView) city.findViewById(R.id.lv_city);
            tapRow(list, 3);
            waitUntil(() -> "南京市".equals(((CityBean) list.getItemAtPosition(0)).jgmc));
            tapRow(list, 1);
        });
    }

    @Test
    public void aGuestSavesTheUserFormItIsShown() throws Exception {
        // The guest already has an avatar from login, so only sex, city and equipment are filled
        // before saving.
        guest("wx-guest-26");
        MineDataActivity profile = open(1);
        click(profile, R.id.ll_sex);
        clickInDialog("男");
        pickNanjing(profile);
        click(profile, R.id.ll_attention_equipment);
        pick(profile, EquipmentSelection2Activity.class, equipment -> tapRow((ListView) equipment.findViewById(R.id.listview), 2));

        shadowOf(profile).clickMenuItem(R.id.action_commit);

        settle(profile::isFinishing);
        assertEquals("个人资料修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picksAndAnAvatarBeforeTheProfileHasLoadedDoNotCrash() throws Exception {
        String phone = "13769000016";
        newUser(phone, "老陈");
        // After this second login the screen is expected to show the please-log-in toast, so the
        // picks below run on a profile that has not loaded.
        post("app/in/login", "usercode", phone, "password", "123456"); // on another device
        MineDataActivity profile = start(MineDataActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MineDataActivity.class).putExtra("flag", 1));
        settle(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        pickNanjing(profile);
        ImageView avatar = (ImageView) profile.findViewById(R.id.iv_headimage);
        Drawable before = avatar.getDrawable();
        pickSystemAvatar(profile);

        // The avatar must still change without a loaded profile. A new image means a new drawable,
        // so checking for a different drawable instance is enough.
        settle(() -> avatar.getDrawable() != before);
        assertFalse(profile.isFinishing());
    }

    @Test
    public void aStartMonthAfterTheStopMonthIsRefused() throws Exception {
        newUser("13769000017", "老褚");
        MineDataActivity profile = open(2);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The stop month is set first, to March of last year. April of that year then comes after
        // it and is refused, leaving the start field empty. April of the year before is accepted
        // and shows as year − 2 followed by -04.
        pickMonth(profile, R.id.tv_stop_time, year - 1, 3);

        pickMonth(profile, R.id.tv_start_time, year - 1, 4);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(profile, R.id.tv_start_time));

        pickMonth(profile, R.id.tv_start_time, year - 2, 4);
        assertEquals((year - 2) + "-04", text(profile, R.id.tv_start_time));
    }

    @Test
    public void aCameraPhotoIsCroppedAfterTheScreenIsRecreated() throws Exception {
        newUser("13769000018", "老卫");
        // The controller from setup() is kept and passed on, because recreating the activity needs
        // the controller; screen.get() returns the current instance.
        ActivityController<MineDataActivity> screen = Robolectric.buildActivity(MineDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineDataActivity.class).putExtra("flag", 1)).setup();
        settle(() -> screen.get().info != null);
        cameraPhotoAfterRecreation(screen);
    }

    @Test
    public void aMissingFieldIsNamedAndNothingIsSaved() throws Exception {
        newUser("13769000013", "老冯");
        MineDataActivity profile = open(1);

        // With nothing filled in, the avatar is the missing item the save reports, and the screen
        // stays open.
        shadowOf(profile).clickMenuItem(R.id.action_commit);

        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }

    /** Picks the third system avatar from the profile's picture dialog. */
    private static void pickSystemAvatar(MineDataActivity profile) throws Exception {
        // The dialog option starts SystemImageActivity. Its RecyclerView has no size under the
        // test, so it is measured and laid out at 1000×1000 before the view holder at position 2
        // can be found.
        click(profile, R.id.iv_headimage);
        clickInDialog("选择系统头像");
        pick(profile, SystemImageActivity.class, avatars -> {
            RecyclerView grid = (RecyclerView) avatars.findViewById(R.id.recyclerView);
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 1000);
            grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        });
    }
}
