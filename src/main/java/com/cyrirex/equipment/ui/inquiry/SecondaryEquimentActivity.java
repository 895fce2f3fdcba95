/*
 * Shows the second-level equipment list for one parent item. loadData reads the name and bid
 * extras, labels the screen and starts a pull-down refresh. The pull-down callback waits 1.5 s and
 * then calls getSecondEquimentTypeDate, and a successful reply replaces the list's adapter. bid is
 * shared state read by every request, so it has to be set before the first refresh fires. The
 * search row opens the expert search screen and the back button closes this one.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.SpecialEquipmentAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SecondaryEquimentActivity extends BaseActivity {
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.iv_fav)
    ImageView ivFav;
    @Bind(R.id.tv_search_name)
    TextView tvSearchName;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.lv_repository)
    PullToRefreshListView lvRepository;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    /**
     * Holds the last list the server sent. Each successful reply swaps in a new list object
     * instead of adding to the old one.
     */
    private List<Specialequipment> data = new ArrayList<>();
    private String type;
    private String name;
    private String bid;

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secondary_equiment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        name = getIntent().getStringExtra("name");
        bid = getIntent().getStringExtra("bid");
        // A missing name extra leaves name null, and the title then shows empty text.
        tvAtissue.setText(name);
        iv_search.setVisibility(View.INVISIBLE);
        lvRepository.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        lvRepository.setDividercolor(R.color.bg_color);
        lvRepository.setMyDividerHeight(18);
        // The last-updated label shows the time the screen loaded, formatted with this pattern in
        // the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = format.format(curDate);
        lvRepository.setLastUpdatedLabel(str);
        lvRepository.doPullRefreshing(true, 500);//初始开始自动刷新
        // Pull-up loading is switched off, so new data comes only from pull-down refreshes.
        lvRepository.setPullLoadEnabled(false);
    }

    /**
     * Both ends are closed, so whichever refresh indicator is running stops.
     */
    private void closeonPullUpRefreshComplete() {
        lvRepository.onPullDownRefreshComplete();
        lvRepository.onPullUpRefreshComplete();
    }

    private void getSecondEquimentTypeDate() {

        new RxHttp<BaseResult<BaseBean<Specialequipment>>>().send(ApiManager.getService().getEquimentType(bid), new Response<BaseResult<BaseBean<Specialequipment>>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<BaseBean<Specialequipment>> result) {
                super.onNext(result);
                // The indicators stop before the code is checked, so an error reply also ends the
                // spinner.
                closeonPullUpRefreshComplete();
                if (result.code == 200) {
                    // Each accepted reply gets a new adapter in "leveltwo" mode over the fresh
                    // list, replacing the rows shown before. Any other code keeps the old rows and
                    // shows the server's desc text.
                    data = result.data.getList();
                    SpecialEquipmentAdapter equipmentAdapter = new SpecialEquipmentAdapter(SecondaryEquimentActivity.this, data, "leveltwo");
                    lvRepository.getRefreshableView().setAdapter(equipmentAdapter);
                } else {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                }
            }
        });

    }

    @Override
    public void initListener() {
        //这个控件是给ListView/ScrollView外边包一层会开启上拉加载、下拉加载的控件
        lvRepository.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The request starts 1.5 s after the pull, posted to the looper of the thread that
                // received the pull callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getSecondEquimentTypeDate();
                    }
                }, 1500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //模拟加载网络数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastCommom.createToastConfig().ToastShow(mActivity, "加载更多数据");
                    }
                }, 500);
            }
        });

    }


    @OnClick({R.id.ll_search,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                // Search opens ExpertsSerachActivity with type "inquiry". This is the only place
                // type is set.
                type = "inquiry";
                intent = new Intent(SecondaryEquimentActivity.this, ExpertsSerachActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }
}
