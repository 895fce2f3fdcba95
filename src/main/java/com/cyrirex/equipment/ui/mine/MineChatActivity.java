/*
 * Lists the user's consultations in a pull-to-refresh list and shows an empty-state tip when
 * nothing comes back. Only pull-down loads data: it calls getData(1), whose response fills mList
 * and hands it to the adapter through setAdapter. Pull-up fetches nothing and just stops the
 * loading indicators. loadData is empty, so rows appear only through the refresh listener.
 */
package com.cyrirex.equipment.ui.mine;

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
import com.cyrirex.equipment.adapter.MineChatAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.mine.MineChatBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的咨询
 */
public class MineChatActivity extends BaseActivity {

    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.ll_tip1)
    LinearLayout ll_tip1;
    @Bind(R.id.tip_image)
    ImageView tip_image;
    @Bind(R.id.tip_content)
    TextView tip_content;
    private MineChatAdapter adapter;
    /**
     * Created on the first successful response and then changed in place, never replaced.
     */
    private List<MineChatBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("我的咨询");
    }

    @Override
    public void loadData() {

    }

    /**
     * The adapter is built once around mList. After that, only notifyDataSetChanged is called,
     * because mList is updated in place rather than swapped for a new list.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new MineChatAdapter(mList, mActivity);
            listview.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The request carries only the token and user id, so page does not choose what the server
     * returns. It only decides whether an empty result shows the empty tip (page 1) or a
     * no-more-data toast, and whether mList is cleared before adding.
     */
    private void getData(final int page) {
        new RxHttp<BaseResult<BaseBean<MineChatBean>>>().send(ApiManager.getService().getChat(
                GlobalParams.getToken(this), GlobalParams.getUserId()),
                new Response<BaseResult<BaseBean<MineChatBean>>>(mActivity, false) {
                    @Override
                    public void onNext(BaseResult<BaseBean<MineChatBean>> bean) {
                        super.onNext(bean);
                        // Both indicators stop on every response, whatever its code.
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        if (bean.code == 200) {
                            // Lazy creation means mList stays null until the first success with
                            // code 200, and setAdapter is only reached after it exists.
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            List<MineChatBean> list = bean.data.getList();
                            if (list == null || list.size() == 0) {
                                if (page == 1) {
                                    setEmptyData();
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "没有更多数据了");
                                }
                            } else {
                                // a refresh replaces the list instead of appending to it
                                if (page == 1) {
                                    mList.clear();
                                }
                                mList.addAll(list);
                                setAdapter();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MineChatActivity.this, bean.desc);
                        }
                    }
                });
    }

    private void setEmptyData() {
        ll_tip1.setVisibility(View.VISIBLE);
        tip_image.setImageResource(R.mipmap.ans_no);
        tip_content.setText("您还没有咨询过专家哦~");
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {
        // Sets a one-pixel divider between rows.
        listview.getRefreshableView().setDividerHeight(1);
        listview.setAutoRefresh(true);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // There is no paging here, so a pull-up only ends the loading indicators it just
                // started.
                listview.onPullDownRefreshComplete();
                listview.onPullUpRefreshComplete();
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
