/*
 * Shows search results for issues in a pull-to-refresh ListView, paging by hand with pages and
 * limit. Pull-down waits 1.5 s, resets pages to 1 and starts a fresh dataAll; pull-up waits 0.5 s
 * and moves to the next page. Both then call getIssueData, which sends the current search text,
 * page and limit and appends each returned page to dataAll. loadData triggers a refresh and
 * initListener installs the handlers that fetch; setSearch stores a new query and triggers another
 * refresh. The back-top button opens the release screen, and an OK result shows a success popup
 * above the list.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.InquiryQuestionAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryDetailActivity;
import com.cyrirex.equipment.ui.inquiry.ReleaseProfileActivity;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 问诊-->发布管理
 */
public class IssueFrament extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * These three fields are set in onCreateView and nulled in onDestroyView, which is why the
     * response callbacks test lv_view for null.
     */
    @Bind(R.id.lv_view)
    PullToRefreshListView lv_view;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.fl_backTop)
    FrameLayout fl_backTop;

    private Intent intent;
    private View view;
    private View views;
    /**
     * data holds only the page from the latest response and is replaced each time; dataAll
     * collects every page since the last pull-down.
     */
    private List<IssueBean> data = new ArrayList<>();// 数据集合
    private List<IssueBean> dataAll = new ArrayList<>();
    private InquiryQuestionAdapter adapter;
    /**
     * Starts at 0, but the pull-down handler sets it to 1 before the first request goes out.
     */
    private int pages;// 页数
    private int limit = 10;// 每一页条目个数
    private String search; //搜索的参数
    /**
     * Set by setSearch; an empty first page shows the no-data toast and clears the adapter only
     * while this is true.
     */
    private boolean flag = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_inquiry_isuue, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView does nothing; loadData configures the list and starts a refresh, and
        // initListener then installs the refresh handlers.
        initView(savedInstanceState);
        loadData();
        initListener();
    }

    private void initListener() {
        lv_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The Handler is created on the UI thread, so the delayed fetch also runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages = 1;
                        // A new list is assigned instead of clearing the old one, so the adapter
                        // keeps showing old rows until the next setData(dataAll).
                        dataAll = new ArrayList<>();
                        getIssueData();
                    }
                }, 1500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; onError steps it back so the page can be
                        // retried.
                        pages++;
                        getIssueData();
                    }
                }, 500);
            }
        });
    }

    private void loadData() {
        llEmpty.setVisibility(View.GONE);
        lv_view.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        lv_view.setDividercolor(R.color.bg_color);
        lv_view.setMyDividerHeight(10);
        // update the text in  list_view
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间     
        String str = formatter.format(curDate);
        lv_view.setLastUpdatedLabel(str);
        // run pull_refresh automatic
        lv_view.doPullRefreshing(true, 500);
        lv_view.setPullLoadEnabled(true);
        // Row taps go to onItemClick below.
        lv_view.getRefreshableView().setOnItemClickListener(this);
    }

    private void getIssueData() {
        // getActivity() is null once the fragment is detached, and then no request is sent.
        if (getActivity() != null) {
            new RxHttp<BaseResult<BaseBean<IssueBean>>>().send(ApiManager.getService().getIssueSearch(search, pages + "", limit + ""),
                    new Response<BaseResult<BaseBean<IssueBean>>>(getActivity(), true) {
                        @Override
                        public void onNext(BaseResult<BaseBean<IssueBean>> baseBeanBaseResult) {
                            super.onNext(baseBeanBaseResult);
                            // The view may have been unbound while the request was in flight.
                            if (lv_view == null)
                                return;
                            // Both indicators are stopped on every response, since the callback
                            // does not know which gesture started it.
                            lv_view.onPullDownRefreshComplete();
                            lv_view.onPullUpRefreshComplete();
                            if (baseBeanBaseResult.code == 200) {
                                data = baseBeanBaseResult.data.getList();
                                if (data != null)
                                    dataAll.addAll(data);
                                if (data != null && data.size() > 0) {
                                    // The first non-empty page builds the adapter over that page's
                                    // own list, and later pages hand it dataAll; e.g. page 1 with
                                    // 10 rows creates it, then page 2 with 10 rows gives dataAll
                                    // 20 rows, which are set on it.
                                    if (adapter == null) {
                                        adapter = new InquiryQuestionAdapter(getActivity(), data);
                                        lv_view.getRefreshableView().setAdapter(adapter);
                                    } else {
                                        adapter.setData(dataAll);
                                    }
                                } else {// 返回一个空值
                                    // An empty page after the first shows the no-more-data toast;
                                    // an empty first page does something only when flag is set.
                                    if (pages != 1) {
                                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无更多数据");
                                    } else if (flag) {
                                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无数据");
                                        if (adapter != null)
                                            adapter.setData(data);
                                    }
                                }
                            } else
                                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), baseBeanBaseResult.desc);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed pull-up asks for the same page again next time.
                            if (pages > 1)
                                pages--;
                            // Checked after the page rollback, so the rollback happens even when
                            // the view is gone.
                            if (lv_view == null)
                                return;
                            lv_view.onPullDownRefreshComplete();
                            lv_view.onPullUpRefreshComplete();
                        }
                    });
        }
    }

    private void initView(Bundle savedInstanceState) {

    }

    /**
     * Bound by the generated binder through a debouncing listener; request code 100 is matched in
     * onActivityResult.
     */
    @OnClick(R.id.fl_backTop)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_backTop:
                intent = new Intent(getActivity(), ReleaseProfileActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (getActivity().RESULT_OK == resultCode) {
                    // The popup view is inflated with no parent and anchored to the list through
                    // PopupUtils.
                    views = LayoutInflater.from(getActivity()).inflate(R.layout.send_success, null, false);
                    PopupUtils.showViewAttop(getActivity(),views,getActivity().getWindow(),lv_view);
                }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ExpertsInquiryDetailActivity.class);
        // The item is read through the list's adapter, so position is not used as an index into
        // data or dataAll.
        intent.putExtra("id", ((IssueBean) parent.getItemAtPosition(position)).getId());
        // Started without a request code, so returning from details does not refresh this list.
        startActivity(intent);
    }

    /**
     * Needs the view to be bound, because lv_view is used directly; the refresh it starts goes
     * through the pull-down path, which resets pages and dataAll.
     */
    public void setSearch(String trim, boolean flag) {
        this.flag = flag;
        search = trim;
        lv_view.doPullRefreshing(true, 500);
    }
}
