/*
 * Checks the settings screen with the seeded RICH_USER logged in: the cache size it shows and how
 * it clears it, the rows that open about-us, sharing and password change, and log-out. Each test
 * clicks a row by id and then checks the toast, label, file or started intent that follows.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.login.LoginActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.CommonUtils;
import com.cyrirex.equipment.utils.GlobalParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineSettingActivityTest extends MineTestCase {

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws Exception {
        loginAs(RICH_USER);
        // A 3072-byte file in the photo directory is 3 × 1024 bytes, so the screen must show
        // "3.00KB".
        File cached = new File(CommonUtils.getPhotoSavePath(), "cached.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3072]);
        }
        MineSettingActivity settings = start(MineSettingActivity.class);
        assertEquals("3.00KB", text(settings, R.id.tv_cache));

        click(settings, R.id.ll_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The clearing triggered by the dialog's positive button is posted to the main looper, so
        // it has to run before the toast and label are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        // An empty cache is shown as "0KB", without the two decimals used for a non-zero size.
        assertEquals("0KB", text(settings, R.id.tv_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void settingsOpenAboutUsShareAndPasswordChange() throws Exception {
        loginAs(RICH_USER);
        MineSettingActivity settings = start(MineSettingActivity.class);

        click(settings, R.id.ll_about_us);
        AboutUsActivity about = follow(AboutUsActivity.class);
        settleOn(about, "关于我们");
        click(settings, R.id.ll_share);
        // Sharing goes through a chooser, so the text is found on the intent nested in
        // EXTRA_INTENT.
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("运维卫士,您的私人卫士"));
        click(settings, R.id.ll_modify);
        // Password change reuses the register screen, told apart by flag 1.
        assertEquals(1, started(RegisterActivity.class).getIntExtra("flag", 0));
    }

    @Test
    public void logOutGoesBackToLoginAndClosesMainAndTheCentre() throws Exception {
        loginAs(RICH_USER);
        MainActivity main = start(MainActivity.class);
        // All three screens are started so that log-out can be checked to finish each of them.
        MyCenterActivity centre = start(MyCenterActivity.class);
        MineSettingActivity settings = start(MineSettingActivity.class);

        click(settings, R.id.tv_login_out);

        started(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(centre.isFinishing());
        assertTrue(main.isFinishing());
        // After log-out the first-login flag reads false.
        assertFalse(GlobalParams.getFirstLogin());
    }
}
