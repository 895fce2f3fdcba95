/*
 * Lists the replies to one question in pages of ten and lets a reply be adopted; the question's id
 * comes from the "id" intent extra. loadData only reads that id, and every request starts from the
 * refresh listener: a pull-down resets to page 1 and a pull-up moves to the next page. Each reply
 * page is kept in data and appended to dataALl, which accept and take_reply index by list
 * position. Adopting opens an input popup and sends the chosen reply's id with the entered text.
 * On success it marks that row adopted locally.
 */
package com.cyrirex.equipment.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.QuestionAnswerAdapter;
import com.cyrirex.equipment.bean.AdoptReplyBean;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.PopUtil;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 答案
 */
public class QuestionAnswerActivity extends BaseActivity implements QuestionAnswerAdapter.OnAcceptListener {


    @Bind(R.id.listview)
    PullToRefreshListView listview;
    /**
     * 1-based page number, shared by the listener, which moves it before each request, and by
     * onError, which steps it back.
     */
    private int pages = 1;
    /**
     * Page size, sent as text with each request.
     */
    private int limit = 10;
    /**
     * When set, onError uses showError instead of a toast.
     */
    private boolean isCreate;
    private String id;
    private QuestionAnswerAdapter adapter;
    /**
     * Holds only the most recent page's replies; dataALl below holds every loaded page.
     */
    private List<AdoptReplyBean> data;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("答案");
    }

    private List<AdoptReplyBean> dataALl = new ArrayList<>();

    @Override
    public void loadData() {
        // No request is made here; the first page loads only when the list's refresh listener
        // fires.
        id = getIntent().getStringExtra("id");
    }

    private void getAnswerData() {
        new RxHttp<BaseResult<BaseBean<AdoptReplyBean>>>()
                .send(ApiManager.getService().getInquiryReply(GlobalParams.getToken(this), id, String.valueOf(pages), limit + ""),
                        new Response<BaseResult<BaseBean<AdoptReplyBean>>>(getApplicationContext(), true) {

                            @Override
                            public void onNext(BaseResult<BaseBean<AdoptReplyBean>> result) {
                                super.onNext(result);
                                if (result.code == 200) {
                                    // Each 200 reply overwrites data and appends to dataALl, so
                                    // dataALl grows by one page per successful call until a
                                    // pull-down clears it.
                                    data = result.data.getReply();
                                    if (data != null) {
                                        dataALl.addAll(data);
                                    }
                                    if (data != null && data.size() > 0) {
                                        // The adapter is created with the first non-empty page
                                        // itself, and later pages hand it the whole dataALl
                                        // through setData.
                                        if (adapter == null) {
                                            adapter = new QuestionAnswerAdapter(data, mActivity,QuestionAnswerActivity.this);
                                            listview.getRefreshableView().setAdapter(adapter);
                                        } else {
                                            adapter.setData(dataALl);
                                        }
                                    } else {
                                        // An empty or null page changes no rows; the message says
                                        // there is no data on page 1 and no more data on later
                                        // pages.
                                        if (pages == 1) {
                                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无数据");
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无更多数据");
                                        }
                                    }
                                    listview.onPullDownRefreshComplete();
                                    listview.onPullUpRefreshComplete();
                                } else {
                                    // A non-200 code stops both spinners, keeps pages as it is,
                                    // and shows the server's desc.
                                    listview.onPullDownRefreshComplete();
                                    listview.onPullUpRefreshComplete();
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A failed load ends both spinners, and a failed next page is
                                // asked for again on the next pull-up.
                                listview.onPullDownRefreshComplete();
                                listview.onPullUpRefreshComplete();
                                if (pages > 1) {
                                    pages--;
                                }
                                // Any loading indicator is dismissed before the error text is
                                // chosen.
                                LoadingUtils.dismiss();
                                try {
                                    String netText;
                                    // Connection and unknown-host failures map to network_error,
                                    // timeouts to network_timeout and HTTP error codes to
                                    // host_error. Any other error type shows nothing here, and
                                    // exceptions raised while showing the text are dropped.
                                    if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                        netText = mActivity.getResources().getString(R.string.network_error);
                                        if (isCreate) {
                                            showError(netText);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, netText);
                                        }
                                    } else if (e instanceof SocketTimeoutException) {
                                        netText = mActivity.getResources().getString(R.string.network_timeout);
                                        if (isCreate) {
                                            showError(netText);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, netText);
                                        }
                                    } else if (e instanceof HttpException) {
                                        netText = mActivity.getResources().getString(R.string.host_error);
                                        if (isCreate) {
                                            showError(netText);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, netText);
                                        }
                                    }
                                } catch (Exception e2) {
                                }

                            }
                        });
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
                // Both refresh callbacks post their work with zero delay, so it runs on a later
                // pass of this thread's message queue rather than inside the pull-to-refresh
                // callback.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Resetting pages and emptying dataALl before the request keeps page 1
                        // from being added after the old rows.
                        pages = 1;
                        dataALl.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        getAnswerData();
                    }
                }, 0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // For example, pages 2 becomes 3 and page "3" is requested; if that fails,
                        // onError puts it back to 2.
                        pages++;
                        getAnswerData();
                    }
                }, 0);
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void accept(final int position) {
        // Opens the input popup over llParent. On confirm, it sends the entered text and the id of
        // the reply at this position in dataALl.
        PopUtil.showView(this, getWindow(), llParent, new PopUtil.OnSureListener() {
            @Override
            public void setOnClickListener(final String content) {

                take_reply(position, dataALl.get(position).getId(), content);
            }
        });
    }


    /**
     * position is the row in dataALl to update, and id is the reply sent to the server along with
     * content.
     */
    private void take_reply(final int position, String id, String content) {
        new RxHttp<BaseResult<Object>>()
                .send(ApiManager.getService().take_reply(id, content, GlobalParams.getToken(this)),
                        new Response<BaseResult<Object>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<Object> bean) {
                                super.onNext(bean);
                                if (bean.code == 200) {
                                    // A 200 reply sets that row's adopt flag to "1" and refreshes
                                    // the adapter, so the change shows without a reload; other
                                    // codes only show the server's desc.
                                    dataALl.get(position).setAdopt("1");
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                                }
                            }
                        });
    }
}
