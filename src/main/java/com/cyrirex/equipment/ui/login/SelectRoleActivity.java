/*
 * Offers two role choices; either one marks first login as done through GlobalParams and opens
 * PerfectDataActivity with role 1 or 2.
 */
package com.cyrirex.equipment.ui.login;

import android.os.Bundle;
import android.view.View;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;

/**
 * 选择身份：普通用户或运维人员，然后完善资料
 */
public class SelectRoleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_role;
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        // The flag is saved before launching, and this screen is not finished, so going back from
        // the profile form returns here with the flag already set.
        findViewById(R.id.tv_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalParams.savaFirstLogin(true);//选定身份即已登录
                PerfectDataActivity.launch(SelectRoleActivity.this, 1);//普通用户
            }
        });
        findViewById(R.id.tv_maintain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalParams.savaFirstLogin(true);//选定身份即已登录
                PerfectDataActivity.launch(SelectRoleActivity.this, 2);//运维人员
            }
        });
    }
}
