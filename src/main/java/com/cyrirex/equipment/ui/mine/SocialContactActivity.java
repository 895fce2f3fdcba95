/*
 * Lists either the user's fans or the users they follow, chosen by the "type" extra that launch
 * puts in. loadData fetches the matching list with the stored token. On code 200 the list is
 * shown, or an empty-state tip if it has no entries. Any other code shows the server's desc as a
 * toast. Tapping a row opens a detail page chosen by that user's type. Pulling down or up only
 * ends the refresh indicators and fetches nothing.
 */
package com.cyrirex.equipment.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.SocialContactAdapter;
import com.cyrirex.equipment.bean.mine.AttentionBean;
import com.cyrirex.equipment.bean.mine.AttentionUserBean;
import com.cyrirex.equipment.bean.mine.FansBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryDPersonActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class SocialContactActivity extends BaseActivity {
    /**
     * Values for the "type" extra. Any value other than FANS, including the default 0 when the
     * extra is missing, gets the follow title, the follow request and the follow empty text.
     */
    public static final int FANS = 1;
    public static final int ATTENTION = 2;
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.ll_tip1)
    LinearLayout ll_tip1;
    @Bind(R.id.tip_image)
    ImageView tip_image;
    @Bind(R.id.tip_content)
    TextView tip_content;
    private SocialContactAdapter adapter;
    private int type;
    /**
     * Shared by the adapter and the row click listener; set from each successful response.
     */
    private List<AttentionUserBean> list;

    public static void launch(Activity from, int type) {
        Intent intent = new Intent(from, SocialContactActivity.class);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        type = getIntent().getIntExtra("type", 0);
        setToolbarTitle(type == SocialContactActivity.FANS ? "粉丝" : "关注");

    }

    @Override
    public void loadData() {
        if (type == FANS) {
            getFans();
        } else {
            getAttention();
        }
    }

    /**
     * The adapter is built with the list current at its first call; later calls only notify.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new SocialContactAdapter(list, mActivity, type);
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
        // Auto refresh is off so opening the page triggers no pull, while pull-up loading is still
        // allowed.
        listview.setAutoRefresh(false);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                listview.onPullDownRefreshComplete();
                listview.onPullUpRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.onPullDownRefreshComplete();
                listview.onPullUpRefreshComplete();
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttentionUserBean info = list.get(position);
                // Users of type "2" open ExpertsDetailActivity with only a uid. Every other type
                // opens ExpertsInquiryDPersonActivity and also passes the type. Both receive the
                // row's fuid under "uid".
                if ("2".equals(info.getType())) {
                    intent = new Intent(mActivity, ExpertsDetailActivity.class);

                } else {
                    intent = new Intent(mActivity, ExpertsInquiryDPersonActivity.class);
                    intent.putExtra("type", info.getType());
                }
                intent.putExtra("uid", info.getFuid());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取粉丝列表
     */
    private void getFans() {
        new RxHttp<BaseResult<FansBean>>().send(ApiManager.getService().getFans(GlobalParams.getToken(this)),
                new Response<BaseResult<FansBean>>(this, true) {
                    @Override
                    public void onNext(BaseResult<FansBean> fansBeanBaseResult) {
                        // super.onNext runs first so the base Response class handles the result
                        // before the list is read.
                        super.onNext(fansBeanBaseResult);
                        // Code 200 takes data.fans; a null or empty list switches to the empty tip
                        // instead of building the adapter.
                        if (fansBeanBaseResult.code == 200) {
                            list = fansBeanBaseResult.data.fans;
                            if (list == null || list.size() == 0) {
                                setEmptyData();
                            } else {
                                setAdapter();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(SocialContactActivity.this, fansBeanBaseResult.desc);
                        }
                    }
                });
    }

    /**
     * 获取关注列表
     */
    private void getAttention() {
        new RxHttp<BaseResult<AttentionBean>>().send(ApiManager.getService().getAttention(GlobalParams.getToken(this)),
                new Response<BaseResult<AttentionBean>>(this, true) {
                    @Override
                    public void onNext(BaseResult<AttentionBean> attentionBeanBaseResult) {
                        super.onNext(attentionBeanBaseResult);
                        // Same flow as the fans request, but the list comes from data.follow.
                        if (attentionBeanBaseResult.code == 200) {
                            list = attentionBeanBaseResult.data.follow;
                            if (list == null || list.size() == 0) {
                                setEmptyData();
                            } else {
                                setAdapter();
                            }
                        } else {
                            ToastCommom.createToastConfig().ToastShow(SocialContactActivity.this, attentionBeanBaseResult.desc);
                        }
                    }
                });
    }

    /**
     * Hides the list and shows the tip container. Both cases use the same image and differ only in
     * the text.
     */
    private void setEmptyData() {
        listview.setVisibility(View.GONE);
        ll_tip1.setVisibility(View.VISIBLE);
        if (type == FANS) {
            tip_image.setImageResource(R.mipmap.no_people);
            tip_content.setText("您还没有粉丝哦~");
        } else {
            tip_image.setImageResource(R.mipmap.no_people);
            tip_content.setText("您还没有关注任何人哦~");
        }
    }
}
