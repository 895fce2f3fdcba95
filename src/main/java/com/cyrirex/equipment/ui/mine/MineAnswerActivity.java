/*
 * Shows the user's answers as a paged pull-to-refresh list, with an empty-state tip when the first
 * page is empty. Pull-down resets pages to 1 and clears dataALl, and pull-up adds one to pages.
 * Both then call getAnswerData, which requests that page of limit rows. On success it appends the
 * rows to dataALl, and setAdapter pushes them to the adapter. loadData does nothing, so rows
 * arrive only through the refresh listener. Tapping a row opens ExpertsInquiryDetailActivity for
 * that row's bid.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.MineAnswerAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.MineAnswerBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryDetailActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我参与的回答
 */
public class MineAnswerActivity extends BaseActivity {
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.ll_tip1)
    LinearLayout ll_tip1;
    @Bind(R.id.tip_image)
    ImageView tip_image;
    @Bind(R.id.tip_content)
    TextView tip_content;

    private MineAnswerAdapter adapter;
    /**
     * Holds only the latest page from the server and is replaced on each successful response. It
     * is null when the server sends no list.
     */
    private List<MineAnswerBean> data;
    private boolean isCreate = true;
    /**
     * Page number sent to the server. It starts at 1, pull-up adds one and pull-down resets it.
     */
    private int pages = 1;
    /**
     * Rows asked for per page. With pages at 2, the request carries the strings "2" and "10".
     */
    private int limit = 10;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("我参与的回答");
    }

    @Override
    public void loadData() {
    }

    /**
     * Every row received since the last pull-down, in arrival order. After the adapter's first
     * creation, this is the list handed to it.
     */
    private List<MineAnswerBean> dataALl = new ArrayList<>();


    /**
     * Both paging numbers go to my_reply as strings, together with the stored token.
     */
    private void getAnswerData() {
        new RxHttp<BaseResult<BaseBean<MineAnswerBean>>>().send(
                ApiManager.getService().my_reply(pages + "", limit + "",
                        GlobalParams.getToken(this)),
                new Response<BaseResult<BaseBean<MineAnswerBean>>>(getApplicationContext(), true) {
                    @Override
                    public void onNext(BaseResult<BaseBean<MineAnswerBean>> result) {
                        super.onNext(result);
                        // Both refresh indicators stop before the result code is checked, so they
                        // end on success and on server errors alike.
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        if (result.code == 200) {
                            data = result.data.getList();
                            if (data != null) {
                                dataALl.addAll(data);
                            }
                            // An empty page means there are no answers at all when pages is 1, but
                            // only the end of the list later. For example, if page 3 returns
                            // nothing, the no-more-data toast appears and the rows already shown
                            // stay on screen.
                            if (data == null || data.size() == 0) {
                                if (pages == 1) {
                                    setEmptyData();
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "没有更多数据啦");
                                }
                            } else {
                                setAdapter();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }
                });
    }

    /**
     * The first call builds the adapter from the current page and attaches it to the inner
     * ListView. Later calls pass the whole accumulated dataALl to the existing adapter.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new MineAnswerAdapter(data, mActivity);
            listview.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.setData(dataALl);
        }
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {
        listview.setAutoRefresh(true);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                // Posting with zero delay runs the reset and request after the refresh callback
                // has returned, on the thread that owns the Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page and clearing dataALl before the request keeps a
                        // refresh from stacking old rows under the new ones.
                        pages = 1;
                        dataALl.clear();
                        getAnswerData();
                    }
                }, 0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages += 1;
                        getAnswerData();
                    }
                }, 0);
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is read back from the inner ListView, and its bid becomes the
                // "id" extra. intent is a field this class inherits rather than declares.
                MineAnswerBean mineAnswerBean = (MineAnswerBean) listview.getRefreshableView().getItemAtPosition(position);
                intent = new Intent(MineAnswerActivity.this, ExpertsInquiryDetailActivity.class);
                intent.putExtra("id", mineAnswerBean.getBid());
                startActivity(intent);
            }
        });
    }

    private void setEmptyData() {
        ll_tip1.setVisibility(View.VISIBLE);
        tip_image.setImageResource(R.mipmap.ans_no);
        tip_content.setText("您还未参与问诊的回答哦~");
    }
}
