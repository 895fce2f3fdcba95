/*
 * Shows a search screen with a text box above two tabs, one for experts and one for questions,
 * each backed by a fragment in a ViewPager. loadData reads the "type" intent extra and builds the
 * tab titles and the two fragments. initListener then wires the text box, the tabs and the pager
 * from those lists, so loadData must have run first. The type field decides which tab opens first
 * and which fragment gets a search when the keyboard's search action fires. Selecting a tab
 * rewrites type, which keeps the two in step.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.ClassFragmentAdapter;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.fragment.ExpertsFrament;
import com.cyrirex.equipment.ui.fragment.IssueFrament;

import java.util.ArrayList;

public class ExpertsSerachActivity extends BaseActivity {
    @Bind(R.id.et_search_name)
    EditText etSearchName;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.pager_mess)
    ViewPager pagerMess;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    private ExpertsFrament expertsFrament;
    private IssueFrament issueFrament;

    private ArrayList<String> list_title;
    private ArrayList<Fragment> list_fragment;
    private ClassFragmentAdapter fragmentAdapter;
    private DisplayMetrics dm;
    private View view;
    /**
     * 搜索类型
     */
    private String type;

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_serach;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        // Any value other than "expert", such as "inquiry", makes the question tab open first.
        type = getIntent().getStringExtra("type");
        list_title = new ArrayList<>();
        // The titles, surrounding spaces included, are the tab labels. Index 0 pairs with
        // expertsFrament and index 1 with issueFrament, and the adapter, the page selection and
        // the type checks all depend on that order.
        list_title.add("             专家             ");
        list_title.add("             问题             ");
        list_fragment = new ArrayList<>();
        if (expertsFrament == null) {
            expertsFrament = new ExpertsFrament();
        }
        // The fragments are also kept in fields so that the search listener can call setSearch on
        // them directly rather than through the adapter.
        list_fragment.add(expertsFrament);
        if (issueFrament == null) {
            issueFrament = new IssueFrament();
        }
        issueFrament = new IssueFrament();
        list_fragment.add(issueFrament);
    }

    @Override
    public void initListener() {
        //事件
        etSearchName.addTextChangedListener(myTextChanged);
        etSearchName.setOnEditorActionListener(myTextActionListener);
        //顶部导航栏
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        tab_layout.addTab(tab_layout.newTab().setText(list_title.get(0)));
        tab_layout.addTab(tab_layout.newTab().setText(list_title.get(1)));
        //初始化适配器
        fragmentAdapter = new ClassFragmentAdapter<>(
                getSupportFragmentManager(), list_fragment, list_title);
        pagerMess.setAdapter(fragmentAdapter);

        // The pager is linked before the page is chosen, so the tab indicator follows the starting
        // page picked just below.
        tab_layout.setupWithViewPager(pagerMess);// 将TabLayout和ViewPager关联起来。
        // "expert" opens page 0, the experts list; anything else opens page 1, the questions list.
        if (type.equals("expert")) {
            pagerMess.setCurrentItem(0);
        } else {
            pagerMess.setCurrentItem(1);
        }
        // This listener replaces the one that setupWithViewPager installed, so it moves the pager
        // itself as well as updating type.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagerMess.setCurrentItem(tab.getPosition());
                // Position 0 maps to "expert" and every other position maps to "inquiry". For
                // example, tapping the questions tab at position 1 makes the next search go to
                // issueFrament.
                if (tab.getPosition() == 0) {
                    type = "expert";
                } else {
                    type = "inquiry";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Only IME_ACTION_SEARCH is handled, and it returns true to consume the action. Other actions
     * return false and keep their default behaviour. The query is trimmed first, so "  pump " is
     * sent as "pump".
     */
    private TextView.OnEditorActionListener myTextActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            //重点：是这里搜索键监听
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //事件
                if (type.equals("expert")) {
                    expertsFrament.setSearch(etSearchName.getText().toString().trim(), true);
                } else {
                    issueFrament.setSearch(etSearchName.getText().toString().trim(), true);
                }
                return true;
            }
            return false;
        }
    };
    private TextWatcher myTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The delete icon shows only while the box holds text. Clearing the box through
            // iv_delete fires this watcher with empty text, which hides the icon again.
            if (!TextUtils.isEmpty(s.toString())) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * One handler serves both bound views: cancel closes the screen, and delete empties the search
     * box.
     */
    @OnClick({R.id.tv_cancle, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_delete:
                etSearchName.setText("");
                break;
        }
    }
}
