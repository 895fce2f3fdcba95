/*
 * Lists either the points bill or the withdrawal records in a pull-to-refresh list, requested ten
 * at a time. The "type" intent extra chooses which: getData sends "1" to the points list and
 * anything else to the withdrawals list. Pull-down resets page to 1, empties mList and refetches,
 * while pull-up advances page and fetches the next one. Both request paths append a non-empty page
 * to the shared mList and refresh the one adapter built over it. An empty first page shows the
 * ll_tip1 hint instead.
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

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.IntegralBillAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.mine.IntegralItem;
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

/*
积分账单和我的提现记录
 */
public class IntegralBillActivity extends BaseActivity {
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    /**
     * Created on the first successful reply and then kept, because the adapter holds this same
     * list and is only notified of changes.
     */
    private List<IntegralItem> mList;
    /**
     * Page to request, 1-based; moved only by the refresh listener and the error handlers.
     */
    private int page = 1;
    private String type;//==1积分账单  ==2 提现记录
    private IntegralBillAdapter adapter;
    @Bind(R.id.ll_tip1)
    LinearLayout ll_tip1;
    @Bind(R.id.tip_image)
    ImageView tip_image;
    @Bind(R.id.tip_content)
    TextView tip_content;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // The title reads the extra itself rather than the type field, which only loadData sets.
        setToolbarTitle("1".equals(getIntent().getStringExtra("type")) ? "积分账单" : "提现记录");

    }

    @Override
    public void loadData() {
        // No request is made here: getData is reached only through the refresh listener, and it
        // reads type, so type must be set before any refresh runs.
        type = getIntent().getStringExtra("type");
    }

    private void getData() {
        // Any type other than "1", including a missing extra, requests the withdrawal list.
        if ("1".equals(type)) {
            getIntegralList(page);
        } else {
            getDrawList(page);
        }
    }

    private void getIntegralList(int page) {
        // The page number and the page size of 10 are sent as strings. Both spinners are ended
        // first in onNext, whatever the outcome.
        new RxHttp<BaseResult<BaseBean<IntegralItem>>>().send(ApiManager.getService().integralList(GlobalParams.getToken(this), page + "", "10"),
                new Response<BaseResult<BaseBean<IntegralItem>>>(mActivity, false) {
                    @Override
                    public void onNext(BaseResult<BaseBean<IntegralItem>> bean) {
                        super.onNext(bean);
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        if (bean.code == 200) {
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            List<IntegralItem> list = bean.data.getList();
                            // A non-empty page is appended; for example, page 2 adds items 11 to
                            // 20 after the first ten. An empty later page changes nothing, and an
                            // empty first page shows the hint.
                            if (list != null && list.size() != 0) {
                                mList.addAll(list);
                                setAdapter();
                            } else if (page == 1) {
                                setEmptyData();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(IntegralBillActivity.this, bean.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load ends both spinners, and a failed next page is asked for
                        // again on the next pull-up.
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        // The check uses the page this request was made for, while the decrement
                        // moves the field: a pull-up from 1 to 2 that fails sets the field back to
                        // 1.
                        if (page > 1) {
                            IntegralBillActivity.this.page--;
                        }
                    }
                });
    }

    private void getDrawList(int page) {
        // Same flow as getIntegralList, but against drawList.
        new RxHttp<BaseResult<BaseBean<IntegralItem>>>().send(ApiManager.getService().drawList(GlobalParams.getToken(this), page + "", "10"),
                new Response<BaseResult<BaseBean<IntegralItem>>>(mActivity, false) {
                    @Override
                    public void onNext(BaseResult<BaseBean<IntegralItem>> bean) {
                        super.onNext(bean);
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        if (bean.code == 200) {
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            List<IntegralItem> list = bean.data.getList();
                            if (list != null && list.size() != 0) {
                                mList.addAll(list);
                                setAdapter();
                            } else if (page == 1) {
                                setEmptyData();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(IntegralBillActivity.this, bean.desc);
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
                            IntegralBillActivity.this.page--;
                        }
                    }
                });
    }

    /**
     * The first call creates the adapter over mList and attaches it. Later calls only notify,
     * which works because mList is appended to in place and never replaced.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new IntegralBillAdapter(mList, mActivity);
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
        // Auto refresh is turned on here, unlike MessageActivity, which loads its first page from
        // loadData.
        listview.setAutoRefresh(true);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                // Clearing mList and notifying before the request empties the list at once, so the
                // reply for page 1 is not appended after old rows.
                page = 1;
                if (mList != null) {
                    mList.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request, and stepped back if the request fails.
                page++;
                getData();
            }
        });

        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void setEmptyData() {
        // Only types "1" and "2" set an image and text; for any other type the hint is shown with
        // whatever the layout holds.
        if ("1".equals(type)) {
            tip_image.setImageResource(R.mipmap.no_jifen);
            tip_content.setText("您还没有积分记录哦~");
        } else if ("2".equals(type)) {
            tip_image.setImageResource(R.mipmap.no_cording);
            tip_content.setText("您还没有提现记录哦~");
        }
        ll_tip1.setVisibility(View.VISIBLE);
    }
}
