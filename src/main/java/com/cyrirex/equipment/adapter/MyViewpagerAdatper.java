/*
 * Pages a ViewPager through ready-made Views. The View for each page is also its key object: it is
 * added to the pager when the page is created and removed when the page is dropped.
 */
package com.cyrirex.equipment.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 每页一个现成的 View（如大图浏览的 PhotoView）
 */
public class MyViewpagerAdatper extends PagerAdapter {
    private Context context;
    private ArrayList<View> views;

    public MyViewpagerAdatper(Context context, ArrayList<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain identity check is enough because instantiateItem returns the page View itself as
        // the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A View can have only one parent, so the same View must not appear twice in the list.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
