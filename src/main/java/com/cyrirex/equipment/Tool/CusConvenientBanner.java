/*
 * Banner view that can be given a parent ViewGroup and then asks that parent not to intercept
 * touches during a gesture. This keeps horizontal swipes with the banner instead of letting an
 * outer pager scroll too. Each of the three touch hooks makes the same request for every action
 * except ACTION_UP, then passes the event to the base class. Without setParentView it behaves as a
 * plain ConvenientBanner.
 */
package com.cyrirex.equipment.Tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class CusConvenientBanner<T> extends ConvenientBanner {
    /**
     * The parent that receives the disallow-intercept request; it stays null until setParentView
     * is called.
     */
    private ViewGroup mView;

    // 横向滑动中需要设置外部viewpager不能进行拦截，否则外部viewpager的页面会跟着滑动，传触摸事件至父viewpager
    public void setParentView(ViewGroup viewpager) {
        mView = viewpager;
    }
    public CusConvenientBanner(Context context) {
        super(context);
    }

    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mView != null) {
            // DOWN, MOVE and CANCEL all trigger the request; UP only passes through and does not
            // clear it here.
            if (ev.getAction() != MotionEvent.ACTION_UP) {  // ACTION_DOWN	 ACTION_MOVE	ACTION_UP
                // 非抬起事件不能拦截
                mView.requestDisallowInterceptTouchEvent(true);
            }
        }
        // The base dispatch still runs in every case, so the banner's own paging is unchanged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mView != null) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                mView.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mView != null) {
            if (ev.getAction() != MotionEvent.ACTION_UP) {
                // 非抬起事件不能拦截
                mView.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
