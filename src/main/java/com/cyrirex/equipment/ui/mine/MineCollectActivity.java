/*
 * Hosts three favorites tabs, each backed by its own fragment in a ViewPager. loadData builds the
 * titles and fragments as two lists paired by index. initListener feeds both lists to
 * ClassFragmentAdapter, so loadData must run first or list_title is still null.
 */
package com.cyrirex.equipment.ui.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.ClassFragmentAdapter;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.ui.fragment.mine.ClassRoomFragment;
import com.cyrirex.equipment.ui.fragment.mine.KnowledgeFragment;
import com.cyrirex.equipment.ui.fragment.mine.QuestionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MineCollectActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.view_pager)
    ViewPager view_pager;

    private List<String> list_title;
    private List<BaseFragment> list_fragment;
    private ClassFragmentAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("我的收藏");
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void loadData() {
        list_title = new ArrayList<>();
        // Titles are padded with spaces on both sides to widen each tab. Their order must match
        // the fragments added to list_fragment below.
        list_title.add("    问诊    ");
        list_title.add("    知识库    ");
        list_title.add("    " + getResources().getString(R.string.four) + "    ");

        list_fragment = new ArrayList<>();
        list_fragment.add(new QuestionFragment());
        list_fragment.add(new KnowledgeFragment());
        list_fragment.add(new ClassRoomFragment());
    }

    @Override
    public void initListener() {
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        // Exactly three tabs are added, reading indexes 0 to 2, which matches the three titles
        // built in loadData.
        tab_layout.addTab(tab_layout.newTab().setText(list_title.get(0)));
        tab_layout.addTab(tab_layout.newTab().setText(list_title.get(1)));
        tab_layout.addTab(tab_layout.newTab().setText(list_title.get(2)));
        fragmentAdapter = new ClassFragmentAdapter(getSupportFragmentManager(), list_fragment, list_title);
        view_pager.setAdapter(fragmentAdapter);
        // Ties the tabs to the pager so that tapping a tab turns the page and swiping selects the
        // tab.
        tab_layout.setupWithViewPager(view_pager);
    }
}
