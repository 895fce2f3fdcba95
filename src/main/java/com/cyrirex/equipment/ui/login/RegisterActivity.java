/*
 * Runs one form screen that serves four flows, chosen by the integer flag extra: register (0),
 * change password (1), forgotten password (2) and bind a phone number (3). initView adapts the
 * title, the agreement row and the button text to flag. register() validates the shared form and
 * sends the matching request through RxHttp, whose Response callback acts on code 200 and
 * otherwise toasts the server's desc. Requesting a code starts a 60-second countdown driven by
 * mHandler messages, and the code button stays disabled while it runs. The password flows and some
 * binds return their outcome through setResult, while registration moves on to role selection.
 */
package com.cyrirex.equipment.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.account.LoginBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.jpush.TagAliasUtils;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.mine.WebViewActivity;
import com.cyrirex.equipment.utils.AppActivityUtil;
import com.cyrirex.equipment.utils.CommonUtils;
import com.cyrirex.equipment.utils.Constant;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.SharedPreferencesUtil;
import com.cyrirex.equipment.utils.ToastCommom;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.et_login)
    EditText etLogin;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.cb_agree)
    CheckBox cbAgree;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_agreement)
    LinearLayout ll_agreement;
    @Bind(R.id.tv_register)
    TextView tv_register;

    /**
     * Read once in initView, flag then steers both the labels and which request register() sends;
     * 0 is the fallback when the extra is absent.
     */
    private int flag = 0;
    /**
     * Seconds left in the code countdown; mHandler decrements it and puts it back to 60 when it
     * reaches 0.
     */
    private int time = 60;

    /**
     * Starts this screen for a result with request code 101, so the caller's onActivityResult
     * receives the 1010 or 102 result codes set by bind and forget.
     */
    public static void lanuch(Activity from, int flag) {
        Intent intent = new Intent(from, RegisterActivity.class);
        intent.putExtra("flag", flag);
        from.startActivityForResult(intent, 101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Any flag other than 1, 2 or 3 falls to the last branch, which shows the register title
        // and leaves the agreement row as laid out.
        flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            tvTitle.setText("修改密码");
            ll_agreement.setVisibility(View.GONE);
            tv_register.setText("确定");
        } else if (flag == 2) {
            ll_agreement.setVisibility(View.GONE);
            tvTitle.setText("忘记密码");
            tv_register.setText("确定");
        } else if (flag == 3) {
            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),"请先绑定手机号",3000);
            ll_agreement.setVisibility(View.VISIBLE);
            tvTitle.setText("绑定手机号");
            tv_register.setText("立刻绑定");
            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),"请先绑定手机号");
        } else {
            tvTitle.setText(R.string.register);
        }
        tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        toolbar.setNavigationIcon(R.mipmap.cha_blue);
        // The close icon only finishes the activity, so the caller gets no result data from this
        // path.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // The submit button's enabled state follows the password field alone: an empty password
        // disables it and any character enables it. The phone and code are checked later, in
        // register().
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPassword.getText().toString().length() > 0) {
                    canRegister();
                } else {
                    notRegister();
                }
            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first failure with one toast: empty phone, phone
     * rejected by CommonUtils.isMobileNO, empty code, empty password, then the agreement box.
     * Inputs are trimmed first, so a password made only of spaces counts as empty.
     */
    private void register() {
        String phone = etLogin.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入手机号");
        } else if (!CommonUtils.isMobileNO(phone)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入密码");

        } else if((flag==0||flag==3)&&!cbAgree.isChecked()){
            ToastCommom.createToastConfig().ToastShow(this, "未同意用户注册协议");
        }else{
            // Flag 1, and any value besides 0, 2 and 3, reaches the final else and sends the same
            // forgotten-password request as flag 2.
            if(flag==0){
                register(phone, password, code);
            }else if(flag==2){
                forget(phone, password, code);
            }else if(flag==3){
                bind(phone, password, code);
            }else{
                forget(phone, password, code);
            }
        }
    }

    /**
     * Sends the phone, password and code along with the stored user token. On 200, a data.type of
     * "-1" saves false as the first-login setting, calls AppActivityUtil exit and opens
     * LoginActivity with the phone and password as extras. Any other type returns the phone to the
     * caller with result code 1010. Both branches then save the returned user and finish.
     */
    private void bind(String usercode, String password, String captcha) {
        new RxHttp<BaseResult<LoginBean>>()
                .send(ApiManager.getService().bindThird(GlobalParams.getuser_token(),usercode, password, captcha),
                        new Response<BaseResult<LoginBean>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<LoginBean> loginBean) {
                                super.onNext(loginBean);
                                if (loginBean.code == 200) {
                                    if(loginBean.data.type.equals("-1")){
                                        GlobalParams.savaFirstLogin(false);
                                        AppActivityUtil.getInstance().exit();
                                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                        intent.putExtra("phone", usercode);
                                        intent.putExtra("password", password);
                                        startActivity(intent);
                                    }else{
                                        Intent intent=new Intent();
                                        intent.putExtra("phone",usercode);
                                        setResult(1010,intent);
                                    }
                                    GlobalParams.savaUserBean(RegisterActivity.this, loginBean.data);
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "手机号已绑定");
                                    finish();
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), loginBean.desc);
                                }
                            }
                        });
    }

    /**
     * On success the new account goes to selectRole; on any other code the server's desc is shown
     * and the user stays on the form to retry.
     */
    private void register(String usercode, String password, String captcha) {
        new RxHttp<BaseResult<LoginBean>>()
                .send(ApiManager.getService().getRegister(usercode, password, captcha),
                        new Response<BaseResult<LoginBean>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<LoginBean> loginBean) {
                                super.onNext(loginBean);
                                if (loginBean.code == 200) {
                                    selectRole(loginBean.data, usercode, password);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), loginBean.desc);
                                }
                            }
                        });
    }
    /**
     * Serves both the change and the reset flows. On 200 it returns the phone and the new password
     * to the caller in the intent with result code 102, then closes.
     */
    private void forget(String usercode, String password, String captcha) {
        new RxHttp<BaseResult>()
                .send(ApiManager.getService().getForget(usercode, password, captcha),
                        new Response<BaseResult>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult result) {
                                super.onNext(result);
                                if (result.code == 200) {
                                    ToastCommom.createToastConfig().ToastShow(RegisterActivity.this, "密码修改成功");
                                    Intent intent=new Intent();
                                    intent.putExtra("phone",usercode);
                                    intent.putExtra("password",password);
                                    setResult(102,intent);
                                    finish();
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                                }
                            }
                        });
    }


    /**
     * 获取验证码
     */
    private void getCode(String usercode) {
        // The countdown starts only after the server accepts the request: getCodeing disables the
        // button and message 1 starts the ticks. A failed request leaves the button clickable for
        // another try.
        new RxHttp<BaseResult>()
                .send(ApiManager.getService().getCode(usercode),
                        new Response<BaseResult>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult result) {
                                super.onNext(result);
                                if (result.code == 200) {
                                    ToastCommom.createToastConfig().ToastShow(RegisterActivity.this, "发送成功,5分钟之内有效");
                                    getCodeing();
                                    mHandler.sendEmptyMessage(1);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                                }
                            }
                        });
    }

    /**
     * Single entry point for the three clickable views, which the view binder routes here by id.
     */
    @OnClick({R.id.tv_register, R.id.tv_get_code, R.id.tv_registeragreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            case R.id.tv_registeragreement:
                WebViewActivity.launch(this, "用户协议", Constant.agreement);
                break;
        }
    }

    /**
     * Each message 1 shows the remaining seconds and posts the next message one second later, so
     * the label reads 60, 59 and so on down to 1. On the next tick time is 0, so it is reset to 60
     * and the button is re-enabled. Other message codes are ignored. The no-argument Handler uses
     * the looper of the creating thread, here the activity's main thread, so these view updates
     * run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (time > 0) {
                    tv_get_code.setText("还剩" + time + "秒");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                    time--;
                } else {
                    time = 60;
                    getCoded();
                }
            }
        }
    };

    /**
     * Registers a push alias of "A" followed by the user id, stores the user and saves the phone
     * under "opration_phone". It then opens SelectRoleActivity and closes this screen without
     * setting a result.
     */
    private void selectRole(LoginBean bean, String usercode, String password) {
        new TagAliasUtils().setAlias("A" + bean.uid);
        GlobalParams.savaUserBean(this, bean);
        Intent intent = new Intent(this, SelectRoleActivity.class);
        SharedPreferencesUtil.saveStringData(this, "opration_phone", usercode);
        startActivity(intent);
        RegisterActivity.this.finish();
    }

    private void canRegister() {
        tv_register.setEnabled(true);
        tv_register.setBackgroundResource(R.drawable.shape_login_coloraccent);
    }

    private void notRegister() {
        tv_register.setEnabled(false);
        tv_register.setBackgroundResource(R.drawable.shape_login_gray);
    }

    /**
     * Disables the code button for the countdown; getCoded reverses all three changes and also
     * restores the label text.
     */
    private void getCodeing() {
        tv_get_code.setEnabled(false);
        tv_get_code.setTextColor(Color.parseColor("#cfcfcf"));
        tv_get_code.setBackgroundResource(R.drawable.shape_get_code_gray_bg);
    }

    private void getCoded() {
        tv_get_code.setEnabled(true);
        tv_get_code.setTextColor(Color.parseColor("#005dad"));
        tv_get_code.setBackgroundResource(R.drawable.shape_get_code_primany_bg);
        tv_get_code.setText(getString(R.string.get_code));
    }

    /**
     * Applies the same phone checks as register() before requesting a code, so no request goes out
     * for an empty or malformed number.
     */
    private void getCode() {
        String phone = etLogin.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入手机号");
        } else if (!CommonUtils.isMobileNO(phone)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入正确的手机号");
        } else {
            getCode(phone);
        }
    }
}
