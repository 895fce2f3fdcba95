// Stand-in for the jumpbox library (com.garlaren.east.jumpboxlibrary), which no registry serves:
// PullToRefreshBase, a vertical layout with a refresh header, the refreshable view and a load footer.
// Dragging down at the top refreshes; dragging up at the bottom, or scrolling to the end, loads more.
// Header and footer are built in code.
package com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

    /** 刷新监听 */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int AUTO_REFRESH_DELAY = 100;

    private final LinearLayout headerLayout;
    private final TextView headerText;
    private final TextView headerTime;
    private final TextView footerText;
    private final V refreshableView;

    private OnRefreshListener<V> refreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean pullRefreshing;
    private boolean pullLoading;
    private boolean refreshPending;
    /** a refresh asked for while one runs; it starts when that one completes */
    private boolean refreshQueued;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY = -1;
    private boolean dragging;

    private final Runnable startRefreshTask = new Runnable() {
        @Override
        public void run() {
            refreshPending = false;
            startRefreshing();
        }
    };

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = dp(60);

        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(VERTICAL);
        headerLayout.setGravity(Gravity.CENTER);
        headerText = label(context, 14, "下拉可以刷新");
        headerTime = label(context, 12, "");
        headerTime.setVisibility(GONE);
        headerLayout.addView(headerText);
        headerLayout.addView(headerTime);
        headerLayout.setVisibility(GONE);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        footerText = label(context, 14, "正在加载...");
        footerText.setVisibility(GONE);
        addView(footerText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView label(Context context, int sp, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setPadding(0, dp(8), 0, dp(8));
        tv.setText(text);
        return tv;
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 创建可以刷新的 View */
    protected abstract V createRefreshableView(Context context, AttributeSet attrs);

    /** 可刷新的 View 是否在顶部，可以下拉 */
    protected abstract boolean isReadyForPullDown();

    /** 可刷新的 View 是否在底部，可以上拉 */
    protected abstract boolean isReadyForPullUp();

    public V getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<V> listener) {
        refreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    public boolean isPullRefreshing() {
        return pullRefreshing;
    }

    public boolean isPullLoading() {
        return pullLoading;
    }

    /** 设置最后更新的时间文本 */
    public void setLastUpdatedLabel(CharSequence label) {
        headerTime.setText("最后更新：" + label);
        headerTime.setVisibility(label == null || label.length() == 0 ? GONE : VISIBLE);
    }

    /** 为 true 时马上开始一次下拉刷新（正在刷新时，等它结束后再刷新） */
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            doPullRefreshing(true, AUTO_REFRESH_DELAY);
        }
    }

    /** 延迟 delayMillis 后开始下拉刷新，回调 onPullDownToRefresh；正在刷新时，等它结束后再刷新一次 */
    public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
        if (pullRefreshing) {
            refreshQueued = true;
        }
        if (pullRefreshing || refreshPending) {
            return;
        }
        refreshPending = true;
        postDelayed(startRefreshTask, delayMillis);
    }

    /** 下拉刷新结束 */
    public void onPullDownRefreshComplete() {
        pullRefreshing = false;
        headerLayout.setVisibility(GONE);
        headerLayout.setPadding(0, 0, 0, 0);
        headerText.setText("下拉可以刷新");
        if (refreshQueued) {
            refreshQueued = false;
            doPullRefreshing(true, AUTO_REFRESH_DELAY);
        }
    }

    /** 上拉加载结束 */
    public void onPullUpRefreshComplete() {
        pullLoading = false;
        footerText.setVisibility(GONE);
    }

    protected void startRefreshing() {
        if (pullRefreshing) {
            return;
        }
        pullRefreshing = true;
        headerLayout.setPadding(0, 0, 0, 0);
        headerText.setText("正在刷新...");
        headerLayout.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(this);
        }
    }

    /** 开始上拉加载：需已 setPullLoadEnabled(true)，且不在刷新或加载中 */
    protected void startLoading() {
        if (!pullLoadEnabled || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        footerText.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = ev.getY();
                    break;
                }
                float dy = ev.getY() - downY;
                if (dy > touchSlop && pullRefreshEnabled && !pullRefreshing && isReadyForPullDown()) {
                    dragging = true;
                } else if (dy < -touchSlop && pullLoadEnabled && !pullLoading && isReadyForPullUp()) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                downY = -1;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (downY < 0) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 && pullRefreshEnabled && !pullRefreshing) {
                    headerLayout.setVisibility(VISIBLE);
                    headerLayout.setPadding(0, (int) Math.min(dy / 2, triggerDistance * 2), 0, 0);
                    headerText.setText(dy / 2 >= triggerDistance ? "松开立即刷新" : "下拉可以刷新");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                dragging = false;
                if (dy > 0 && pullRefreshEnabled && !pullRefreshing) {
                    if (dy / 2 >= triggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefreshing();
                    } else {
                        onPullDownRefreshComplete();
                    }
                } else if (dy < -touchSlop && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoading();
                }
                return true;
        }
        return true;
    }
}
