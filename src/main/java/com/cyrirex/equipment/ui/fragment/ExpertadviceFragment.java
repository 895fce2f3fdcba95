/*
 * Shows a paged list of experts that the user reloads by pulling down and extends by pulling up,
 * and opens an expert's detail screen when a row is tapped. Each gesture posts a delayed task that
 * sets the shared page counter and then calls getExpertsData. The reply handler stops the refresh
 * indicators and then either creates the adapter or hands it the list gathered in dataAll. A
 * pull-down resets the counter to 1 and empties dataAll, while a pull-up increments the counter. A
 * Push event whose flag is set restarts the list with the same call initView uses.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.ExpertsListAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.Fans;
import com.cyrirex.equipment.bean.eventbus.Push;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpertadviceFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    @Bind(R.id.lv_view)
    PullToRefreshListView lv_view;
    private List<Fans> datas=new ArrayList<>();
    private ExpertsListAdapter adapter;
    private String search;
    private List<ExpertBean> data = new ArrayList<>();
    /**
     * Every item received since the last pull-down refresh. Pull-down starts a new list, so the
     * adapter keeps the rows it shows until the reply, and each non-null response appends to it.
     */
    private List<ExpertBean> dataAll = new ArrayList<>();
    /**
     * Page number sent with each request: set to 1 by a pull-down and raised by one on each
     * pull-up.
     */
    private int pages;
    /**
     * Page size; it is sent to the server as a decimal string, like the page number.
     */
    private int limit=10;
    private boolean isCreate = true;

    @Override
    public int setLayout() {
        return R.layout.fragment_expertadvice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lv_view.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//设置分割线模式
        lv_view.setDividercolor(R.color.bg_color);//设置分割线颜色
        lv_view.setMyDividerHeight(10);//设置分割线高度 dp
        //设置下拉刷新时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = sdf.format(curDate);
        lv_view.setLastUpdatedLabel(str);
        // Same call onEvent makes to reload, so opening the view and a Push event start the list
        // the same way.
        lv_view.doPullRefreshing(true, 500);
        lv_view.setPullLoadEnabled(true);

    }

    @Override
    public void loadData() {

    }

    /**
     * Sends the token, search text, page and limit. The reply can tell a reload from a pull-up
     * only through pages, so the counter must be set before this is called.
     */
    private void getExpertsData() {
        new RxHttp<BaseResult<BaseBean<ExpertBean>>>()
                .send(ApiManager.getService().getExpertSearch(GlobalParams.getToken(getActivity()), search,
                        pages + "", limit + ""), new Response<BaseResult<BaseBean<ExpertBean>>>(getActivity(), true) {
                    @Override
                    public void onNext(BaseResult<BaseBean<ExpertBean>> entity) {
                        super.onNext(entity);
                        loadingComplete();
                        // Stops both indicators, whichever gesture started the request.
                        closeonPullUpRefreshComplete();
                        if (entity.code == 200) {
                            // The reply's page replaces data and is appended to dataAll. Example:
                            // page 1 returns 10 items and page 2 returns 4, so dataAll holds 14
                            // and the adapter is given all 14.
                            data = entity.data.getList();
                            if (data != null)
                                dataAll.addAll(data);
                            if (data != null && data.size() > 0) {
                                // The first non-empty reply creates the adapter from that page and
                                // attaches it. Later replies pass the whole accumulated list,
                                // which starts over from page 1 after each pull-down.
                                if (adapter == null) {
                                    adapter = new ExpertsListAdapter(getActivity(), data);
                                    lv_view.getRefreshableView().setAdapter(adapter);
                                } else {
                                    adapter.setData(dataAll);
                                }
                            } else {
                                // An empty page after page 1 only reports that there is no more
                                // data and keeps the rows shown. An empty page 1 means the search
                                // has no results, so the adapter is given that empty result to
                                // clear its old rows.
                                if (pages != 1)
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无更多数据");
                                else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无数据");
                                    if (adapter != null)
                                        adapter.setData(data);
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
                        // lv_view is set to null by the view binder's unbind, so a failure that
                        // arrives after that skips the indicators.
                        if (lv_view != null)
                            closeonPullUpRefreshComplete();
                    }
                });
    }

    //关闭刷新
    private void closeonPullUpRefreshComplete() {
        // Stops the pull-down and the pull-up indicator together, because callers don't track
        // which one is running.
        lv_view.onPullDownRefreshComplete();
        lv_view.onPullUpRefreshComplete();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this, a request still pending when the fragment pauses would leave an indicator
        // running until its reply arrives.
        if (lv_view != null)
            closeonPullUpRefreshComplete();
    }

    @Override
    public void initListener() {
        lv_view.getRefreshableView().setOnItemClickListener(this);
        lv_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Posted to the current thread's looper, so after 1500 ms the counter and dataAll
                // change on that thread just before the request is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 with an empty dataAll makes the reply rebuild the list instead of
                        // extending it. While the delay runs, the adapter still shows the old
                        // rows.
                        pages = 1;
                        dataAll = new ArrayList<>();
                        getExpertsData();
                    }
                }, 1500);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Posted on the current thread's looper after 500 ms, a shorter delay than the
                // pull-down's.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Advanced before the request and not rolled back on an empty reply, so
                        // the next pull-up asks for the page after that; a failed request rolls
                        // it back.
                        pages++;
                        getExpertsData();
                    }
                }, 500);
            }
        });
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Reads the row from the list itself rather than from dataAll, so the item matches what
        // the adapter currently holds. Only its uid is passed to the detail screen.
        ExpertBean expertBean = (ExpertBean) lv_view.getRefreshableView().getItemAtPosition(i);
         startActivity(new Intent(getActivity(), ExpertsDetailActivity.class).putExtra("uid", expertBean.getUid()));
    }

    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        // Other event types and a Push with flag false are ignored. lv_view is null when no view
        // is bound.
        if (o instanceof Push) {
            boolean flag = ((Push) o).flag;
            if (flag) {
                if (lv_view != null)
                    lv_view.doPullRefreshing(true, 500);
            }
        }
    }
}
