/*
 * Shows expert search results in a pull-to-refresh list that is reloaded by pulling down and
 * extended by pulling up; tapping a row opens its detail screen. onViewCreated styles the list,
 * starts a refresh and attaches the refresh listener. The listener's delayed tasks set the shared
 * page counter and call getExpertsData, whose reply either creates the adapter or hands it every
 * item gathered in dataAll since the last pull-down. setSearch changes the search text and whether
 * an empty first page is reported, then restarts the list. Views are bound in onCreateView and
 * unbound in onDestroyView, which sets lv_view and llEmpty to null.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.ExpertsListAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpertsFrament extends Fragment implements AdapterView.OnItemClickListener {


    @Bind(R.id.lv_view)
    PullToRefreshListView lv_view;
    private ExpertsListAdapter adapter;
    private List<ExpertBean> data = new ArrayList<>();
    private List<ExpertBean> dataAll = new ArrayList<>();
    private int pages;
    private int limit=10;
    private String search;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    private View view;
    /**
     * Set by setSearch. While it is false, an empty first page neither shows the no-data message
     * nor clears the adapter, so an empty first load before any search passes silently.
     */
    private boolean flag=false;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to container.
        view = inflater.inflate(R.layout.fragment_inquiry_experts, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        // Runs after ButterKnife.bind in onCreateView, so lv_view and llEmpty are already set
        // here. The refresh is started before initListener attaches the refresh listener.
        loadData();
        initListener();
    }

    private void initListener() {
        lv_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Both tasks are posted to the current thread's looper and run after their delay,
                // so the counter is set on that thread just before getExpertsData reads it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 and a new empty dataAll make the reply rebuild the list. A new
                        // search reaches this point through setSearch.
                        pages = 1;
                        dataAll = new ArrayList<>();
                        getExpertsData();
                    }
                }, 1500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advanced before the request and not rolled back when the reply is empty;
                        // a failed request rolls it back.
                        pages++;
                        getExpertsData();
                    }
                }, 500);
            }
        });
    }

    private void loadData() {
        llEmpty.setVisibility(View.GONE);
        lv_view.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//设置分割线模式
        lv_view.setDividercolor(R.color.bg_color);//设置分割线颜色
        lv_view.setMyDividerHeight(10);//设置分割线高度 dp
        //设置下拉刷新时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = sdf.format(curDate);
        lv_view.setLastUpdatedLabel(str);
        // Same call setSearch makes, so opening the view and each new search start the list the
        // same way.
        lv_view.doPullRefreshing(true, 500);
        lv_view.setPullLoadEnabled(true);
        // Item clicks go to onItemClick, which reads the tapped row from the list.
        lv_view.getRefreshableView().setOnItemClickListener(this);
    }

    /**
     * Does nothing once the fragment is detached, because the token lookup and the response
     * handler both need the activity. Otherwise it requests the current page with the stored
     * search text and limit.
     */
    private void getExpertsData() {
        if (getActivity()!=null)
        {
            new RxHttp<BaseResult<BaseBean<ExpertBean>>>()
                    .send(ApiManager.getService().getExpertSearch(GlobalParams.getToken(getActivity()), search,
                            pages + "", limit + ""), new Response<BaseResult<BaseBean<ExpertBean>>>(getActivity(), true) {
                        @Override
                        public void onNext(BaseResult<BaseBean<ExpertBean>> entity) {
                            super.onNext(entity);
                            // Both indicators are stopped, whichever gesture started the request.
                            lv_view.onPullDownRefreshComplete();
                            lv_view.onPullUpRefreshComplete();
                            if (entity.code == 200) {
                                // Example with limit 10: page 1 returns 10 items and page 2
                                // returns 3, so dataAll holds 13. The adapter, created from the
                                // first page, is then given all 13.
                                data = entity.data.getList();
                                if (data != null)
                                    dataAll.addAll(data);
                                if (data != null && data.size() > 0) {
                                    if (adapter == null) {
                                        adapter = new ExpertsListAdapter(getActivity(), data);
                                        lv_view.getRefreshableView().setAdapter(adapter);
                                    } else {
                                        adapter.setData(dataAll);
                                    }
                                } else {
                                    // An empty pull-up page only reports that there is no more
                                    // data and keeps the rows. An empty page 1 is reported and
                                    // cleared only after setSearch has set flag.
                                    if (pages != 1)
                                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无更多数据");
                                    else {
                                        if (flag)
                                        {
                                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无数据");
                                            if (adapter != null)
                                                adapter.setData(data);
                                        }
                                    }
                                }
                            } else
                                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), entity.desc);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed pull-up asks for the same page again next time.
                            if (pages > 1)
                                pages--;
                            // onDestroyView sets lv_view to null through the view binder, so a
                            // failure that arrives after that stops here.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets lv_view and llEmpty to null, which the error handler checks before touching the
        // list.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // The tapped row's uid is the only data passed to the detail screen.
        ExpertBean expertBean = (ExpertBean) lv_view.getRefreshableView().getItemAtPosition(i);
        startActivity(new Intent(getActivity(), ExpertsDetailActivity.class).putExtra("uid", expertBean.getUid()));
    }

    /**
     * lv_view is bound only between onCreateView and onDestroyView, so this must be called while
     * the view exists. Example: setSearch("abc", true) stores both values and restarts the list,
     * and the pull-down task then requests page 1 of that search.
     */
    public void setSearch(String str,boolean flag) {
        this.flag=flag;
        this.search=str;
        lv_view.doPullRefreshing(true, 500);
    }
}
