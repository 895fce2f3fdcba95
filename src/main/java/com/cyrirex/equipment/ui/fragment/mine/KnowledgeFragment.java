/*
 * Shows a paged list of RepositoryBean rows, ten per request, fetched with the user's token
 * through collectRepository. getData's callback appends each page to mList, which the adapter
 * shares; on an empty first page it shows the empty-state tip instead. Pull-down resets page to 1
 * and clears mList before asking again, while pull-up increments page and asks for the next one. A
 * tapped row opens RepositoryDetailActivity with the row's url, its id and the row object itself.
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

import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.CollectKnowledgeAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.ui.home.RepositoryDetailActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeFragment extends BaseFragment {
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.ll_tip1)
    LinearLayout ll_tip1;
    @Bind(R.id.tip_image)
    ImageView tip_image;
    @Bind(R.id.tip_content)
    TextView tip_content;
    private CollectKnowledgeAdapter adapter;
    private List<RepositoryBean> mList;
    /**
     * Next page to request, counted from 1. Pull-down sets it to 1, and pull-up adds one before
     * calling getData.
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
     * The page parameter shadows the field, so the callback acts on the page this request asked
     * for.
     */
    private void getData(int page) {
        new RxHttp<BaseResult<BaseBean<RepositoryBean>>>().
                send(ApiManager.getService().collectRepository(GlobalParams.getToken(mActivity), page + "", "10"),
                        new Response<BaseResult<BaseBean<RepositoryBean>>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<BaseBean<RepositoryBean>> bean) {
                                super.onNext(bean);
                                // Both pull indicators are stopped whatever the outcome, because
                                // either gesture may have started this request.
                                listview.onPullDownRefreshComplete();
                                listview.onPullUpRefreshComplete();
                                if (bean.code == 200) {
                                    if (mList == null) {
                                        mList = new ArrayList<>();
                                    } else {
                                        // Clearing on page 1 makes a reload replace the rows
                                        // rather than append to them.
                                        if (page == 1) {
                                            mList.clear();
                                        }
                                    }
                                    List<RepositoryBean> list = bean.data.getList();
                                    // An empty first page swaps in the tip; an empty later page
                                    // only raises a toast and keeps the rows already shown.
                                    if (list == null || list.size() == 0) {
                                        if (page == 1) {
                                            setEmptyData();
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "没有更多数据了");
                                        }
                                    } else {
                                        // Pages are appended in the order their responses arrive,
                                        // after the rows already held.
                                        mList.addAll(list);
                                        setAdapter();
                                    }

                                } else {
                                    // Any code other than 200 shows the server's desc text and
                                    // leaves the list unchanged.
                                    ToastCommom.createToastConfig().ToastShow(mActivity, bean.desc);
                                }
                            }
                        });
    }

    /**
     * Builds the adapter over mList on the first call only; later calls just notify it, which
     * relies on mList remaining the same object.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new CollectKnowledgeAdapter(mList, mActivity);
            listview.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setEmptyData() {
        listview.setVisibility(View.GONE);
        ll_tip1.setVisibility(View.VISIBLE);
        tip_image.setImageResource(R.mipmap.no_collect);
        tip_content.setText("您还没有任何收藏哦~");
    }

    @Override
    public void loadData() {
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
                // mList is cleared here, and onNext clears it again when page 1 comes back.
                page = 1;
                if (mList != null) {
                    mList.clear();
                }
                getData(page);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getData(page);
            }
        });

        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, RepositoryDetailActivity.class);
                // The detail url is the server base from HttpUrl.server joined with the row's
                // relative url. The row itself is also passed as an extra, so RepositoryBean must
                // be Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("url", HttpUrl.server("http://203.0.113.10:5000/") + mList.get(position).getUrl());
                intent.putExtra("id", mList.get(position).getRid());
                intent.putExtra("item", mList.get(position));
                startActivity(intent);
            }
        });

    }
}
