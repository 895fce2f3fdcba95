/*
 * Drives the register screen in modes set by its "flag" extra: 0 registers, 1 changes a password,
 * 3 binds a phone after WeChat login, and the intent from the login screen's forgotten-password
 * link resets a password. fillForm asks for an SMS code and types the code the server object holds
 * for that phone. Results are read from the server's user record, the next started activity, the
 * screen's finishing state, and toasts.
 */
package com.cyrirex.equipment.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.mine.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestCase {

    private static Intent withFlag(int flag) {
        return new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("flag", flag);
    }

    /** Types the phone, asks for the SMS code, types the code the stand-in sent and the password. */
    private static void fillForm(Activity register, String phone, String password) throws Exception {
        type(register, R.id.et_login, phone);
        click(register, R.id.tv_get_code);
        // The code is read only after the success toast shows, because the request is handled
        // asynchronously.
        waitUntil(() -> "发送成功,5分钟之内有效".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.et_code, server.captchaOf(phone));
        type(register, R.id.et_password, password);
    }

    @Test
    public void registerThenChooseRoleOpensProfile() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, withFlag(0));
        fillForm(register, "13600000001", "123456");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);

        click(register, R.id.tv_register);

        Intent next = nextStarted();
        assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(register.isFinishing());
        // A new account is stored with type "-1" before a role is chosen.
        assertEquals("-1", server.user("13600000001").get("type"));
        // None of the values saved in the "equipment" preferences equals the typed password.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("equipment", 0).getAll().containsValue("123456"));

        // Role selection is started with the intent the register screen launched. Its maintainer
        // button opens the profile screen with flag 2.
        SelectRoleActivity role = start(SelectRoleActivity.class, next);
        click(role, R.id.tv_maintain);
        Intent profile = nextStarted();
        assertEquals(PerfectDataActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getIntExtra("flag", 0));
    }

    @Test
    public void newAccountSkippingItsProfileStaysLoggedIn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, withFlag(0));
        fillForm(register, "13600000009", "123456");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        click(register, R.id.tv_register);
        click(start(SelectRoleActivity.class, nextStarted()), R.id.tv_user);
        PerfectDataActivity profile = start(PerfectDataActivity.class, nextStarted());

        // Saving the profile without filling anything in still opens MainActivity.
        click(profile, R.id.tv_sava);

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The launcher intent is used to start MainActivity afresh; its not finishing shows that
        // the new account is still treated as logged in.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertFalse(start(MainActivity.class, launcher).isFinishing());
    }

    @Test
    public void registerNeedsTheAgreementAndTheRightCode() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, withFlag(0));
        fillForm(register, "13600000009", "123456");

        // The agreement box is still unchecked, so this refusal comes before the code is checked.
        click(register, R.id.tv_register);
        assertEquals("未同意用户注册协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        type(register, R.id.et_code, "000000".equals(server.captchaOf("13600000002")) ? "111111" : "000000");
        click(register, R.id.tv_register);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertNull(server.user("13600000002"));
    }

    @Test
    public void forgottenPasswordIsResetAndRefillsLogin() throws Exception {
        registerUser("13600000003", "123456");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        Intent forget = nextStarted();
        // The register screen is started from the intent the forgotten-password link launched,
        // rather than from a flag built here.
        RegisterActivity register = start(RegisterActivity.class, forget);
        fillForm(register, "13600000003", "abcdef");

        click(register, R.id.tv_register);

        waitUntil(() -> register.isFinishing());
        assertEquals("abcdef", server.user("13600000003").get("password"));
        // The register screen's result is handed back to the login screen by hand, and the login
        // screen fills its phone and password fields from it.
        shadowOf(login).receiveResult(forget, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("13600000003", ((EditText) login.findViewById(R.id.et_login)).getText().toString());
        assertEquals("abcdef", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void changePasswordFinishes() throws Exception {
        registerUser("13600000004", "123456");
        // Flag 1 changes the password of an existing account, and the screen finishes once the
        // server has stored the new password.
        RegisterActivity register = start(RegisterActivity.class, withFlag(1));
        fillForm(register, "13600000004", "654321");

        click(register, R.id.tv_register);

        waitUntil(() -> register.isFinishing());
        assertEquals("654321", server.user("13600000004").get("password"));
    }

    @Test
    public void bindingAPhoneToAWeChatAccountAsksToLogInAgain() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // Logging in with WeChat first, and consuming the main-screen intent, sets up the account
        // that flag 3 binds the phone to.
        click(login, R.id.iv_wx);
        nextStarted();
        RegisterActivity register = start(RegisterActivity.class, withFlag(3));
        fillForm(register, "13600000005", "123456");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);

        click(register, R.id.tv_register);

        // After binding, the login screen is started again with the bound phone and password as
        // extras, and the earlier login screen is finished.
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13600000005", next.getStringExtra("phone"));
        assertEquals("123456", next.getStringExtra("password"));
        assertTrue(login.isFinishing());
        assertEquals("-1", server.user("13600000005").get("type"));
    }

    @Test
    public void agreementOpensTheUserAgreementPage() throws Exception {
        RegisterActivity register = start(RegisterActivity.class, withFlag(0));

        click(register, R.id.tv_registeragreement);

        WebViewActivity web = start(WebViewActivity.class, nextStarted());
        WebView page = (WebView) web.findViewById(R.id.web_view);
        // The agreement page loads the path app/h5/user from the server's base URL.
        assertEquals(server.baseUrl() + "app/h5/user", shadowOf(page).getLastLoadedUrl());
    }
}
