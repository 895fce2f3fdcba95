/*
 * Shows the user's messages in a pull-to-refresh list, ten per page. loadData fetches page 1 at
 * once; after that, pull-down resets page, clears mList and refetches, and pull-up asks for the
 * next page. Each successful reply appends to the shared mList behind one adapter. An empty page
 * shows the no-messages hint when it is the first and a "no more data" toast otherwise, and a
 * non-200 code shows the reply's desc.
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
import com.cyrirex.equipment.adapter.MineMessageAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.mine.MesssageBean;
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

public class MessageActivity extends BaseActivity {
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.ll_tip1)
    LinearLayout ll_tip1;
    @Bind(R.id.tip_image)
    ImageView tip_image;
    @Bind(R.id.tip_content)
    TextView tip_content;
    private List<MesssageBean> mList;
    /**
     * Number of the last page requested, starting at 1 so loadData fetches the first page.
     */
    private int page = 1;
    private MineMessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("消息");

    }

    @Override
    public void loadData() {
        getData(page);
    }

    /**
     * The parameter page shadows the field: the callbacks test the value this request was made
     * with, and onError decrements the field. For example, the field is at 2 after a pull-up and
     * the request for 2 fails, so the field returns to 1 and the next pull-up asks for 2 again.
     */
    private void getData(final int page) {
        new RxHttp<BaseResult<BaseBean<MesssageBean>>>().send(ApiManager.getService().getMessage(GlobalParams.getToken(this), page + "", "10"),
                new Response<BaseResult<BaseBean<MesssageBean>>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<BaseBean<MesssageBean>> bean) {
                        super.onNext(bean);
                        // Both spinners end first on every reply, since the reply may answer
                        // either a pull-down or a pull-up.
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        if (bean.code == 200) {
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            List<MesssageBean> list = bean.data.getList();
                            if (list != null && list.size() != 0) {
                                mList.addAll(list);
                                setAdapter();
                            } else {
                                if (page == 1) {
                                    setEmptyData();
                                } else {
                                    // An empty later page leaves page advanced, so a further
                                    // pull-up asks for the page after it.
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "没有更多数据了");
                                }
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MessageActivity.this, bean.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load ends both spinners, and a failed next page is asked for
                        // again on the next pull-up.
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        if (page > 1) {
                            MessageActivity.this.page--;
                        }
                    }
                });
    }

    /**
     * Built once over mList; later replies only notify, since mList is appended to in place.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new MineMessageAdapter(mList, mActivity);
            listview.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {

        // Dividers are hidden and auto refresh stays off here; the first page comes from loadData
        // instead.
        listview.getRefreshableView().setDividerHeight(0);
        listview.setAutoRefresh(false);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                // Resetting page and clearing mList before the request removes old rows at once,
                // so page 1 is not appended after them.
                page = 1;
                if (mList != null) {
                    mList.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request, and stepped back if it fails.
                page++;
                getData(page);
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void setEmptyData() {
        // This only fills and shows the hint; the list and its adapter are left as they are.
        ll_tip1.setVisibility(View.VISIBLE);
        tip_image.setImageResource(R.mipmap.message_no);
        tip_content.setText("您还没有任何消息哦~");
    }
}
