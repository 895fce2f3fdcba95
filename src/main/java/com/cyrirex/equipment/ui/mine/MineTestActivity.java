/*
 * Shows the signed-in user's exam papers as a pull-to-refresh list fetched ten per page. loadData
 * reads the token and asks for page 1. A pull-down resets to page 1 and empties the list, and a
 * pull-up asks for the next page. Each reply appends to mList, which backs a single adapter. The
 * shared page counter moves before each request and steps back when a later page fails. An empty
 * first page shows a tip panel, and tapping a row opens that paper's exam result.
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
import com.cyrirex.equipment.adapter.MineTestAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.classroom.MyPaperBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.room.ExamResultActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MineTestActivity extends BaseActivity {


    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.ll_tip1)
    LinearLayout ll_tip1;
    @Bind(R.id.tip_image)
    ImageView tip_image;
    @Bind(R.id.tip_content)
    TextView tip_content;
    /**
     * 1-based number of the last page asked for; advanced on pull-up, reset on pull-down, and
     * lowered again by onError.
     */
    private int page = 1;
    /**
     * Every row loaded so far. It is created on the first successful reply and after that only
     * cleared or appended, so the adapter built from it keeps seeing the same list.
     */
    private List<MyPaperBean> mList;
    private MineTestAdapter adapter;
    /**
     * Read once in loadData and sent with every page request.
     */
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("我的考卷");
    }

    @Override
    public void loadData() {
        token = GlobalParams.getToken(mActivity);
        getData(page);
    }

    /**
     * The parameter shadows the field, so the callbacks test the page this request was made for
     * while onError changes the field itself; the page goes out as text with a fixed size of "10".
     */
    private void getData(final int page) {
        new RxHttp<BaseResult<BaseBean<MyPaperBean>>>().send(ApiManager.getService().myPaper(token, page + "", "10"),
                new Response<BaseResult<BaseBean<MyPaperBean>>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<BaseBean<MyPaperBean>> bean) {
                        super.onNext(bean);
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        // On a non-200 code the list is left as it is and the server's desc is
                        // shown as a toast.
                        if (bean.code == 200) {
                            if (mList == null) {
                                mList = new ArrayList<>();
                            }
                            // Only an empty first page shows the tip; an empty or null later page
                            // adds nothing, and the adapter is still set up or refreshed below.
                            if (page == 1 && (bean.data.getList() == null || bean.data.getList().size() == 0)) {
                                setEmptyData();
                            } else if (bean.data.getList() != null) {
                                mList.addAll(bean.data.getList());
                            }
                            setAdapter();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MineTestActivity.this, bean.desc);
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
                            MineTestActivity.this.page--;
                        }
                    }
                });
    }

    /**
     * The first call builds the adapter over mList and attaches it; later calls only notify, which
     * works because mList is never replaced.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new MineTestAdapter(mList, mActivity);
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
        listview.getRefreshableView().setDividerHeight(0);
        listview.setAutoRefresh(false);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                // The list is cleared before the request so page 1 does not land after the old
                // rows, and the view is told at once.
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
                // For example, with page at 2 a pull-up sets it to 3 and requests "3".
                page++;
                getData(page);
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly, and the id of that paper is handed to
                // ExamResultActivity with EXAMED.
                ExamResultActivity.launch(MineTestActivity.this, ExamResultActivity.EXAMED, mList.get(position).getId());
            }
        });
    }

    private void setEmptyData() {
        ll_tip1.setVisibility(View.VISIBLE);
        tip_image.setImageResource(R.mipmap.text_no);
        tip_content.setText("您还没有参加过考试哦~");
    }

}
