/*
 * Builds a three-tab screen. initView makes three tab titles and three ClassStateFragment pages,
 * one for each state constant. loadData adds the tabs, wraps the pages in a ClassFragmentAdapter
 * on the child fragment manager and links the pager to the tab bar. The two lists are paired by
 * index, so title i labels page i.
 */
package com.cyrirex.equipment.ui.fragment.classroom;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.ClassFragmentAdapter;
import com.cyrirex.equipment.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassFragment extends BaseFragment {

    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.view_pager)
    ViewPager view_pager;



    private ClassFragmentAdapter fragmentAdapter;

    private List<BaseFragment> list_fragment;
    private List<String> list_title;


    @Override
    public int setLayout() {
        return R.layout.fragment_class;
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        // Titles and pages are kept in the same order as TRAILER, CONDUCT and REVIEW, which are 0,
        // 1 and 2.
        list_title = new ArrayList<String>();
        list_title.add(getResources().getString(R.string.four) + "预告");
        list_title.add("进行中的" + getResources().getString(R.string.four));
        list_title.add(getResources().getString(R.string.four) + "回顾");

        list_fragment = new ArrayList<BaseFragment>();

        list_fragment.add(ClassStateFragment.newInstance(ClassStateFragment.TRAILER));
        list_fragment.add(ClassStateFragment.newInstance(ClassStateFragment.CONDUCT));
        list_fragment.add(ClassStateFragment.newInstance(ClassStateFragment.REVIEW));
    }

    @Override
    public void loadData() {
        // Reads list_title and list_fragment, so initView must already have filled both lists
        // before this runs.
        tab_layout.setTabMode(TabLayout.MODE_FIXED);

        tab_layout.addTab(tab_layout.newTab().setText(list_title.get(0)));
        tab_layout.addTab(tab_layout.newTab().setText(list_title.get(1)));
        tab_layout.addTab(tab_layout.newTab().setText(list_title.get(2)));

        // The child fragment manager is used because the pages are nested inside this fragment.
        fragmentAdapter = new ClassFragmentAdapter(getChildFragmentManager(), list_fragment, list_title);

        view_pager.setAdapter(fragmentAdapter);
        tab_layout.setupWithViewPager(view_pager);
    }


    @Override
    public void initListener() {

    }

}
