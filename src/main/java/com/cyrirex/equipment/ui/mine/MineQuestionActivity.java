/*
 * Shows the current user's own published consultations as a paged pull-to-refresh list, with a tip
 * panel in place of the list when there are none. Pull-down resets to page 1 and clears dataALl,
 * pull-up advances pages, and both call getInquery, whose reply appends to dataALl and pushes it
 * through setAdapter. dataALl is the one list read by the adapter, item clicks, edit, delete and
 * the event handler, so each removal goes through it and then refreshes the adapter. Deletion asks
 * for confirmation in a popup before deleteInqueryData calls the server, and a MineQuestion event
 * removes an entry by id.
 */
package com.cyrirex.equipment.ui.mine;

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
import com.cyrirex.equipment.adapter.MineQuestionAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.bean.eventbus.MineQuestion;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.ReleaseProfileActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MineQuestionActivity extends BaseActivity implements MineQuestionAdapter.OnDeleteListener {


    @Bind(R.id.listview)
    PullToRefreshListView listview;
    /**
     * limit is the page size sent with each request; pages is 1-based and is the page the current
     * or next request asks for.
     */
    private int limit = 10;
    private int pages = 1;
    /**
     * mList holds only the last page received, while dataALl accumulates every page and backs the
     * adapter.
     */
    private List<IssueBean> mList;
    private MineQuestionAdapter adapter;
    private List<IssueBean> dataALl = new ArrayList<>();

    @Bind(R.id.tip_image)
    ImageView tipImage;
    @Bind(R.id.tip_content)
    TextView tipContent;
    @Bind(R.id.ll_tip1)
    LinearLayout llTip1;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("我发布的问诊");
    }

    @Override
    public void loadData() {
    }

    /**
     * Creates the adapter once around dataALl and attaches it; later calls hand the same list to
     * setData so the existing adapter redraws instead of being replaced.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new MineQuestionAdapter(dataALl, mActivity,this);
            listview.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.setData(dataALl);
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Removes the first entry whose id matches the event's id. For ids [a, b, c] and an event
        // for b the loop stops with i = 1 and removes that entry; with no match i ends at the list
        // size and has stays false, so nothing is removed.
        if(event instanceof MineQuestion){
            boolean has=false;
            int i=0;
            for(i=0;i<dataALl.size();i++){
                if(((MineQuestion) event).id.equals(dataALl.get(i).getId())){
                    has=true;
                    break;
                }
            }
            if(has){
                dataALl.remove(i);
                setAdapter();
            }
        }
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {
        listview.getRefreshableView().setDividerHeight(0);

        //上拉和下拉的监听
        listview.setAutoRefresh(true);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                // Clearing and notifying the adapter before the request keeps stale rows from
                // showing or being tapped while page 1 loads; the reply then refills the list from
                // empty.
                pages = 1;
                dataALl.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getInquery();
            }

            //上拉加载
            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Advances before asking: after pages 1 and 2 are shown, this requests page 3.
                pages = pages + 1;
                getInquery();
            }
        });

        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (dataALl != null) {
                    // The click position indexes dataALl directly, so the list and the adapter
                    // must stay in step.
                    IssueBean issueBean = dataALl.get(i);
                    intent = new Intent(MineQuestionActivity.this, QuestionDetailActivity.class);
                    intent.putExtra("issueBean", issueBean);
                    startActivity(intent);
                }

            }
        });
    }

    private void getInquery() {
        new RxHttp<BaseResult<BaseBean<IssueBean>>>().send(ApiManager.getService().getInquiry(GlobalParams.getToken(this), pages + "", limit + ""),
                new Response<BaseResult<BaseBean<IssueBean>>>(this, true) {
                    @Override
                    public void onNext(BaseResult<BaseBean<IssueBean>> bean) {
                        super.onNext(bean);
                        // Both indicators are stopped whichever direction started the load.
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();

                        // Only code 200 counts as success; any other code shows the server's desc
                        // text and leaves the list unchanged.
                        if (bean.code == 200) {
                            mList = bean.data.getList();
                            if (mList != null) {
                                dataALl.addAll(mList);
                            }
                            // An empty or missing page means "no data" only on page 1, which swaps
                            // the list for the tip panel; on later pages it just shows a
                            // no-more-data toast and keeps the rows already shown.
                            if (mList != null && mList.size() != 0) {
                                setNoEmpty();
                                setAdapter();
                            } else {
                                if (pages == 1) {
                                    setEmpty();
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "没有更多数据啦");
                                }
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MineQuestionActivity.this, bean.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load ends both spinners, and a failed next page is asked for
                        // again on the next pull-up.
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        if (pages > 1) {
                            pages--;
                        }
                    }
                });
    }

    @Override
    public void onDeleteListener(final int position) {
        // The popup is anchored to llParent; the delete request is started from the listener's
        // onCancel callback with the position and that entry's id.
        PopupUtils.showView(this, getWindow(), llParent, R.mipmap.publish_delete, "您确定要删除吗？", "删除后，内容不可回复\n请慎重选择", "暂不删除", "我确定要删除", new PopupUtils.OnTipClickListener() {
            @Override
            public void onSure() {
            }

            @Override
            public void onCancel() {
                deleteInqueryData(position,dataALl.get(position).getId());
            }
        });
    }

    private void deleteInqueryData(final int position,String id) {
        new RxHttp<BaseResult<Object>>().send(ApiManager.getService().del_inquiry(id, GlobalParams.getToken(this)),
                new Response<BaseResult<Object>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<Object> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            // The row is removed locally only after the server reports 200, using
                            // the position captured when the popup opened; when that empties the
                            // list the tip panel is shown.
                            dataALl.remove(position);
                            if(dataALl.size()==0){
                                setEmpty();
                            }
                            adapter.notifyDataSetChanged();
                            ToastCommom.createToastConfig().ToastShow(MineQuestionActivity.this, "删除成功");
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    @Override
    public void onEditListener(int position) {
        // A user type of "-2" is sent to RegisterActivity with mode 3; any other type opens
        // ReleaseProfileActivity in EDIT mode with the tapped entry.
        if(GlobalParams.getUserType(mActivity).equals("-2")){
            RegisterActivity.lanuch(mActivity,3);
        }else{
            if (dataALl != null) {
                IssueBean issueBean = dataALl.get(position);
                ReleaseProfileActivity.launch(this,ReleaseProfileActivity.EDIT,issueBean);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto refresh is set again on every resume, not only in initListener, and is guarded in
        // case the list is not bound yet.
        if(listview!=null)
            listview.setAutoRefresh(true);
    }

    /**
     * Hides the list and fills the tip panel with the empty-state image and text; setNoEmpty
     * reverses only the visibility.
     */
    private void setEmpty() {
        listview.setVisibility(View.GONE);
        llTip1.setVisibility(View.VISIBLE);
        tipImage.setBackgroundResource(R.mipmap.mine_question_tip_image);
        tipContent.setText("您还没有发布过问诊哦~");
    }

    private void setNoEmpty(){
        listview.setVisibility(View.VISIBLE);
        llTip1.setVisibility(View.GONE);
    }
}
