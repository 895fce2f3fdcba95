// Stand-in for the jumpbox library (com.garlaren.east.jumpboxlibrary), which no registry serves:
// PullToRefreshListView, a PullToRefreshBase around a ListView. Besides the drag gestures, scrolling
// the list to its last item (or the list coming to rest there) starts a pull-up load when pull-up
// loading is enabled.
package com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private ListView listView;
    private int showDividers = SHOW_DIVIDER_MIDDLE;
    private ColorDrawable dividerDrawable;
    private int dividerHeight = -1;
    private int lastLoadCount = -1;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        listView = new ListView(context);
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty() || listView.getChildCount() == 0) {
            return true;
        }
        View first = listView.getChildAt(0);
        return listView.getFirstVisiblePosition() == 0 && first.getTop() >= listView.getListPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return false;
        }
        int last = adapter.getCount() - 1;
        if (listView.getLastVisiblePosition() < last) {
            return false;
        }
        View lastChild = listView.getChildAt(listView.getChildCount() - 1);
        return lastChild == null || lastChild.getBottom() <= listView.getHeight();
    }

    @Override
    protected void startRefreshing() {
        lastLoadCount = -1;
        super.startRefreshing();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()) {
            lastLoadCount = view.getCount();
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scrolled away from the top down to the last item: load once for this item count.
        if (totalItemCount > 0 && firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != lastLoadCount && isPullLoadEnabled() && !isPullLoading() && !isPullRefreshing()) {
            lastLoadCount = totalItemCount;
            startLoading();
        }
    }

    /** 设置列表分割线模式，如 LinearLayout.SHOW_DIVIDER_MIDDLE；SHOW_DIVIDER_NONE 不画分割线 */
    @Override
    public void setShowDividers(int showDividers) {
        this.showDividers = showDividers;
        applyDivider();
    }

    /** 设置列表分割线颜色（颜色资源 id） */
    public void setDividercolor(int colorRes) {
        dividerDrawable = new ColorDrawable(getResources().getColor(colorRes));
        applyDivider();
    }

    /** 设置列表分割线高度（dp） */
    public void setMyDividerHeight(int heightDp) {
        dividerHeight = dp(heightDp);
        applyDivider();
    }

    private void applyDivider() {
        if (listView == null) {
            return;
        }
        if (showDividers == SHOW_DIVIDER_NONE) {
            listView.setDividerHeight(0);
            return;
        }
        if (dividerDrawable != null) {
            listView.setDivider(dividerDrawable);
        }
        if (dividerHeight >= 0) {
            listView.setDividerHeight(dividerHeight);
        }
    }
}
