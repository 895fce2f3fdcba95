// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner 2.0.x), which no registry serves:
// a ViewPager banner whose pages come from a Holder creator, with a row of indicator dots, page
// clicks reported by position and automatic turning (paused while touched). Built in code.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private List<T> mDatas;
    private CBViewHolderCreator holderCreator;
    private int[] page_indicatorId;
    private final ArrayList<ImageView> mPointViews = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout loPageTurningPoint;
    private OnItemClickListener onItemClickListener;
    private long autoTurningTime;
    private boolean turning;
    private boolean canTurn;
    private boolean manualPageable = true;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (turning && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                int next = (viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount();
                viewPager.setCurrentItem(next, next != 0);
            }
            if (turning) {
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        // The attributes here reach only RelativeLayout, so a canLoop attribute set in XML has no
        // effect in this stub, while ConvenientBanner reads canLoop from them.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(loPageTurningPoint, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.mDatas = datas;
        this.holderCreator = holderCreator;
        viewPager.setAdapter(new CBPageAdapter());
        if (page_indicatorId != null) {
            setPageIndicator(page_indicatorId);
        }
        return this;
    }

    /** 数据有变化时刷新页面和指示点 */
    public void notifyDataSetChanged() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        if (page_indicatorId != null) {
            setPageIndicator(page_indicatorId);
        }
    }

    /** 指示点图片：[0] 未选中，[1] 选中 */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        this.page_indicatorId = page_indicatorId;
        if (mDatas == null) {
            return this;
        }
        int pad = (int) (5 * getResources().getDisplayMetrics().density);
        for (int count = 0; count < mDatas.size(); count++) {
            ImageView pointView = new ImageView(getContext());
            pointView.setPadding(pad, 0, pad, 0);
            mPointViews.add(pointView);
            loPageTurningPoint.addView(pointView);
        }
        selectPoint(viewPager.getCurrentItem());
        return this;
    }

    private void selectPoint(int position) {
        if (page_indicatorId == null || page_indicatorId.length < 2) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(page_indicatorId[i == position ? 1 : 0]);
        }
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) loPageTurningPoint.getLayoutParams();
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        loPageTurningPoint.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        loPageTurningPoint.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public ConvenientBanner setcurrentitem(int index) {
        viewPager.setCurrentItem(index);
        return this;
    }

    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    /** 页面切换动画的时长（毫秒） */
    public void setScrollDuration(int scrollDuration) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            mScroller.set(viewPager, new FixedScroller(getContext(), (Interpolator) interpolator.get(null), scrollDuration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTurning() {
        return turning;
    }

    /** 每隔 autoTurningTime 毫秒翻到下一页，最后一页之后回到第一页 */
    public ConvenientBanner startTurning(long autoTurningTime) {
        if (turning) {
            stopTurning();
        }
        canTurn = true;
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn) {
                startTurning(autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                stopTurning();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return manualPageable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private class CBPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count is just the data size, so a swipe stops at the last page, and the
            // automatic turn jumps back to page 0 without smooth scrolling. ConvenientBanner loops
            // by default, with an adapter count many times the real size, so paging runs on past
            // the last page to the first.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private static class FixedScroller extends Scroller {
        private final int duration;

        FixedScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
