/*
 * Shows a paged, pull-to-refresh list of replies to one inquiry, whose id arrives in the "id"
 * intent extra. initView sets up the list with auto refresh and pull-up loading. In initListener,
 * pull-down resets to page 1 and clears the accumulated list, while pull-up moves to the next
 * page. Both call getReplyData, which requests `limit` replies for the current page, appends them
 * to dataALl and gives them to the adapter. Tapping a reply opens a person or expert detail screen
 * chosen by its type, and tapping the input area returns a "flag" result to the caller.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.EquipmentresultAdapter;
import com.cyrirex.equipment.bean.AdoptReplyBean;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class ExAnswerMoreActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.lv_view)
    PullToRefreshListView lv_view;
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.iv_send)
    ImageView ivSend;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.lyGambit_Comment)
    LinearLayout lyGambitComment;
    private View views;
    /**
     * Holds only the page most recently returned by the server and is replaced on every successful
     * response.
     */
    private List<AdoptReplyBean> data = new ArrayList<>();
    /**
     * Every reply loaded since the last pull-down refresh, in page order; the adapter receives
     * this list once it has been created.
     */
    private List<AdoptReplyBean> dataALl = new ArrayList<>();
    /**
     * Page size sent with each request, so each request asks for 10 replies.
     */
    private int limit = 10;
    /**
     * Page number sent with each request: pull-down sets it to 1 and pull-up increments it before
     * fetching. The empty-result toast also depends on whether it equals 1.
     */
    private int pages;
    /**
     * Chooses how getReplyData reports network errors: while true they go to showError, otherwise
     * to a toast.
     */
    private boolean isCreate = true;
    private String id;
    /**
     * Created on the first non-empty page and reused for every later page.
     */
    private EquipmentresultAdapter equipmentresultAdapter;
    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ex_answer_more;
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        lv_view.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        lv_view.setDividercolor(R.color.bg_color);
        lv_view.setMyDividerHeight(10);


        // The current time in year-month-day hours:minutes:seconds form becomes the list's
        // last-updated label.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = format.format(curDate);

        lv_view.setLastUpdatedLabel(str);

        // loadData sends no request itself, so the first page depends on the list's refresh
        // callbacks.
        lv_view.setAutoRefresh(true);
        lv_view.setPullLoadEnabled(true);
        // Item taps are attached to the inner ListView, not to the pull-to-refresh wrapper, and
        // are handled by onItemClick.
        lv_view.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        // The inquiry id read here becomes the id parameter of every reply request.
        id = getIntent().getStringExtra("id");
        tvAtissue.setText("答案");
        // INVISIBLE, not GONE, so the header keeps the icon's space and its layout does not shift.
        ivSend.setVisibility(View.INVISIBLE);

    }


    /**
     * 获取回复列表
     */
    private void getReplyData() {

        // The stored login token goes with every request.
        final String token = GlobalParams.getToken(this);
        // Page and limit are turned into decimal strings for the call; for example, pages 2 and
        // limit 10 are sent as "2" and "10".
        new RxHttp<BaseResult<BaseBean<AdoptReplyBean>>>()
                .send(ApiManager.getService().getInquiryReply(token, id, pages + "", limit + ""),
                        new Response<BaseResult<BaseBean<AdoptReplyBean>>>(getApplicationContext(), true) {
                            @Override
                            public void onNext(BaseResult<BaseBean<AdoptReplyBean>> result) {
                                super.onNext(result);
                                // Only code 200 counts as success. Any other code stops both
                                // spinners and shows the server's desc text as a toast.
                                if (result.code == 200) {
                                    // The new page replaces data and is appended to dataALl before
                                    // any display decision, so the accumulated list matches the
                                    // pages fetched.
                                    data = result.data.getReply();
                                    if (data != null) {
                                        dataALl.addAll(data);
                                    }
                                    if (data != null && data.size() > 0) {
                                        // The first non-empty page builds the adapter from that
                                        // page alone. Later pages pass the whole accumulated list
                                        // through setData, so after two full pages the adapter
                                        // holds 20 items.
                                        if (equipmentresultAdapter == null) {
                                            equipmentresultAdapter = new EquipmentresultAdapter(ExAnswerMoreActivity.this, ExAnswerMoreActivity.this, data,false);
                                            lv_view.getRefreshableView().setAdapter(equipmentresultAdapter);
                                        } else {
                                            equipmentresultAdapter.setData(dataALl);
                                        }
                                    } else {
                                        // A null or empty page keeps the current list and only
                                        // shows a toast; which message appears depends on whether
                                        // this was page 1.
                                        if (pages == 1) {
                                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无数据");
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无更多数据");
                                        }
                                    }
                                    // Both refresh indicators are stopped whichever gesture
                                    // started the request, so neither spinner stays visible.
                                    lv_view.onPullDownRefreshComplete();
                                    lv_view.onPullUpRefreshComplete();
                                } else {
                                    lv_view.onPullDownRefreshComplete();
                                    lv_view.onPullUpRefreshComplete();
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The loading dialog and both refresh spinners are stopped before
                                // the error is classified.
                                LoadingUtils.dismiss();
                                lv_view.onPullDownRefreshComplete();
                                lv_view.onPullUpRefreshComplete();
                                try {
                                    // Each error kind maps to its own string resource: connection
                                    // failure or unknown host, socket timeout, and HTTP error
                                    // status. Any other error type gets no message from this
                                    // method.
                                    String str = "";
                                    if (e instanceof ConnectException || e instanceof
                                            UnknownHostException) {
                                        str = mActivity.getResources().getString(R.string.network_error);
                                        if (isCreate) {
                                            showError(str);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, str);
                                        }
                                    } else if (e instanceof SocketTimeoutException) {
                                        str = mActivity.getResources().getString(R.string.network_timeout);
                                        if (isCreate) {
                                            showError(str);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, str);
                                        }
                                    } else if (e instanceof HttpException) {
                                        str = mActivity.getResources().getString(R.string.host_error);
                                        if (isCreate) {
                                            showError(str);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, str);
                                        }
                                    }
                                } catch (Exception e1) {

                                }
                            }
                        });
    }




    @Override
    public void initListener() {
        lv_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down waits 1.5 s, then resets to page 1 and clears dataALl, so the first
                // page replaces the list rather than extending it. The Handler posts to the thread
                // that created it, so this runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages = 1;
                        dataALl.clear();
                        getReplyData();
                    }
                }, 1500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up waits 0.5 s, then asks for the next page; its replies are appended to
                // dataALl.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages++;
                        getReplyData();
                    }
                }, 500);
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.etGambitDetail, R.id.btnGambitDetail_Publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the input area opens no editor here. It returns RESULT_OK with flag=true and
            // closes, leaving the caller to act on the result.
            case R.id.etGambitDetail:
                Intent intent = new Intent();
                intent.putExtra("flag", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btnGambitDetail_Publish:
                break;


        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped reply is read back by position from the inner ListView.
        AdoptReplyBean adoptReplyBean = (AdoptReplyBean) lv_view.getRefreshableView().getItemAtPosition(position);
        // A non-empty type other than "2" opens ExpertsInquiryDPersonActivity with type and uid. A
        // null or empty type, or "2", opens ExpertsDetailActivity with uid only. For example, type
        // "1" goes to the person screen and "2" goes to expert detail.
        if (!TextUtils.isEmpty(adoptReplyBean.getType()) && !"2".equals(adoptReplyBean.getType())) {
            intent = new Intent(this, ExpertsInquiryDPersonActivity.class);
            intent.putExtra("type", adoptReplyBean.getType());
            intent.putExtra("uid", adoptReplyBean.getUid());
        } else {
            intent = new Intent(this, ExpertsDetailActivity.class);
            intent.putExtra("uid", adoptReplyBean.getUid());
        }
        startActivity(intent);
    }
}
