/*
 * Home screen that swaps five tab fragments inside one container and sends the separate "mine"
 * button to the personal center. Tab i is tied together in three places: tabIds[i] is its button,
 * createTab(i) builds its page, and "tab" + i is the fragment tag used to find it again, so a new
 * tab must be added to all three. Each page is created the first time its tab is chosen and
 * afterwards is only hidden or shown, which keeps its state. The "pos" extra picks the tab at
 * start-up and on later intents.
 */
package com.cyrirex.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cyrirex.equipment.bean.eventbus.Expertadvice;
import com.cyrirex.equipment.bean.eventbus.LoginOut;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.fragment.FirstFragment;
import com.cyrirex.equipment.ui.fragment.SecondFragment;
import com.cyrirex.equipment.ui.fragment.ThreeFragment;
import com.cyrirex.equipment.ui.fragment.classroom.ClassFragment;
import com.cyrirex.equipment.ui.fragment.classroom.PaperFragment;
import com.cyrirex.equipment.ui.login.LoginActivity;
import com.cyrirex.equipment.ui.mine.MyCenterActivity;
import com.cyrirex.equipment.utils.GlobalParams;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页：底部标签切换首页、咨询、运维、课堂、试卷，"我的"打开个人中心。附加参数 pos 选择标签。
 */
public class MainActivity extends BaseActivity {
    private final int[] tabIds = {R.id.tv_tab_home, R.id.tv_tab_consult, R.id.tv_tab_operation, R.id.tv_tab_class,
            R.id.tv_tab_paper};
    /**
     * Index of the shown tab. It stays -1 until the first valid select, and onNewIntent uses it as
     * the default when a new intent has no "pos".
     */
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //没有登录：去登录页
        if (!GlobalParams.getFirstLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing "pos" opens the home tab, index 0.
        select(getIntent().getIntExtra("pos", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so that later getIntent() calls see this intent's extras.
        setIntent(intent);
        // Falls back to current, so an intent without "pos" leaves the shown tab as it is.
        select(intent.getIntExtra("pos", current));
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabIds.length; i++) {
            final int pos = i;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(pos);
                }
            });
        }
        // "Mine" is not a tab: its id is not in tabIds and it opens a separate activity, so the
        // selected tab does not change.
        findViewById(R.id.tv_tab_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyCenterActivity.class));
            }
        });
    }

    /**
     * 各标签的页面
     */
    private Fragment createTab(int pos) {
        switch (pos) {
            case 0:
                return new FirstFragment();
            case 1:
                return new SecondFragment();
            case 2:
                return new ThreeFragment();
            case 3:
                return new ClassFragment();
            case 4:
                return new PaperFragment();
            default:
                return null;
        }
    }

    private void select(int pos) {
        // Out-of-range positions do nothing and leave current unchanged.
        if (pos < 0 || pos >= tabIds.length) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All tabs are handled in one transaction. The chosen tab is shown, or created and added
        // under its tag if it does not exist yet, and every other existing tab is hidden. For
        // example, select(2) when only tab0 exists hides tab0 and adds a new ThreeFragment tagged
        // "tab2".
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == pos);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (i != pos && fragment != null) {
                transaction.hide(fragment);
            } else if (i == pos && fragment != null) {
                transaction.show(fragment);
            } else if (i == pos && (fragment = createTab(pos)) != null) {
                transaction.add(R.id.fl_content, fragment, "tab" + i);
            }
        }
        // commitAllowingStateLoss lets the switch go through even when it runs after the
        // activity's state was saved, for example from onNewIntent or an event, where a plain
        // commit throws.
        transaction.commitAllowingStateLoss();
        current = pos;
    }

    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        if (o instanceof LoginOut) {
            finish();
        } else if (o instanceof Expertadvice && getSupportFragmentManager().findFragmentByTag("tab1") == null) {
            //咨询页还没有建：先建好，再把事件交给它
            select(1);
            // executePendingTransactions runs the add at once, so the consultation fragment exists
            // before the event is posted again. Because "tab1" then exists, the re-posted event
            // does not enter this branch a second time.
            getSupportFragmentManager().executePendingTransactions();
            EventBus.getDefault().post(o);
        }
    }
}
