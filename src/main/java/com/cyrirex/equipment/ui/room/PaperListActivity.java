/*
 * Shows the exam papers of one group, fetched from the server with the user's token, the group id
 * and a states value from the starting intent. initView reads id and states, and loadData sends
 * them, so both must be set before any load. loadData rebuilds the list on success, and pull-down
 * or any RefreshPaper event calls it again. The item click listener indexes the stored mList by
 * position and decides on each tap between the register screen, a VIP and pay dialog, or the
 * paper's details.
 */
package com.cyrirex.equipment.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.PaperListAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.classroom.PaperBean;
import com.cyrirex.equipment.bean.eventbus.RefreshPaper;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.home.OpenVipActivity;
import com.cyrirex.equipment.ui.inquiry.PayAnswerActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.ui.mine.WebViewActivity;
import com.cyrirex.equipment.utils.Constant;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.TipUtil;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class PaperListActivity extends BaseActivity {


    /**
     * 跳转方法到改页面
     * @param from
     */
    public static void lanuch(Activity from, String id,String states) {
        Intent intent = new Intent(from, PaperListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("states",states);
        from.startActivity(intent);
    }


    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.content)
    TextView mContent;
    @Bind(R.id.tips)
    TextView mTips;
    @Bind(R.id.cv_tip)
    LinearLayout cvTip;
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    private PaperListAdapter adapter;
    private List<PaperBean> mList;
    private String id;
    /**
     * id and states come only from the intent and go unchanged into every getPaperList request;
     * states also picks the toolbar title.
     */
    private String states;

    @Override
    public int getLayoutId() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("考卷列表");
        // The title set above stays when states is null or anything but "1", "2" or "3"; the
        // constant-first equals calls keep a missing extra from throwing.
        id = getIntent().getStringExtra("id");
        states = getIntent().getStringExtra("states");
        if("1".equals(states)){
            setToolbarTitle("招聘考试列表");
        }else if("2".equals(states)){
            setToolbarTitle("运维考试列表");
        }else if("3".equals(states)){
            setToolbarTitle("收费考试列表");
        }
    }

    @Override
    public void loadData() {
        new RxHttp<BaseResult<BaseBean<PaperBean>>>().send(ApiManager.getService().getPaperList(GlobalParams.getToken(mActivity), id, states), new Response<BaseResult<BaseBean<PaperBean>>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<BaseBean<PaperBean>> bean) {
                super.onNext(bean);
                // Ends the pull-up indicator; pull-down has already ended its own before calling
                // loadData.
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
                    // On any code but 200 the list and adapter stay as they were, and the server's
                    // desc text is shown through the application context.
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                }
            }
        });
    }

    private void setAdapter() {
        // each load brings a new mList, so the adapter is made over it again
        adapter = new PaperListAdapter(mList, mActivity);
        listview.getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {
        // Pull-down reloads the whole list, while pull-up only closes both indicators and sends no
        // request, so all papers arrive in one load.
        listview.getRefreshableView().setDividerHeight(0);
        listview.setAutoRefresh(false);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                listview.onPullDownRefreshComplete();
                loadData();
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
                // A user type of "-2" always goes to RegisterActivity with 3, whatever row was
                // tapped.
                if(GlobalParams.getUserType().equals("-2")){
                    RegisterActivity.lanuch(mActivity,3);
                }else{
                    // position indexes mList directly, which matches the rows because the adapter
                    // is built over that same list; the long id parameter here is the row id, not
                    // this activity's id field.
                    final PaperBean paperBean = mList.get(position);
                    // All three must hold for the dialog: not VIP, paper states "3", and paid not
                    // "1". For example, a non-VIP user tapping a states "3" paper with paid "0"
                    // gets the dialog, while paid "1" opens the paper directly.
                    if(!GlobalParams.isVip(PaperListActivity.this) && paperBean.getStates().equals("3") && !paperBean.getPaid().equals("1")){
                        TipUtil.ShowNoVip(mActivity, mActivity.getWindow(), llParent, "很抱歉 只有vip才能考试",
                                "升级成为vip", "查看vip特权", "付费1元考试", "我知道了", new TipUtil.OnClickListener() {
                                    @Override
                                    public void onSure(int status) {
                                        // Upgrade and pay open their screens for a result with
                                        // request codes 1001 and 1992; the privileges choice only
                                        // opens the web page.
                                        if(status==TipUtil.UPGRADE){
                                            Intent intent = new Intent(mActivity, OpenVipActivity.class);
                                            startActivityForResult(intent, 1001);
                                        }else if(status==TipUtil.LOOK){
                                            WebViewActivity.launch(mActivity,"VIP特权", Constant.vip);
                                        }else if(status==TipUtil.PAY){
                                            Intent intent = new Intent(mActivity,PayAnswerActivity.class);
                                            intent.putExtra("type","paper");   //支付类型：考卷
                                            intent.putExtra("postage","1");    //费用
                                            intent.putExtra("id", paperBean.getPid());    //考卷id
                                            startActivityForResult(intent, 1992);
                                        }
                                    }
                                });
                    }else{
                        startPaper(paperBean.getPid());
                    }
                }
            }
        });
    }

    /**
     * Opens the detail screen with only the paper's pid, under the key "id".
     */
    private void startPaper(String id) {
        intent = new Intent(this, PaperListDetailsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }


    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        // A paper paid for from this list reloads it, so the paper no longer asks to pay.
        if (o instanceof RefreshPaper) {
            loadData();
        }
    }

    //设置空值显示
    private void setTip(String title, String content, String tips) {
        // Hides the list and shows the tip panel with the three given texts; setDate below is the
        // reverse toggle.
        cvTip.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        mTitle.setText(title);
        mContent.setText(content);
        mTips.setText(tips);
    }

    //显示列表
    private void setDate() {
        cvTip.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
    }
}
