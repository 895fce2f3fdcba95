/*
 * Drives a paged pull-to-refresh list: loadData and onRefresh set page to 1, onLoadMore advances
 * it, and getListData then sends loadListData() through RxHttp. The reply is judged by subclass
 * hooks: getDataSuccess returns an empty string on success or a message, isNoMoreData classifies
 * the reply as NORMAL, EMPTY_DATA or NO_MORE_DATA, addData merges it into data and
 * setOrNotifyAdapter redraws. isCreate stays true until the first reply with rows, and while it is
 * true, problems fill the full-page error panel instead of showing a toast.
 */
package com.cyrirex.equipment.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public abstract class ListFragment<T,E> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    // 数据
    protected List<E> data;
    // 是否是第一次创建
    protected boolean isCreate = true;
    // 刷新控件
    public SwipeToLoadLayout swipe_load_layout;
    // 列表
    public RecyclerView recycler_view;
    // 外面显示的分页数
    protected int page = 0;
    //普遍情况
    public static final int NORMAL = 0;
    //没有数据时的情况
    public static final int EMPTY_DATA = 1;
    // 没有更多数据时
    public static final int NO_MORE_DATA = 2;

    @Override
    public int setLayout() {
        return R.layout.base_list_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recycler_view = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipe_load_layout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipe_load_layout);
    }

    @Override
    public void loadData() {
        page = 1;
        // On the first load, isRefre() decides whether the reply replaces the rows already in data
        // or is added to them.
        getListData(isRefre());
    }

    /**
     * 是否需要刷新
     *
     * @return
     */
    protected abstract boolean isRefre();


    /**
     * 获取数据的方法
     *
     * @param isRefresh 是否是下拉刷新的
     */
    protected void getListData(final boolean isRefresh) {
        if (isCreate) {
            showLoading();
        }
        new RxHttp<T>().send(loadListData(), new Response<T>(mActivity) {
            @Override
            public void onNext(T result) {
                super.onNext(result);
                Log.e("-----","onNext"+result.toString());
                LoadingUtils.dismiss();
                loadingComplete();
                // An empty string means success; any other value is treated as the message to
                // show.
                String isSuccess = getDataSuccess(result);
                if (TextUtils.isEmpty(isSuccess)) {
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    //没有数据
                    if(isNoMoreData(result)==EMPTY_DATA){
                        // An empty refresh drops the rows shown before it.
                        if (isRefresh) {
                            resetData();
                            setOrNotifyAdapter();
                        }
                        // Example: EMPTY_DATA for page 1 while isCreate is true fills the error
                        // panel; for page 3 it only shows a toast; for page 1 after isCreate is
                        // false, nothing shows beyond the cleared list.
                        if (page == 1 && isCreate) {
                            showError("没有数据");
                        } else if (page > 1) {
                            ToastCommom.createToastConfig().ToastShow(mActivity, "没有更多数据了");
                        }
                    }
                    //没有更多数据
                    else if (swipe_load_layout.isLoadingMore()&&isNoMoreData(result)==NO_MORE_DATA) {
                        // Rows in this reply are not added. NO_MORE_DATA outside a running
                        // load-more falls to the next branch, and its rows are added there.
                        swipe_load_layout.setLoadingMore(false);
                        swipe_load_layout.setLoadMoreEnabled(false);
                    } else {
                        if (isCreate) {
                            isCreate = false;
                        }
                        if (isRefresh) {
                            resetData();
                        }
                        addData(result);
                        setOrNotifyAdapter();
                        // Load-more comes back on only after a NORMAL refresh and only if
                        // setLoadMoreEnable has not turned it off, which undoes the switch-off
                        // made when a load-more reached the end.
                        if (isRefresh && isNoMoreData(result)==NORMAL && getLoadMoreEnable()) {
                            if (swipe_load_layout != null) {
                                swipe_load_layout.setLoadMoreEnabled(true);
                            }
                        }
                    }
                } else {
                    if (data != null) {
                        data.clear();
                        setOrNotifyAdapter();
                    }
                    if (isCreate) {
                        showError(isSuccess);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only connection, unknown-host, timeout and HTTP errors get a message. An
                // exception thrown while showing it is swallowed, so the page rollback and spinner
                // reset below still run.
                try {
                    String errorMsg;
                    if (e instanceof ConnectException || e instanceof UnknownHostException) {
                        errorMsg = mActivity.getResources().getString(R.string.network_error);

                        if (isCreate) {
                            showError(errorMsg);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(mActivity, errorMsg);
                        }
                    } else if (e instanceof SocketTimeoutException) {
                        errorMsg = mActivity.getResources().getString(R.string.network_timeout);
                        if (isCreate) {
                            showError(errorMsg);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(mActivity, errorMsg);
                        }
                    } else if (e instanceof HttpException) {
                        errorMsg = mActivity.getResources().getString(R.string.host_error);
                        if (isCreate) {
                            showError(errorMsg);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(mActivity, errorMsg);
                        }
                    }
                } catch (Exception e1) {

                }
                // A failed load-more asks for the same page again next time.
                if (!isRefresh && page > 1) {
                    page--;
                }
                // An Rx stream that ends in an error does not call onCompleted, so it is called
                // here to stop both spinners.
                onCompleted();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                swipe_load_layout.setRefreshing(false);
                swipe_load_layout.setLoadingMore(false);
            }
        });
    }

    public abstract void setOrNotifyAdapter();

    public String getDataSuccess(T result) {
        return "";
    }

    public abstract int isNoMoreData(T result);

    public abstract Observable<T> loadListData();

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        getListData(true);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // page is raised before the request and lowered again in onError if the request fails: for
        // example, page 2 becomes 3 and then goes back to 2.
        page++;
        getListData(false);
    }


    //把数据更新到显示的list中
    public abstract void addData(T result);

    /**
     * 清空数据集合
     */
    public void resetData() {
        if (data != null) {
            data.clear();
        }
    }

    /**
     * 设置是否允许加载更多
     ***/
    private boolean mLoadMoreEnable = true;

    /**
     * The swipe layout is changed at once, so this must be called after initView has found
     * swipe_load_layout.
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        swipe_load_layout.setLoadMoreEnabled(enable);
    }

    public boolean getLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    @Override
    public void initListener() {
        swipe_load_layout.setOnRefreshListener(this);
        swipe_load_layout.setOnLoadMoreListener(this);
    }
}
