/*
 * Shows the static about-us screen: it supplies the layout, sets up the toolbar with its title and
 * allows back navigation, with no data loading and no listeners.
 */
package com.cyrirex.equipment.ui.mine;

import android.os.Bundle;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;

/**
 * 文件描述：关于我们页面
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("关于我们");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected boolean isCanBack() {
        // Returning true makes the toolbar's back navigation available on this screen.
        return true;
    }
}
