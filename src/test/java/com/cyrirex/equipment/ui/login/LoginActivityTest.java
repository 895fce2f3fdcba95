/*
 * Exercises the login screen with a correct login, an account with no role, a wrong password,
 * client-side form checks, a frozen account, and WeChat login. login() fills in and submits the
 * form and returns the screen. Each test then reads the outcome from the next started activity,
 * the latest toast, the screen's finishing state, and GlobalParams.
 */
package com.cyrirex.equipment.ui.login;

import android.content.Intent;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.utils.GlobalParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    private static void toastShows(final String text) throws Exception {
        // Server replies arrive asynchronously, so this waits until the latest toast matches
        // instead of reading it once. The form checks below read the toast directly because they
        // run before any request.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LoginActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void phoneAndPasswordOpenMain() throws Exception {
        // registerUser gives an account that goes straight to MainActivity, unlike the plain
        // register used in the next test.
        registerUser("13700000002", "123456");

        LoginActivity login = login("13700000002", "123456");

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(GlobalParams.getFirstLogin());
        // After a phone and password login the stored user type is "0"; after WeChat login it is
        // "-2".
        assertEquals("0", GlobalParams.getUserType());
    }

    @Test
    public void accountWithoutRoleGoesToSelectRole() throws Exception {
        register("13700000003", "123456");

        LoginActivity login = login("13700000003", "123456");

        assertEquals(SelectRoleActivity.class.getName(), nextStarted().getComponent().getClassName());
        // On the role-selection path the login screen is not finished, unlike the path to
        // MainActivity.
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerDesc() throws Exception {
        registerUser("13700000004", "123456");

        LoginActivity login = login("13700000004", "654321");

        toastShows("密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void formIsCheckedBeforeSending() {
        // The phone and password are checked in order: an empty phone, then a 7-digit phone, then
        // a 5-character password, which falls below the 6 to 18 range.
        login("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("1370000", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login("13700000005", "12345");
        assertEquals("请输入6-18位密码", ShadowToast.getTextOfLatestToast());
        // No activity was started in any of the three cases, so none of them got past the form
        // checks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void frozenAccountIsRefused() throws Exception {
        // The test registers no account for this number and expects the server's frozen-account
        // message for it.
        LoginActivity login = login("13900000000", "123456");

        toastShows("很抱歉！您的帐号已经被冻结，无法登录使用");
        assertFalse(login.isFinishing());
        // A refused login leaves the first-login flag false.
        assertFalse(GlobalParams.getFirstLogin());
    }

    @Test
    public void weChatLoginOpensMain() throws Exception {
        LoginActivity login = start(LoginActivity.class);

        click(login, R.id.iv_wx);

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("-2", GlobalParams.getUserType());
    }
}
