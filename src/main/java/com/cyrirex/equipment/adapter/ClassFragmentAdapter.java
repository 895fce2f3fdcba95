/*
 * Pager adapter over two parallel lists, held by reference: page i shows fragments.get(i) and has
 * the title titles.get(i).
 */
package com.cyrirex.equipment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面适配器：第 i 页是 fragments[i]，标题是 titles[i]
 */
public class ClassFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments;
    private final List<String> titles;

    public ClassFragmentAdapter(FragmentManager fm, List<T> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone; a null list gives no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is null or shorter than fragments, the pages without a title get null
        // instead of an exception.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
