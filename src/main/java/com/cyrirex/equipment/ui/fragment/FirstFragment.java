/*
 * Drives the home screen. loadData seeds ten default headlines, starts a Timer task that scrolls
 * them in lv_news, wires clicks on the knowledge list and then requests the home payload with the
 * user's token. A successful response fans out to four setters that fill the banner, the issue
 * counters and notice view, the knowledge list and a single-row expert grid, while network
 * failures are reported by type. onResume and onPause start and stop both the banner's auto-paging
 * and the headline Timer. onClick routes the header and section buttons to other screens behind
 * guest and profile checks, and a HomeCollected event triggers a fresh fetch.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.CusConvenientBanner;
import com.cyrirex.equipment.Tool.MyListView;
import com.cyrirex.equipment.Tool.PublicNoticeView;
import com.cyrirex.equipment.Tool.TimeTaskScroll;
import com.cyrirex.equipment.adapter.GridViewAdapter;
import com.cyrirex.equipment.adapter.HomeLvAdapter;
import com.cyrirex.equipment.adapter.ListAdapter;
import com.cyrirex.equipment.bean.BannerBean;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.HomeBean;
import com.cyrirex.equipment.bean.InquiryBean;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.bean.TopBean;
import com.cyrirex.equipment.bean.account.LoginBean;
import com.cyrirex.equipment.bean.eventbus.Expertadvice;
import com.cyrirex.equipment.bean.eventbus.HomeCollected;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.ui.home.MipcaActivityCapture;
import com.cyrirex.equipment.ui.home.QuickCallActivity;
import com.cyrirex.equipment.ui.home.RepositoryActivity;
import com.cyrirex.equipment.ui.home.RepositoryDetailActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;
import com.cyrirex.equipment.ui.inquiry.ExpertsSerachActivity;
import com.cyrirex.equipment.ui.inquiry.ReleaseProfileActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.ui.mine.MessageActivity;
import com.cyrirex.equipment.ui.mine.MineDataActivity;
import com.cyrirex.equipment.ui.mine.WebViewActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ScreenUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.utils.transformers.ABaseTransformer;
import com.cyrirex.equipment.utils.transformers.StackTransformer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

/** 首页Fragment */
public class FirstFragment extends BaseFragment implements OnItemClickListener, AbsListView.OnScrollListener {
    @Bind(R.id.convenientBanner)
    CusConvenientBanner convenientBanner;//顶部显示的广告控件
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.tv_resolved)
    TextView tvResolved;
    @Bind(R.id.grid)
    GridView grid;
    @Bind(R.id.lv_repository)
    MyListView lvRepository;
    @Bind(R.id.lv_news)
    ListView lv_news;
    @Bind(R.id.ll_bg)
    LinearLayout ll_bg;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.public_notice_view)
    PublicNoticeView public_notice_view;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;//搜索
    @Bind(R.id.iv_reddot)
    ImageView iv_reddot;//消息红点
    @Bind(R.id.iv_sweep)
    ImageView iv_sweep;
    private String complete;
    /**
     * Shared by every click handler and reassigned on each use, so it holds only the most recently
     * built request.
     */
    private Intent intent;
    private ArrayList<Integer> imageUrls = new ArrayList<Integer>();
    private ListAdapter listAdapter;
    private HomeLvAdapter lvAdapter;
    private String type;
    /**
     * Starts as an empty HomeBean and is replaced by the payload of the latest response with code
     * 200.
     */
    private HomeBean data = new HomeBean();
    /**
     * Passed to each new TimeTaskScroll when it is constructed, so it must be filled before
     * startTimer runs.
     */
    private List<String> datanew = new ArrayList<>();//顶部新闻信息

    /**
     * Starts true and chooses between showError and a toast in onError; this class never assigns
     * it after initialisation.
     */
    protected boolean isCreate = true;
    /**
     * Copy of the last banner list, kept so onItemClick can map a page position to that banner's
     * URL.
     */
    List<BannerBean> mBanner=new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.fragment_first;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starts the page at the top of the scroll view before any content is loaded.
        sv.smoothScrollTo(0, 0);
    }

    @Override
    public void loadData() {
        //---------顶部新闻默认信息---------------
        // Retry calls loadData again, so the list is refilled rather than appended to.
        datanew.clear();
        datanew.add("锅炉在低负荷调峰运行时，如何保障氮氧化物排放符合国际？");
        datanew.add("氧化皮在大型锅炉运行时产生的机理及防止其集中脱落的措施？");
        datanew.add("断流配汽的汽轮机在某些负荷段，有可能异常振动？怎么办？");
        datanew.add("火电机组热力性能试验正常，但实际煤耗偏高，如何找原因？");
        datanew.add("如何确保汽机旁路系统动作正确灵活，关闭严密？");
        datanew.add("采用给水加氧的机组，要具体关注的重要指标和注意事项？");
        datanew.add("气动执行机构有何特点？如何正确使用维护？");
        datanew.add("线路纵联保护及特点是什么？");
        datanew.add("零序电流保护在运行中需要注意哪些问题？");
        datanew.add("如何防止汽轮发电机定子绕组部松动绝缘磨损造成相间短路故障？");

        // startTimer comes after the headlines are added because the scroll task receives this
        // list when it is created.
        startTimer();
        // Drawable alpha runs from 0 to 255, so 50 draws the background at about 20% opacity.
        ll_bg.getBackground().setAlpha(50);
        setListView();
        // The fetch comes last, so the list click listener and timer are in place before any
        // result arrives; the response then fills the remaining views asynchronously.
        getHomeData();

    }

    /** 拉取首页数据 */
    private void getHomeData() {

        // The request carries the stored token. In each callback below, the super call runs before
        // this fragment's own handling.
        new RxHttp<BaseResult<HomeBean>>()
                .send(ApiManager.getService().getHomeData(GlobalParams.getToken(getActivity())), new Response<BaseResult<HomeBean>>(mActivity, true) {

                    @Override
                    public void onNext(BaseResult<HomeBean> result) {
                        super.onNext(result);
                        // loadingComplete runs before the code check, so the loading state ends
                        // whether or not the server reports success.
                        loadingComplete();
                        if (result.code == 200) {
                            data = result.data;
                            // A message value of "0" hides the red dot with INVISIBLE, which keeps
                            // its layout space; any other value shows it.
                            if(data.getMessage().equals("0")){
                                iv_reddot.setVisibility(View.INVISIBLE);
                            }else{
                                iv_reddot.setVisibility(View.VISIBLE);
                            }
                            // Each setter reads one part of the same payload. They run in this
                            // order on every successful fetch, replacing the previous adapters and
                            // banner pages.
                            setBannerData(data.getBanner());
                            setTopData(data.getTop_line(),data.getInquiry());
                            setRepositoryData(data.getRepository());
                            setExpertData(data.getExpert());
                        } else {
                            // A non-200 code leaves the previous data and views unchanged and
                            // shows the server's description instead.
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog is dismissed and the loading state ended before the error is
                        // classified, so both end even when the error type matches none of the
                        // branches.
                        LoadingUtils.dismiss();

                        String error = null;
                        loadingComplete();
                        try {
                            // Connect and unknown-host failures share one message, while timeouts
                            // and HTTP error statuses each get their own. Any other throwable is
                            // not shown to the user. Each message goes to showError while isCreate
                            // is true, and to a toast otherwise.
                            if ((e instanceof ConnectException) || (e instanceof UnknownHostException)) {
                                // 无网络
                                error = mActivity.getResources().getString(R.string.network_error);
                                if (isCreate) {
                                    showError(error);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, error);
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                // 连接超时
                                error = mActivity.getResources().getString(R.string.network_timeout);
                                if (isCreate) {
                                    showError(error);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, error);
                                }
                            } else if (e instanceof HttpException) {
                                //服务器错误
                                error = mActivity.getResources().getString(R.string.host_error);
                                if (isCreate) {
                                    showError(error);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, error);
                                }

                            }
                        } catch (Exception e1) {
                        }
                    }


                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });

    }

    /** 设置专家列表 */
    private void setExpertData(List<ExpertBean> expert) {
        GridViewAdapter adapter;
        // The grid is laid out as one row with one column per expert, each column a fixed 150
        // density-independent units wide, so with several experts it grows wider than the screen.
        final int size = expert.size();
        int length = 150;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Example: 3 experts at density 2.0 give 3 × (150 + 4) × 2 = 924 px for the grid and 150 ×
        // 2 = 300 px per column.
        int gridviewWidth = (int) (size * (length + 4) * density);//item宽+4
        int itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        grid.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        grid.setColumnWidth(itemWidth); // 设置列表项宽
        grid.setHorizontalSpacing(5); // 设置列表项水平间距
        // NO_STRETCH keeps columns at itemWidth instead of spreading them over the set width. An
        // empty list yields a zero-width grid with zero columns.
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setNumColumns(size); // 设置列数量=列表集合数

        adapter = new GridViewAdapter(getActivity(), expert);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked ExpertBean is taken from the adapter at that position, and only its
                // uid is passed to the detail screen.
                ExpertBean expertBean =(ExpertBean) grid.getItemAtPosition(position);
                intent = new Intent(getActivity(), ExpertsDetailActivity.class);
                intent.putExtra("uid",expertBean.getUid());
                startActivity(intent);
            }
        });
    }

    /** 设置知识库列表 */
    private void setRepositoryData(List<RepositoryBean> repository) {
        // A new adapter replaces the old one on each fetch rather than updating it in place.
        lvAdapter = new HomeLvAdapter(getActivity(), repository);
        lvRepository.setAdapter(lvAdapter);
    }

    /** 设置问题数据和滚动的话题 */
    private void setTopData(List<TopBean> top_line,InquiryBean inquiry) {
        // The inquiry part of the payload supplies both counters, and the top-line list is handed
        // to the notice view.
        tvAtissue.setText(inquiry.getUnfinish());//待解决
        tvResolved.setText(inquiry.getFinish());//已解决
        public_notice_view.setData(top_line);
    }

    /** 设置滚动广告 */
    private void setBannerData(List<BannerBean> banner) {
        // mBanner is cleared and refilled rather than replaced, so the same list object is kept
        // across fetches.
        mBanner.clear();
        mBanner.addAll(banner);
        int widthPixels = ScreenUtils.getScreenWidth(getActivity());
        // Keeps a 750:260 width-to-height ratio using integer division; for example, a 1080 px
        // wide screen gives 1080 × 260 / 750 = 374 px.
        int heith = widthPixels * 260 / 750;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heith);
        convenientBanner.setLayoutParams(params);
        // setPages receives the incoming list while clicks index into mBanner. Both hold the same
        // elements in the same order, so page positions line up with mBanner indexes.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, banner)
                .setPageIndicator(new int[]{R.mipmap.dot_focus, R.mipmap.dot_blur})
                        //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this);
    }

    /** 设置列表其他属性等 */
    private void setListView() {
        lvRepository.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked RepositoryBean supplies the page path appended to the server base,
                // its rid, and the bean itself, all of which go to the detail screen.
                RepositoryBean item = (RepositoryBean) lvRepository.getItemAtPosition(position);

                intent = new Intent(getActivity(), RepositoryDetailActivity.class);
                intent.putExtra("url", HttpUrl.server("http://203.0.113.1:5000/") + item.getUrl());
                intent.putExtra("id", item.getRid());
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
    }

    /**
     *  开启定时任务
     */
    private Timer timer;
    private void startTimer(){
        // A cancelled Timer cannot be rescheduled, so each start builds a new one; onResume
        // cancels the previous instance before calling this.
        timer = new Timer();
        // The task first runs after 10 ms and then every 10 ms on the Timer's background thread.
        timer.schedule(new TimeTaskScroll(getActivity(),lv_news,datanew,true),10,10);
    }

    /** 网络图片加载 */
    private class NetworkImageHolderView implements Holder<BannerBean> {
        /**
         * Holds the single view made by createView, so createView must run before UpdateUI for
         * this holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //用代码创建翻页控件
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the banner's fixed-ratio page.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerBean data) {
            // The default image is set as the background first so it shows while Glide loads, and
            // the same image serves as the error fallback.
            imageView.setBackgroundResource(R.mipmap.ic_default_adimage);
            System.out.println("---------" + HttpUrl.server("http://203.0.113.1:8509/") + "sbgl/upload_all/head/news_img/" + data.getBanner_img());
            // The image URL is the server base, a fixed upload path and the banner's file name.
            // DiskCacheStrategy.ALL caches both the source and the resized result.
            Glide.with(FirstFragment.this.getActivity())
                    .load(HttpUrl.server("http://203.0.113.1:8509/") + "sbgl/upload_all/head/news_img/" + data.getBanner_img())
                    .error(R.mipmap.ic_default_adimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(imageView);
        }
    }

    /**
     * 轮播条目点击事件
     */
    @Override
    public void onItemClick(int position) {
        if(mBanner!=null){
           // The position from the banner indexes mBanner, which setBannerData filled with the
           // same list used for the pages. The detail page opens at the server base plus that
           // banner's URL.
           WebViewActivity.launch(getActivity(),"轮播图详情",HttpUrl.server("http://203.0.113.1:5000/")+mBanner.get(position).getUrl());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Near either end of the news list, the selection moves by the headline count. At or
        // before item 2 it jumps to datanew.size() + 2, which is 12 with ten headlines; past count
        // − 2 it moves back by datanew.size().
        if (firstVisibleItem <= 2)
            lv_news.setSelection(datanew.size() + 2);
        else if (firstVisibleItem + visibleItemCount > listAdapter.getCount() - 2)
            lv_news.setSelection(firstVisibleItem - datanew.size());
    }

    @Override
    public void initListener() {
        // StackTransformer is applied with reverse drawing order, and each page change animates
        // over 1200 ms.
        ABaseTransformer transformer = new StackTransformer();
        convenientBanner.getViewPager().setPageTransformer(true, transformer);
        convenientBanner.setScrollDuration(1200);
    }

    /** 开始轮播 */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(5000);
        // The old timer is cancelled first so that returning to this fragment does not leave two
        // scroll tasks running on the same list.
        if(timer != null){
            timer.cancel();
        }
        startTimer();
    }

    /** 停止轮播 */
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
        // Cancelling here stops headline scrolling while paused; onResume then starts a new Timer.
        if(timer != null){
            timer.cancel();
        }
    }

    @OnClick({R.id.ll_search, R.id.fl_backTop,R.id.iv_more_knowledge,R.id.iv_consult,R.id.iv_news,R.id.iv_more_expert,R.id.iv_sweep})
    public void onClick(View view) {
        // Ids not named in the OnClick annotation reach no case and do nothing.
        switch (view.getId()) {
            case R.id.ll_search://搜索
                type = "expert";
                intent = new Intent(getActivity(), ExpertsSerachActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.iv_sweep:
                intent = new Intent(getActivity(), MipcaActivityCapture.class);
                startActivity(intent);
                break;
            case R.id.fl_backTop://在线咨询
                // A user type of "-2" goes to registration with argument 3. Otherwise, when
                // GlobalParams.isComplete returns true, a toast is shown and MineDataActivity
                // opens with 1. Only when both checks fail does the quick-call screen open;
                // iv_consult applies the same two checks.
                if (GlobalParams.getUserType(getActivity()).equals("-2")) {//游客
                    RegisterActivity.lanuch(getActivity(), 3);
                }else if(GlobalParams.isComplete(getActivity())){
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请完善资料");
                    MineDataActivity.launch(mActivity,1,null);
                }else {
                    intent = new Intent(getActivity(), QuickCallActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_consult:
                if (GlobalParams.getUserType(getActivity()).equals("-2")) {//游客
                    RegisterActivity.lanuch(getActivity(), 3);
                }else if(GlobalParams.isComplete(getActivity())){
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请完善资料");
                    MineDataActivity.launch(getActivity(),1,null);
                }else {
                    intent = new Intent(getActivity(), ReleaseProfileActivity.class);
                    // Started with request code 100 so that a result can come back to this
                    // fragment.
                    startActivityForResult(intent,100);
                }
                break;
            case R.id.iv_more_expert:
                // The Expertadvice event is posted before MainActivity is started with pos 1.
                EventBus.getDefault().post(new Expertadvice(true));
                intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("pos",1);
                startActivity(intent);
                break;
            case R.id.iv_more_knowledge:
                intent = new Intent(getActivity(), RepositoryActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_news:
                // Messages apply only the guest check; the profile check is not made here.
                if (GlobalParams.getUserType(getActivity()).equals("-2")) {//游客
                    RegisterActivity.lanuch(getActivity(), 3);
                }else {
                    intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /** 显示警告提示条 */
    private void showArert(View v, LoginBean info) {

        // Shows a long Snackbar on v whose cancel action runs an empty handler, leaving only the
        // Snackbar's own dismissal.
        Snackbar.make(v, "未完善资料", Snackbar.LENGTH_LONG)
                .setAction("cancel", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
    }

    @Override
    public void onEvent(Object event) {
        // Every event reaches the base handler first; only HomeCollected triggers a refetch, which
        // reruns all four setters on success.
        super.onEvent(event);
        if(event instanceof HomeCollected){//修改收藏状态
           getHomeData();
        }
    }
}
