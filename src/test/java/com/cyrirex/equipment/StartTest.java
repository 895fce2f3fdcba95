/*
 * Checks what the launcher entry does in two cases. With nobody logged in, MainActivity finishes
 * and starts LoginActivity. After a real login through the login screen, MainActivity stays with
 * the home tab selected. A LoginOut event then closes it.
 */
package com.cyrirex.equipment;

import android.content.Intent;

import com.cyrirex.equipment.bean.eventbus.LoginOut;
import com.cyrirex.equipment.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    /**
     * Builds the manifest's launch intent, so MainActivity is started with the same intent the
     * device launcher would send.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void launchingWithNobodyLoggedInShowsLogin() throws Exception {
        MainActivity main = start(MainActivity.class, launcher());

        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void launchingLoggedInStaysOnMainAndLogoutClosesIt() throws Exception {
        String phone = "13700000001";
        registerUser(phone, "123456");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login, phone);
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        // The screen the login opened is taken off the started-activity queue. It is not checked
        // here; the login only has to leave the user logged in for the launch below.
        nextStarted();

        MainActivity main = start(MainActivity.class, launcher());
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());

        // The assertion runs right after post, so it relies on MainActivity's handler running
        // before post returns.
        EventBus.getDefault().post(new LoginOut(true));
        assertTrue(main.isFinishing());
    }
}
