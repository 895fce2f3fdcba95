/*
 * Supplies a two-page pager: page 0 is an ExpertsFrament and page 1 an IssueFrament. The tab
 * titles come from titles, whose length also sets the page count. getItem creates each fragment on
 * its first request and keeps it in a field, so repeated requests for the same page return the
 * same instance.
 */
package com.cyrirex.equipment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrirex.equipment.ui.fragment.ExpertsFrament;
import com.cyrirex.equipment.ui.fragment.IssueFrament;

public class MyInquiryPagerAdapter extends FragmentPagerAdapter {
    private ExpertsFrament expertsFrament;
    private IssueFrament issueFrament;
    private final String[] titles = {"专家","问题"};

    public MyInquiryPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment item = null;
        // Only positions 0 and 1 have a case, and any other position returns null. A title added
        // to titles therefore needs a matching case here.
        switch (position){
            case 0:
                if (null == expertsFrament) {
                    this.expertsFrament = new ExpertsFrament();
                }
                item  =this.expertsFrament;
                break;
            case 1:
                if (null == this.issueFrament) {
                    this.issueFrament = new IssueFrament();
                }
                item = this.issueFrament;
                break;
        }
        return item;
    }
}
