/*
 * A screen with three tabs: a maintenance tab that pages through three fixed cards, and two list
 * tabs that load company entries from the server one page at a time. The pull-to-refresh list
 * drives loading. Pull-down resets pages to 1 and clears dataAll, pull-up advances pages, and both
 * call getCallCompanyData with the current type; each reply is appended to dataAll and shown
 * through InstallcallAdapter. Tab clicks set type and the tab styling. Card page changes are
 * broadcast under action and caught by the fragment's own receiver, which swaps the header
 * background in fl; that receiver is registered in initView and unregistered in onDestroyView.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.InstallcallAdapter;
import com.cyrirex.equipment.adapter.MaintenancevpAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.CompanyCallBean;
import com.cyrirex.equipment.bean.ExpertsConsult;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.PicUtil;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class ThreeFragment extends BaseFragment {

    @Bind(R.id.tv_expert)
    TextView tvExpert;
    @Bind(R.id.tv_inquiry)
    TextView tvInquiry;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.v_dot1)
    View vDot1;
    @Bind(R.id.v_dot2)
    View vDot2;
    @Bind(R.id.dotLayout)
    LinearLayout dotLayout;
    @Bind(R.id.ll_root)
    LinearLayout ll_root;
    @Bind(R.id.fl)
    RelativeLayout fl;
    @Bind(R.id.ll_call)
    LinearLayout ll_call;
    @Bind(R.id.ll_weibao)
    LinearLayout ll_weibao;
    @Bind(R.id.lv_repository)
    PullToRefreshListView lv_repository;
    @Bind(R.id.tv_rental)
    TextView tv_rental;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_content)
    TextView tv_content;

    /**
     * Cards shown by the pager. loadData appends three entries, and the dot row gets one dot per
     * entry in this list.
     */
    private ArrayList<ExpertsConsult> data = new ArrayList<>();
    private LoadMoreTask mLoadMoreTask;
    private List<ImageView> imageViewsList=new ArrayList<>();
    private ReceiveBroadCast receiveBroadCast;
    /**
     * Shared by the broadcast sent in onPageSelected and by the filter the receiver is registered
     * with, so both must use this same string.
     */
    private  String action = "com.operation.position";
    /**
     * One indicator dot per card, in pager order, so onPageSelected can index it by page position.
     */
    private List<View> dotViewsList=new ArrayList<>();
    /**
     * "0" selects the install-call list request, and any other value selects the maintenance-sale
     * request. onClick sets it, and the pull listeners pass it to getCallCompanyData.
     */
    String type="0";
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    /**
     * Page number sent to the server. Pull-down sets it to 1 and pull-up adds one, which a failed
     * request takes back. A value of 1 is also the signal to build a new adapter.
     */
    private int pages;
    private InstallcallAdapter adapter;
    /**
     * Every row loaded since the last pull-down. Each successful page is appended here, and the
     * adapter is always handed this list.
     */
    private List<CompanyCallBean> dataAll = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.fragment_third;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lv_repository.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        lv_repository.setDividercolor(R.color.bg_color);
        lv_repository.setMyDividerHeight(10);

        // Timestamp shown as the last-updated label, for example "2024-01-05 02:30:00". The
        // pattern uses hh, which is the 12-hour clock.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = format.format(curDate);
        lv_repository.setLastUpdatedLabel(str);
        lv_repository.doPullRefreshing(true, 500);
        lv_repository.setPullLoadEnabled(true);

        tvExpert.setBackgroundResource(R.drawable.deep_grey_btn);
        tvInquiry.setBackgroundResource(R.color.transparent);
        ll_root.setBackgroundResource(R.color.transparent);

        // Removes any existing dots; loadData then adds one per card.
        dotLayout.removeAllViews();

        tvExpert.setText("维保方案");
        tvInquiry.setText("安装呼叫");
        tvInquiry.setTextColor(getResources().getColor(R.color.text_grey_color));

        // Starts in the same state as the "expert" tab: maintenance content visible, list content
        // hidden.
        ll_weibao.setVisibility(View.VISIBLE);
        ll_call.setVisibility(View.GONE);
        tv_rental.setVisibility(View.VISIBLE);
        tv_rental.setTextColor(getResources().getColor(R.color.text_grey_color));
        // The receiver listens for the pager's page broadcasts. It must be registered before
        // onDestroyView runs, because onDestroyView unregisters it.
        receiveBroadCast=new ReceiveBroadCast();
        IntentFilter filter=new IntentFilter();
        filter.addAction(action);
        getActivity().registerReceiver(receiveBroadCast, filter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(receiveBroadCast);
    }
    @Override
    public void loadData() {

        ExpertsConsult consult =new ExpertsConsult();
        consult.setImg(R.mipmap.professionalwx);
        consult.setName("专业维保");
        consult.setContent("专业做维保已有十年之久，我们有专业门类齐全、高素质的专业技术人才、专家。我们的服务宗旨是以服务为第一,快速反应。选择我们示例科技是您正确的选择。");
        consult.setBtnName("我要试试");

        ExpertsConsult consult1 =new ExpertsConsult();
        consult1.setImg(R.mipmap.accuracywx);
        consult1.setName("精准维保");
        consult1.setContent("建立良好的设备维保管理精准化机制,以提高效率降低成本，保证质量，节约资源为根本，建立良好的设备维修管理精准化机制，积极应用精益管理工具，深化设备检维修管理绩效评价体系应用，持续改善、追求卓越、不断推进设备维修精准化水平。");
        consult1.setBtnName("我要试试");

        ExpertsConsult consult2 =new ExpertsConsult();
        consult2.setImg(R.mipmap.safetywx);
        consult2.setName("安全维保");
        consult2.setContent("控制系统完善，检测仪表齐全，具有各种故障检测和指示装置。可避免在发生操作失误、出现故障时造成大的破坏；在过载负荷的情况下，设备发生严重损坏；在发生事故时，造成大的人身危险。");
        consult2.setBtnName("我要试试");

        data.add(consult);
        data.add(consult1);
        data.add(consult2);


        // With three cards, dot 0 gets a 40x20 checked image and dots 1 and 2 get 20x20 unchecked
        // ones, each with 10 px margins on both sides.
        for (int i=0;i<data.size();i++){
            ImageView dotView = new ImageView(getActivity());
            dotView.setBackgroundResource(R.mipmap.uncheck);
            LinearLayout.LayoutParams layoutParams;
            if (i == 0) {
                layoutParams = new LinearLayout.LayoutParams(40, 20);
                dotView.setBackgroundResource(R.mipmap.checked);
            } else {
                layoutParams = new LinearLayout.LayoutParams(20, 20);
            }
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            dotView.setLayoutParams(layoutParams);
            dotLayout.addView(dotView, layoutParams);
            dotViewsList.add(dotView);
        }


        // Card pager over data. On each page change it broadcasts the position and restyles the
        // dots.
        MaintenancevpAdapter adapter =new MaintenancevpAdapter(getActivity(),getActivity(),data);
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                              }
                                              @Override
                                              public void onPageSelected(int position) {

                                                    // The page position goes out under action as the
                                                    // "data" extra; ReceiveBroadCast reads it to change
                                                    // the header background.
                                                    Intent intent=new Intent();
                                                    intent.putExtra("data", position);
                                                    intent.setAction(action);
                                                    getActivity().sendBroadcast(intent);

                                                    // Rebuilds every dot's size and image. For example,
                                                    // selecting page 2 makes dot 2 a 40x20 checked dot
                                                    // and dots 0 and 1 20x20 unchecked.
                                                    for (int i = 0; i < dotViewsList.size(); i++) {
                                                        LinearLayout.LayoutParams layoutParams;
                                                        if (i == position) {
                                                            dotViewsList.get(position).setBackgroundResource(R.mipmap.checked);
                                                            layoutParams = new LinearLayout.LayoutParams(40, 20);
                                                        } else {
                                                            layoutParams = new LinearLayout.LayoutParams(20, 20);
                                                            dotViewsList.get(i).setBackgroundResource(R.mipmap.uncheck);
                                                        }
                                                        layoutParams.leftMargin = 10;
                                                        layoutParams.rightMargin = 10;
                                                        dotViewsList.get(i).setLayoutParams(layoutParams);
                                                    }

                                              }
                                              @Override
                                              public void onPageScrollStateChanged(int state) {

                                              }
                                          }

        );

    }
    /**
     * Requests page number pages of size limit, with both sent as strings (pages 3 and limit 10
     * become "3" and "10"). The reply is merged into dataAll. The parameter hides the type field.
     */
    private void getCallCompanyData(String type) {
        Observable<BaseResult<BaseBean<CompanyCallBean>>> call;
        // "0" asks for the install-call list; any other value asks for the maintenance-sale list.
        if(type.equals("0")){
            call=ApiManager.getService().getCallCompanylist(pages + "", limit + "");
        }else {
            call=ApiManager.getService().getmaintenancesale(pages + "", limit + "");
        }
        new RxHttp<BaseBean<CompanyCallBean>>().send(call,
            new Response<BaseResult<BaseBean<CompanyCallBean>>>(mActivity, false) {
                @Override
                public void onNext(BaseResult<BaseBean<CompanyCallBean>> result) {
                    super.onNext(result);
                    if (result.code == 200) {
                        LoadingUtils.dismiss();
                        closeonPullUpRefreshComplete();
                        // A reply with no list counts as an empty page.
                        listdata = result.data.getList() != null ? result.data.getList() : new ArrayList<CompanyCallBean>();
                        // Appending is right on page 1 too, because pull-down has already cleared
                        // dataAll.
                        dataAll.addAll(listdata);
                        System.out.println("-----listdata" + listdata.size() + "-------pos" + pages);
                        System.out.println("-----dataAll" + dataAll.size() + "-------pos" + pages);
                        if (listdata != null && listdata.size() > 0) {
                            // Page 1 builds a new adapter over dataAll and attaches it to the
                            // list. Later pages hand the grown list to the existing adapter.
                            if (pages == 1) {
                                adapter = new InstallcallAdapter(getActivity(),dataAll,type);
                                lv_repository.getRefreshableView().setAdapter(adapter);
                            } else {
                                adapter.setData(dataAll);
                            }
                        } else {
                            // An empty page after the first means the end of the list. An empty
                            // first page means there are no rows at all.
                            if (pages != 1) {
                                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无更多数据");
                            } else {
                                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无数据");
                            }
                        }
                    } else {
                        // A reply without code 200 still closes the dialog and both pull
                        // indicators, then shows the server's desc text.
                        LoadingUtils.dismiss();
                        closeonPullUpRefreshComplete();
                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // lv_repository is null once the view is unbound.
                    if (lv_repository != null) closeonPullUpRefreshComplete();
                    // The page that failed is asked for again by the next pull-up.
                    if (pages > 1) pages--;
                }
            });
    }
    /**
     * Stops both indicators, because callers do not track whether a pull-up or a pull-down started
     * the request.
     */
    private void closeonPullUpRefreshComplete() {
        lv_repository.onPullUpRefreshComplete();
        lv_repository.onPullDownRefreshComplete();
    }
    @Override
    public void initListener() {

        // Each pull waits 500 ms on a Handler created on the thread delivering the callback, then
        // requests data with the type current at that moment.
        lv_repository.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resets to page 1 and empties the rows before the request. The notify
                        // call clears the old rows from the screen while the reload is in flight.
                        pages = 1;
                        dataAll.clear();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        getCallCompanyData(type);
                    }
                }, 500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, pages 2 becomes 3 here; if that request fails, onError sets
                        // it back to 2.
                        pages++;
                        getCallCompanyData(type);
                    }
                }, 500);
            }
        });
    }

    private boolean isCreate=true;
    private List<CompanyCallBean> listdata =new ArrayList<>();
    /**
     * Maps message codes 0, 1 and 2 to the three header images; any other code changes nothing.
     * LoadMoreTask feeds it.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        fl.setBackgroundResource(R.mipmap.picmaintenance1);
                        break;
                    case 1:
                        fl.setBackgroundResource(R.mipmap.picmaintenance2);
                        break;
                    case 2:
                        fl.setBackgroundResource(R.mipmap.picmaintenance3);
                        break;
                }
        }
    };
    /**
     * Sends its position as the message code to handler, which picks the matching header image.
     */
    class LoadMoreTask implements Runnable {

        int position=0;

        public LoadMoreTask(int position) {
            this.position=position;
        }

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = position ;
            handler.sendMessage(msg);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getTitleId() {
        return -1;
    }
    /**
     * All three tab buttons arrive here through the view binder and are told apart by id.
     */
    @OnClick({R.id.tv_expert, R.id.tv_inquiry,R.id.tv_rental})
    public void onClick(View view) {
        switch (view.getId()) {
            // The maintenance tab only restyles and makes no server request.
            case R.id.tv_expert:
                setTab("expert");
                break;
            case R.id.tv_inquiry:
                // Selects the install-call list and restarts paging at 1 before the list refresh.
                type="0";
                pages = 1;
                // The dialog is closed when the request returns or fails, or when back is pressed.
                showLoading();
                lv_repository.doPullRefreshing(true, 500);
                tv_title.setText("示例科技-为您挑选最优质的安装队伍");
                tv_content.setText("列表中的安装队伍均是与我们平台有着亲密合作关系的优质供应商，您可以放心与其合作");
                setTab("inquiry");
                break;
            case R.id.tv_rental:
                // Selects the maintenance-sale list, with the same paging reset as the install
                // tab.
                type="1";
                pages=1;
                showLoading();
                lv_repository.doPullRefreshing(true, 500);
                tv_title.setText("闲置设备不浪费，免费公布您的设备");
                tv_content.setText("如果您有闲置的设备不适用的话，您可以联系我们，免费为您发布，可以租赁或出售给他人");
                setTab("rental");
                break;
        }

    }

    @Override
    public void showLoading() {
        LoadingUtils.show(getActivity());
        LoadingUtils.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if(i==KeyEvent.KEYCODE_BACK){
                    LoadingUtils.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Applies one of three tab looks. "expert" shows the maintenance block and puts the first
     * image back on fl; "inquiry" and "rental" show the list block, highlight their own button and
     * give fl a flat accent color. Any other value changes nothing.
     */
    private void setTab(String type) {
        switch (type){
            case "expert":
                ll_weibao.setVisibility(View.VISIBLE);
                ll_call.setVisibility(View.GONE);
                tvExpert.setBackgroundResource(R.drawable.deep_grey_btn);
                tvExpert.setTextColor(getResources().getColor(R.color.white));
                tvInquiry.setBackgroundResource(R.color.transparent);
                tv_rental.setBackgroundResource(R.color.transparent);
                tv_rental.setTextColor(getResources().getColor(R.color.text_grey_color));
                tvInquiry.setTextColor(getResources().getColor(R.color.text_grey_color));
                fl.setBackgroundResource(R.mipmap.picmaintenance1);
                break;
            case "inquiry":
                ll_weibao.setVisibility(View.GONE);
                ll_call.setVisibility(View.VISIBLE);
                tvInquiry.setBackgroundResource(R.drawable.btn_inquiry);
                tvInquiry.setTextColor(getResources().getColor(R.color.white));
                tv_rental.setBackgroundResource(R.color.transparent);
                tv_rental.setTextColor(getResources().getColor(R.color.blue_class));
                fl.setBackgroundResource(R.color.colorAccent);
                tvExpert.setBackgroundResource(R.color.transparent);
                tvExpert.setTextColor(getResources().getColor(R.color.blue_class));
               break;
            case "rental":
                ll_weibao.setVisibility(View.GONE);
                ll_call.setVisibility(View.VISIBLE);
                tv_rental.setBackgroundResource(R.drawable.btn_inquiry);
                tv_rental.setTextColor(getResources().getColor(R.color.white));
                tvInquiry.setBackgroundResource(R.color.transparent);
                tvInquiry.setTextColor(getResources().getColor(R.color.blue_class));
                tvExpert.setBackgroundResource(R.color.transparent);
                fl.setBackgroundResource(R.color.colorAccent);
                tvExpert.setTextColor(getResources().getColor(R.color.blue_class));
                break;
        }
    }
    /**
     * Sets fl's background to a compressed copy of the header image for the broadcast page. A
     * missing extra reads as page 0, and positions other than 0 to 2 change nothing.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int pos = intent.getIntExtra("data", 0);
                switch (pos) {
                    case 0:

                        fl.setBackground(PicUtil.compressImg(getActivity(), R.mipmap.picmaintenance1));
                        break;
                    case 1:
                        fl.setBackground(PicUtil.compressImg(getActivity(), R.mipmap.picmaintenance2));
                        break;
                    case 2:
                        fl.setBackground(PicUtil.compressImg(getActivity(), R.mipmap.picmaintenance3));
                        break;
                }

        }

    }
}
