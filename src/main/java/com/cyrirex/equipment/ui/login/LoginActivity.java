/*
 * Login screen offering phone-and-password login, login through a third-party platform, and links
 * to registration and password recovery. Both login paths call the server through RxHttp and share
 * the same handling of the reply. On code 200 the user is saved and a push alias is set. A "-1"
 * type then opens role selection and leaves this screen open; any other type opens MainActivity
 * and finishes this one. A LoginSuccess event also closes the screen.
 */
package com.cyrirex.equipment.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.account.LoginBean;
import com.cyrirex.equipment.bean.eventbus.LoginSuccess;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.jpush.TagAliasUtils;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.login.thirdlogin.LoginApi;
import com.cyrirex.equipment.ui.login.thirdlogin.OnLoginListener;
import com.cyrirex.equipment.ui.login.thirdlogin.UserInfo;
import com.cyrirex.equipment.utils.CommonUtils;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.util.HashMap;

//登录页
public class LoginActivity extends BaseActivity {
    /**
     * These fields are filled by LoginActivity$$ViewBinder and are null after unbind.
     */
    @Bind(R.id.et_login)
    EditText etLogin;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fills the fields from the "phone" and "password" extras of the starting intent; if no
        // extra was passed, getStringExtra gives null.
        etLogin.setText(this.getIntent().getStringExtra("phone"));
        etPassword.setText(this.getIntent().getStringExtra("password"));

        tvTitle.setText(R.string.login);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected int getTitleId() {
        // Returns -1 instead of a string resource because the title is set directly on tvTitle in
        // initView.
        return -1;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_forget_password, R.id.tv_register, R.id.tv_login, R.id.iv_wx, R.id.iv_qq, R.id.iv_wb})
    public void onClick(View view) {
        // Each case matches one of the six ids wired by the view binder.
        switch (view.getId()) {
            case R.id.tv_forget_password://忘记密码
                // Opens the register screen through its lanuch helper with 2 as the argument,
                // unlike plain registration below, which starts it with no extras.
                RegisterActivity.lanuch(this, 2);
                break;
            case R.id.tv_register: {//注册
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_login://登录
                login();
                break;
            case R.id.iv_wx://微信
                login(Wechat.NAME);
                break;
            case R.id.iv_qq://QQ
                login(QQ.NAME);
                break;
            case R.id.iv_wb://微博
                login(Wechat.NAME);
                break;
        }
    }

    //    第三方登录
    private void login(String platformName) {
        // The loading dialog shown here is dismissed in both listener callbacks, not after
        // api.login returns.
        LoadingUtils.show(this);
        LoginApi api = new LoginApi();
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            public boolean onLogin(String platform, HashMap<String, Object> res) {
                LoadingUtils.dismiss();
                Platform pf = ShareSDK.getPlatform(platform);
                // Turns the platform name into the code the server expects: "wx" or "qq". Any
                // other name leaves it empty.
                String p = "";
                if (platform == Wechat.NAME) {
                    p = "wx";
                } else if (platform == QQ.NAME) {
                    p = "qq";
                }
                // After authorization, the platform's stored account supplies the key (user id),
                // avatar and nickname sent to the server.
                thirdLogin(p, pf.getDb().getUserId(), pf.getDb().getUserIcon(), pf.getDb().getUserName());
                return false;
            }

            public boolean onRegister(UserInfo info) {
                LoadingUtils.dismiss();
                return true;
            }
        });
        api.login(this);
    }

    //    第三方登录
    private void thirdLogin(final String platfrom, final String key, final String thumb, final String nickname) {
        new RxHttp<BaseResult<LoginBean>>().send(ApiManager.getService().getThirdLogin(platfrom, key, thumb, nickname),
                new Response<BaseResult<LoginBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<LoginBean> loginBean) {
                        super.onNext(loginBean);
                        // Code 200 means success, and only then is data read; for any other code
                        // the server's desc text is shown.
                        if (loginBean.code == 200) {
                            GlobalParams.savaUserBean(LoginActivity.this, loginBean.data);
                            // The alias is "A" followed by the user id, so user id 42 gives "A42".
                            new TagAliasUtils().setAlias("A" + GlobalParams.getUserId());
                            // With type "-1", role selection opens without finish(), so this
                            // screen stays on the back stack.
                            if ("-1".equals(loginBean.data.type)) {//没有选择机构与技师
                                intent = new Intent(LoginActivity.this, SelectRoleActivity.class);
                                startActivity(intent);
                            } else {
                                // The first-login flag is stored before moving on to the main
                                // screen.
                                GlobalParams.savaFirstLogin(true);
                                loginSuccess();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), loginBean.desc);
                        }
                    }
                });
    }

    //　本地账号登录
    private void login() {
        // Both values are trimmed, so the password length below is counted without leading or
        // trailing spaces.
        String phone = etLogin.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure with a toast. For example, a valid
        // phone with the 5-character password "abcde" reaches the length check and shows
        // "请输入6-18位密码", while "abcdef" passes and is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入手机号");
        } else if (!CommonUtils.isMobileNO(phone)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入密码");
        } else if (password.length() < 6 || password.length() > 18) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入6-18位密码");
        } else {
            login(phone, password);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with result 102 refills both fields from the returned extras; other
        // results are ignored.
        if (requestCode == 101 && resultCode == 102) {
            etLogin.setText(data.getStringExtra("phone"));
            etPassword.setText(data.getStringExtra("password"));
        }
    }

    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        // Closes this screen when a LoginSuccess event arrives. This also covers the
        // role-selection branch, which leaves the activity open.
        if (o instanceof LoginSuccess) {
            finish();
        }
    }

    //登录请求
    private void login(String phone, String password) {
        // Handles the reply the same way as thirdLogin, using phone and password instead of
        // platform credentials.
        new RxHttp<BaseResult<LoginBean>>().send(ApiManager.getService().getLogin(phone, password),
                new Response<BaseResult<LoginBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<LoginBean> loginBean) {
                        super.onNext(loginBean);
                        if (loginBean.code == 200) {
                            GlobalParams.savaUserBean(LoginActivity.this, loginBean.data);
                            new TagAliasUtils().setAlias("A" + GlobalParams.getUserId());
                            if ("-1".equals(loginBean.data.type)) {//没有选择机构与技师
                                intent = new Intent(LoginActivity.this, SelectRoleActivity.class);
                                startActivity(intent);
                            } else {
                                GlobalParams.savaFirstLogin(true);
                                loginSuccess();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), loginBean.desc);
                        }
                    }
                });
    }

    /**
     * Finishing after starting MainActivity takes this screen off the back stack, so Back does not
     * return to the login page.
     */
    private void loginSuccess() {
        intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
