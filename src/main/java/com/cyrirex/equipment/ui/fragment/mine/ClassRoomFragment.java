/*
 * Shows a paged list of CLassInfo rows, ten per request, fetched with the user's token through
 * collectLession. getData sends the request, and its callback does one of two things: it appends
 * the rows to mList, which the adapter shares, or it shows an empty-state tip when the first page
 * is empty. The pull handlers and the error callback share the page field, so a failed pull-up
 * steps it back. A CollectLessionSuccess event reloads from page one. Tapping a row opens the
 * detail screen with a state worked out from the row's times.
 */
package com.cyrirex.equipment.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.CollectClassRoomAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.classroom.CLassInfo;
import com.cyrirex.equipment.bean.eventbus.CollectLessionSuccess;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.ui.room.ClassRoomDetailsActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomFragment extends BaseFragment {
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.ll_tip1)
    LinearLayout ll_tip1;
    @Bind(R.id.tip_image)
    ImageView tip_image;
    @Bind(R.id.tip_content)
    TextView tip_content;
    private CollectClassRoomAdapter adapter;
    /**
     * Rows loaded so far, created on the first successful response. The adapter is built over this
     * same list object, so changes here appear after notifyDataSetChanged.
     */
    private List<CLassInfo> mList;
    /**
     * Next page to request, counted from 1; reset to 1 on refresh and advanced by pull-up, which a
     * failed request takes back.
     */
    private int page = 1;

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public int setLayout() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Builds the adapter over mList on the first call only; later calls just notify it. This
     * relies on mList remaining the same object.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new CollectClassRoomAdapter(mList, mActivity);
            listview.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        getData(page);
    }

    /**
     * The page parameter shadows the field. The callbacks see the page this request was made for,
     * while ClassRoomFragment.this.page may have moved on by the time they run.
     */
    private void getData(int page) {
        new RxHttp<BaseResult<BaseBean<CLassInfo>>>()
                .send(ApiManager.getService().collectLession(GlobalParams.getToken(mActivity), page + "", "10"),
                        new Response<BaseResult<BaseBean<CLassInfo>>>(mActivity, false) {
                            @Override
                            public void onNext(BaseResult<BaseBean<CLassInfo>> bean) {
                                super.onNext(bean);
                                // Both pull indicators are stopped whatever the outcome, because
                                // either gesture may have started this request.
                                listview.onPullDownRefreshComplete();
                                listview.onPullUpRefreshComplete();
                                if (bean.code == 200) {
                                    // On page 1 the old rows are dropped before the new ones are
                                    // added, so a reload replaces the list instead of appending to
                                    // it.
                                    if (mList == null) {
                                        mList = new ArrayList<>();
                                    } else {
                                        if (page == 1) {
                                            mList.clear();
                                        }
                                    }
                                    List<CLassInfo> list = bean.data.getList();
                                    // An empty first page means there is nothing to show, so the
                                    // tip is swapped in. An empty later page only means the end
                                    // was reached, so a toast appears and the existing rows stay.
                                    if (list == null || list.size() == 0) {
                                        if (page == 1) {
                                            setEmptyData();
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "没有更多数据了");
                                        }
                                    } else {
                                        // Undoes setEmptyData, which an earlier empty first page
                                        // may have left in place.
                                        listview.setVisibility(View.VISIBLE);
                                        ll_tip1.setVisibility(View.GONE);
                                        mList.addAll(list);
                                        setAdapter();
                                    }
                                } else {
                                    // Any code other than 200 shows the server's desc text and
                                    // leaves the list unchanged.
                                    ToastCommom.createToastConfig().ToastShow(mActivity, bean.desc);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // listview is null once the view is unbound.
                                if (listview != null) {
                                    listview.onPullDownRefreshComplete();
                                    listview.onPullUpRefreshComplete();
                                }
                                // The page that failed is asked for again by the next pull-up.
                                if (page > 1 && page == ClassRoomFragment.this.page) ClassRoomFragment.this.page--;
                            }
                        });
    }

    private void setEmptyData() {
        listview.setVisibility(View.GONE);
        ll_tip1.setVisibility(View.VISIBLE);
        tip_image.setImageResource(R.mipmap.no_collect);
        tip_content.setText("您还没有任何收藏哦~");
    }

    /**
     * Shared by pull-down and the CollectLessionSuccess event. page is reset before getData so
     * that the response clears and refills the list.
     */
    private void refresh() {
        this.page = 1;
        if (mList != null) {
            mList.clear();
            // The adapter shares mList, so it is told the rows are gone.
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        getData(page);
    }

    @Override
    public void initListener() {
        listview.setAutoRefresh(false);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                refresh();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request so that getData asks for the next page. For example,
                // with pages 1 and 2 shown, 3 is requested; onError sets it back to 2 if that
                // request fails.
                page++;
                getData(page);
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CLassInfo bean = mList.get(position);
                // open_time and etime are strings parsed as ints, so a non-numeric value throws
                // NumberFormatException here.
                int start = Integer.parseInt(bean.getOpen_time());
                int end = Integer.parseInt(bean.getEtime());
                Intent intent = new Intent(mActivity, ClassRoomDetailsActivity.class);
                // 0: not started yet, 1: in progress, 2: already ended
                int type;
                // Example: with now 150, start 100 and end 200, neither branch matches and type is
                // 1. A now exactly equal to start or end also gives 1.
                if (bean.getNow() < start) {
                    type = 0;
                } else if (bean.getNow() > end) {
                    type = 2;
                } else {
                    type = 1;
                }
                intent.putExtra("type", type);
                intent.putExtra("id", bean.getCid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Only CollectLessionSuccess triggers a reload; any other event is handled by the base
        // class alone.
        if (event instanceof CollectLessionSuccess) {
            refresh();
        }
    }
}
