/*
 * Lists the exam groups for one status, fetched with the user's token, and opens PaperListActivity
 * for the tapped group. initView reads status from the intent, and every request and every tap
 * passes it on, so it must be set before the first load. getData replaces mList on success and
 * rebuilds the adapter. The click listener reads that same mList by position.
 */
package com.cyrirex.equipment.ui.room;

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

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.PaperOneAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.classroom.PaperOneBean;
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

import java.util.List;

public class PaperListOneActivity extends BaseActivity {


    /**
     * 跳转方法到改页面
     * @param from
     */
    public static void lanuch(Activity from, String status) {
        Intent intent = new Intent(from, PaperListOneActivity.class);
        intent.putExtra("status",status);
        from.startActivity(intent);
    }

    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.ll_tip1)
    LinearLayout ll_tip1;
    @Bind(R.id.tip_image)
    ImageView tip_image;
    @Bind(R.id.tip_content)
    TextView tip_content;
    private List<PaperOneBean> mList;
    private PaperOneAdapter adapter;
    /**
     * Reset to 1 on pull-down; the request in getData carries only the token and status.
     */
    private int page = 1;
    private String status;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        status = getIntent().getStringExtra("status");
        // No title is set beforehand, so a status other than "1", "2" or "3" leaves the toolbar
        // title as initToolbar left it; the constant-first equals keeps a missing extra from
        // throwing.
        if("1".equals(status)){
            setToolbarTitle("招聘考试");
        }else if("2".equals(status)){
            setToolbarTitle("运维考试");
        }else if("3".equals(status)){
            setToolbarTitle("收费考试");
        }
    }

    @Override
    public void loadData() {
        getData(page);
    }

    private void getData(int page) {
        new RxHttp<BaseResult<BaseBean<PaperOneBean>>>().send(ApiManager.getService().getPaperOneList(GlobalParams.getToken(mActivity),status), new Response<BaseResult<BaseBean<PaperOneBean>>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<BaseBean<PaperOneBean>> bean) {
                super.onNext(bean);
                // Both indicators are closed on every reply before the code check, so a reply with
                // an error code still ends the refresh animation.
                listview.onPullDownRefreshComplete();
                listview.onPullUpRefreshComplete();
                if (bean.code == 200) {
                    mList = bean.data.getList();
                    // A null or empty list also shows a toast; the adapter is made over the new
                    // list either way, so no old rows stay to be tapped.
                    if (mList == null || mList.size() == 0) {
                        ToastCommom.createToastConfig().ToastShow(mActivity, "当前没有考卷");
                    }
                    setAdapter();
                } else {
                    // On an error code, mList and the adapter keep their previous content, and the
                    // server's desc text is toasted through the application context.
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                }
            }
        });
    }

    private void setAdapter() {
        // each load brings a new mList, so the adapter is made over it again
        adapter = new PaperOneAdapter(mList, mActivity);
        listview.getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {
        listview.getRefreshableView().setDividerHeight(0);
        listview.setAutoRefresh(false);
        // Pull-up loading is turned off, so only pull-down triggers a reload of the whole list.
        listview.setPullLoadEnabled(false);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                page = 1;
                getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData(page);
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the group's id and this status under the keys "id" and "states", the same
                // two keys PaperListActivity.lanuch uses; position matches mList because the
                // adapter wraps that list.
                intent = new Intent(PaperListOneActivity.this, PaperListActivity.class);
                intent.putExtra("id",mList.get(position).getId());
                intent.putExtra("states",status);
                startActivity(intent);
            }
        });
    }



    private void setEmptyData() {
        // Shows the tip panel with a fixed image and text; the list view's visibility is left
        // unchanged.
        ll_tip1.setVisibility(View.VISIBLE);
        tip_image.setImageResource(R.mipmap.message_no);
        tip_content.setText("您还没有任何消息哦~");
    }

}
