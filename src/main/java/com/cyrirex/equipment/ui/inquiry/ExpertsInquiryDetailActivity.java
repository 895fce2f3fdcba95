/*
 * Shows one inquiry in detail. loadData reads the session values from GlobalParams and the "id"
 * extra, then getDetailData fetches the inquiry and fills the header, image banner, adopted
 * answers and replies. Taps on the follow and collect icons call the server and show a
 * three-second overlay through isFour. The write-answer and more-answers actions branch on user
 * type, VIP status and the paid flag, and open registration, a popup or a child activity. onEvent
 * and onActivityResult update paid and usertype or reload, and flag records changes so the back
 * button can report them.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.CusConvenientBanner;
import com.cyrirex.equipment.Tool.MyListView;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.adapter.EquipmentAdoptAdapter;
import com.cyrirex.equipment.adapter.EquipmentresultAdapter;
import com.cyrirex.equipment.bean.AdoptReplyBean;
import com.cyrirex.equipment.bean.EquipmentResult;
import com.cyrirex.equipment.bean.FollowBean;
import com.cyrirex.equipment.bean.InquiryCollect;
import com.cyrirex.equipment.bean.InquiryDetailBean;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.bean.eventbus.ExpertsInquiryRefresh;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.home.OpenVipActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.ui.mine.MineDataActivity;
import com.cyrirex.equipment.ui.mine.WebViewActivity;
import com.cyrirex.equipment.utils.Constant;
import com.cyrirex.equipment.utils.DensityUtil;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.SimulateDialog;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.utils.transformers.ABaseTransformer;
import com.cyrirex.equipment.utils.transformers.StackTransformer;

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class ExpertsInquiryDetailActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.etGambitDetail)
    TextView etGambitDetail;
    @Bind(R.id.btnGambitDetail_Publish)
    TextView btnGambitDetailPublish;
    @Bind(R.id.convenientBanner)
    CusConvenientBanner convenientBanner;
    @Bind(R.id.ivStudio_portrait)
    RoundImageViewByXfermode ivStudioPortrait;
    @Bind(R.id.tv_export_name)
    TextView tvExportName;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.iv_authoreqcx)
    ImageView ivAuthoreqcx;
    @Bind(R.id.iv_problemfou)
    ImageView ivProblemfou;
    @Bind(R.id.tv_export_content)
    TextView tvExportContent;
    @Bind(R.id.tv_more_txt)
    TextView tvMoreTxt;
    @Bind(R.id.lv_repository)
    MyListView lvRepository;
    @Bind(R.id.lv_adopt)
    MyListView lv_adopt;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tool_bar)
    Toolbar toolBar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.svStudio)
    NestedScrollView svStudio;
    @Bind(R.id.ll_person)
    LinearLayout ll_person;
    @Bind(R.id.app_bar)
    AppBarLayout app_bar;
    @Bind(R.id.ll_adopt)
    LinearLayout ll_adopt;
    @Bind(R.id.lyStudio_Personal)
    LinearLayout lyStudio_Personal;

    /**
     * params is only prepared in initView; cparams is the layout params object that setInfo writes
     * into app_bar, with its height set to 220dp when there are images and 40dp when there are
     * none.
     */
    LinearLayout.LayoutParams params;
    CoordinatorLayout.LayoutParams cparams;

    private EquipmentresultAdapter equipmentresultAdapter;
    private EquipmentAdoptAdapter adoptAdapter;
    /**
     * Filled by setInfo from the ';'-separated image string and cleared at the start of every
     * getDetailData, so reloads do not stack duplicate pages; the same list instance backs the
     * banner and is passed whole to the big-image screen.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<EquipmentResult> data = new ArrayList<>();
    private String id;
    private String token;
    /**
     * While true, network failures in getDetailData go to showError; otherwise they are shown as a
     * toast.
     */
    private boolean isCreate = true;
    private IssueBean info = new IssueBean();
    private List<AdoptReplyBean> adopt = new ArrayList<>();
    private List<AdoptReplyBean> reply = new ArrayList<>();
    /**
     * collect and follow hold the server's state for this inquiry and its author: "0" selects the
     * plain icon, and any other value selects the cancel variant.
     */
    private String collect;
    private String follow;
    private String followed;
    private String uid;
    private View views;
    private ImageView iv_focu;
    public boolean isAgree;
    private String usertype;
    private String type = "0";
    private PopupWindow popupWindow;
    private TextView tv_upgrade;
    private TextView tv_iknow;
    /**
     * Read once in loadData; it is unboxed in onClick to pick between the VIP path and the paid
     * check.
     */
    private Boolean isVip;
    private boolean isPay = false;
    /**
     * "1" lets a non-VIP user open the more-answers screen. It comes from the detail response and
     * is also set by the "answer" event.
     */
    private String paid;
    private boolean flag = false; //数据是否发生变化
    private SimulateDialog simulateDialog;

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_inquiry;
    }

    /**
     * The expanded title is made transparent so only the collapsed toolbar shows a title. cparams
     * must be created here before setInfo runs, because setInfo assigns its height.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        collapsingToolbar.setCollapsedTitleTextColor(R.color.white);
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        toolBar.setNavigationIcon(R.mipmap.back);
        svStudio.stopNestedScroll();
        adjustParentView();
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cparams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Fades the collapsing toolbar from half to full opacity over 2000 ms; setFillAfter keeps it
     * at full opacity once the animation ends.
     */
    private void setAnimal() {
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1.0f);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        collapsingToolbar.setAnimation(animation);
        animation.startNow();
    }

    @Bind(R.id.mParentView)
    LinearLayout mParentView;

    /**
     * Sets the content's minimum height to the screen height minus the action bar height and the
     * visible frame's top edge. For example, a 1920 px screen with a 168 px action bar and a top
     * of 72 gives 1680 px.
     */
    private void adjustParentView() {
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        // If the theme does not resolve actionBarSize, actionBarHeight stays 0 and only the frame
        // top is subtracted.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        mParentView.setMinimumHeight(dm.heightPixels - actionBarHeight - outRect.top);
    }


    /**
     * Session values are read fresh each time loadData runs; the inquiry id comes only from the
     * "id" intent extra and is reused by getDetailData and collectPrograme.
     */
    @Override
    public void loadData() {
        isVip = GlobalParams.isVip(this);
        usertype = GlobalParams.getUserType();
        uid = GlobalParams.getUserId();
        token = GlobalParams.getToken(this);
        id = getIntent().getStringExtra("id");
        System.out.println("id------" + id);
        getDetailData();
    }


    /**
     * Clearing imageUrls before the request means a reload (for example after writing an answer)
     * rebuilds the banner from the new response instead of appending to the old pages.
     */
    private void getDetailData() {
        imageUrls.clear();
        new RxHttp<BaseResult<InquiryDetailBean>>().send(ApiManager.getService().getInquiryDetail(id, token),
                new Response<BaseResult<InquiryDetailBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<InquiryDetailBean> result) {
                        super.onNext(result);
                        // Only code 200 updates the stored fields and views; any other code leaves
                        // the screen as it was and shows the server's desc text.
                        if (result.code == 200) {
                            paid = result.data.getPaid();
                            info = result.data.getInfo();
                            adopt = result.data.getAdopt();
                            reply = result.data.getReply();
                            collect = result.data.getCollect();
                            follow = result.data.getFollow();
                            // Same icon rule as isFour uses after a toggle, so the initial state
                            // and the post-toggle state look alike.
                            if (collect.equals("0")) {
                                ivProblemfou.setImageResource(R.mipmap.problemfou);
                            } else {
                                ivProblemfou.setImageResource(R.mipmap.problemfoucancle);
                            }
                            if (follow.equals("0")) {
                                ivAuthoreqcx.setImageResource(R.mipmap.authoreqcx);
                            } else {
                                ivAuthoreqcx.setImageResource(R.mipmap.authoreqcxcancle);
                            }
                            //设置信息
                            setInfo();
                            //设置解答
                            setAdopt();
                            //设置回复
                            setReply();

                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismisses the loading indicator, then maps the failure type to a
                        // message: connection or unknown host gives network_error, timeout gives
                        // network_timeout, and HttpException gives host_error. Other exception
                        // types show nothing.
                        super.onError(e);
                        LoadingUtils.dismiss();
                        try {
                            String message = null;
                            if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                message = mActivity.getResources().getString(R.string.network_error);
                                if (isCreate) {
                                    showError(message);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, message);
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                message = mActivity.getResources().getString(R.string.network_timeout);
                                if (isCreate) {
                                    showError(message);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, message);
                                }
                            } else if (e instanceof HttpException) {
                                message = mActivity.getResources().getString(R.string.host_error);
                                if (isCreate) {
                                    showError(message);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, message);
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

    /**
     * A null reply list leaves the previous adapter in place; an empty list still installs an
     * adapter that shows no rows.
     */
    private void setReply() {
        if (reply != null) {
            equipmentresultAdapter = new EquipmentresultAdapter(this, this, reply, true);
            lvRepository.setAdapter(equipmentresultAdapter);
        }
    }

    /**
     * The whole adopted-answer section is hidden when the list is null or empty, so no empty
     * header is shown.
     */
    private void setAdopt() {
        if (adopt != null && adopt.size() > 0) {
            ll_adopt.setVisibility(View.VISIBLE);
            adoptAdapter = new EquipmentAdoptAdapter(this, this, adopt);
            lv_adopt.setAdapter(adoptAdapter);
        } else {
            ll_adopt.setVisibility(View.GONE);

        }
    }

    /**
     * With a non-empty img string, the app bar grows to 220dp and shows a banner. Without one, it
     * shrinks to a 40dp plain toolbar titled "详情". Both cases then fill the title, avatar, name,
     * time, answer count and content.
     */
    private void setInfo() {
        if (info != null) {
            if (info.getImg() != null && !info.getImg().equals("")) {
                lyStudio_Personal.setVisibility(View.VISIBLE);
                //轮播图
                cparams.height = DensityUtil.dip2px(this, 220);
                app_bar.setLayoutParams(cparams);
                // String.split drops trailing empty pieces, so "a.jpg;b.jpg;" yields two pages,
                // while a leading separator such as ";a.jpg" yields an empty first entry.
                String[] split = info.getImg().split(";");
                for (int i = 0; i < split.length; i++) {
                    imageUrls.add(split[i]);
                }
                convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, imageUrls)
                        //设置指示器的方向
                        .setPageIndicator(new int[]{R.mipmap.afterx, R.mipmap.defaultx})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setOnItemClickListener(this);
            } else {
                toolBar.setTitle("详情");
                toolBar.setTitleTextColor(R.color.white);
                toolBar.setBackgroundColor(Color.parseColor("#005dad"));
                cparams.height = DensityUtil.dip2px(this, 40);
                app_bar.setLayoutParams(cparams);
                lyStudio_Personal.setVisibility(View.GONE);
            }
            tv_title.setText(info.getTitle());
            String newurl = null;
            // A thumb containing "http" is used as a full URL. Otherwise it is joined to the
            // server base with the head-image path, so "x.png" becomes base +
            // "sbgl/upload_all/head/news_img/x.png".
            if(info.getThumb().contains("http")) {
                newurl = info.getThumb();
            }else {
                newurl = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + info.getThumb();
            }
            // Glide is given the application context, so this load is tied to the app rather than
            // to this activity's lifecycle; a failed load falls back to the portraitx image.
            Glide.with(getApplicationContext())
                    .load(newurl)
                    .error(R.mipmap.portraitx)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(ivStudioPortrait);

            tvExportName.setText(info.getNickname());
            // ctime is passed to MyTimeUtils.getStrTime for display, so its format is decided
            // there.
            tvPosition.setText(MyTimeUtils.getStrTime(info.getCtime()));
            // The publish button shows the answer count followed by "答案", for example "3答案".
            btnGambitDetailPublish.setText(info.getAnswer() + "答案");
            tvExportContent.setText(info.getContent());
        }
    }

    @Override
    public void initListener() {
        //viewpager 动画
        ABaseTransformer transformer = new StackTransformer();
        // The StackTransformer page animation and the 1200 ms scroll duration apply to both
        // automatic and manual page changes of the banner.
        convenientBanner.getViewPager().setPageTransformer(true, transformer);
        convenientBanner.setScrollDuration(1200);

        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // flag is true once any follow, collect, answer or event update happened on this
                // screen.
                intent.putExtra("flag", flag);
                // The caller reads "flag" to decide whether to refresh.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //回复
        lvRepository.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdoptReplyBean adoptReplyBean = (AdoptReplyBean) lvRepository.getItemAtPosition(position);
                if ("2".equals(adoptReplyBean.getType())) {
                    intent = new Intent(ExpertsInquiryDetailActivity.this, ExpertsDetailActivity.class);
                    intent.putExtra("uid", adoptReplyBean.getUid());
                } else {
                    intent = new Intent(ExpertsInquiryDetailActivity.this, ExpertsInquiryDPersonActivity.class);
                    intent.putExtra("type", adoptReplyBean.getType());
                    intent.putExtra("uid", adoptReplyBean.getUid());
                }
                startActivity(intent);
            }
        });
        //解答
        lv_adopt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdoptReplyBean adoptReplyBean = (AdoptReplyBean) lv_adopt.getItemAtPosition(position);
                if ("2".equals(adoptReplyBean.getType())) {
                    intent = new Intent(ExpertsInquiryDetailActivity.this, ExpertsDetailActivity.class);
                    intent.putExtra("uid", adoptReplyBean.getUid());
                } else {
                    intent = new Intent(ExpertsInquiryDetailActivity.this, ExpertsInquiryDPersonActivity.class);
                    intent.putExtra("type", adoptReplyBean.getType());
                    intent.putExtra("uid", adoptReplyBean.getUid());
                }
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.ll_person, R.id.etGambitDetail, R.id.btnGambitDetail_Publish, R.id.iv_authoreqcx, R.id.iv_problemfou, R.id.tv_more_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the poster's profile only when the poster is not the current user; tapping
            // your own inquiry does nothing.
            case R.id.ll_person://个人信息
                if (info != null) {
                    if (!uid.equals(info.getUid())) {
                        if ("2".equals(info.getType())) {
                            intent = new Intent(this, ExpertsDetailActivity.class);
                            intent.putExtra("uid", info.getUid());
                        } else {
                            intent = new Intent(this, ExpertsInquiryDPersonActivity.class);
                        }
                        intent.putExtra("type", info.getType());
                        intent.putExtra("uid", info.getUid());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_authoreqcx: //关注
                // A stored user type of "-2" sends every action in this switch except ll_person to
                // RegisterActivity instead.
                if (GlobalParams.getUserType(mActivity).equals("-2")) {
                    RegisterActivity.lanuch(mActivity, 3);
                } else {
                    collectUser();
                }
                break;
            case R.id.iv_problemfou://收藏
                if (GlobalParams.getUserType(mActivity).equals("-2")) {
                    RegisterActivity.lanuch(mActivity, 3);
                } else {
                    collectPrograme();
                }
                break;
            // VIP users, or non-VIP users with paid "1", open ExAnswerMoreActivity for request
            // 101. Everyone else gets the VIP or payment popup from showDialog.
            case R.id.tv_more_txt: //更多
                if (GlobalParams.getUserType(mActivity).equals("-2")) {
                    RegisterActivity.lanuch(mActivity, 3);
                } else {
                    if (isVip) {
                        if (info != null) {
                            intent = new Intent(this, ExAnswerMoreActivity.class);
                            intent.putExtra("id", info.getId());
                            startActivityForResult(intent, 101);
                        }
                    } else {
                        if (paid.equals("1")) {
                            if (info != null) {
                                intent = new Intent(this, ExAnswerMoreActivity.class);
                                intent.putExtra("id", info.getId());
                                startActivityForResult(intent, 101);
                            }
                        } else {
                            showDialog();
                        }
                    }
                }
                break;
            // Writing an answer requires user type "1" and an inquiry posted by someone else. Any
            // other user type, or info being null, shows the upgrade popup instead.
            case R.id.etGambitDetail: //回复
                if (GlobalParams.getUserType(mActivity).equals("-2")) {
                    RegisterActivity.lanuch(mActivity, 3);
                } else {
                    if (info != null && GlobalParams.getUserType().equals("1")) {
                        if (!uid.equals(info.getUid())) {
                            intent = new Intent(this, WriteAnswerActivity.class);
                            intent.putExtra("bid", info.getId());
                            startActivityForResult(intent, 100);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "不可以给自己写答案哦！");
                        }
                    } else {
                        showWriteDialog();
                    }
                }
                break;
            // Runs exactly the same VIP or paid check as tv_more_txt; both buttons lead to the
            // same screen or popup.
            case R.id.btnGambitDetail_Publish: // 付费查看更多回答
                if (GlobalParams.getUserType(mActivity).equals("-2")) {
                    RegisterActivity.lanuch(mActivity, 3);
                } else {
                    if (isVip) {
                        if (info != null) {
                            intent = new Intent(this, ExAnswerMoreActivity.class);
                            intent.putExtra("id", info.getId());
                            startActivityForResult(intent, 101);
                        }
                    } else {
                        if (paid.equals("1")) {
                            if (info != null) {
                                intent = new Intent(this, ExAnswerMoreActivity.class);
                                intent.putExtra("id", info.getId());
                                startActivityForResult(intent, 101);
                            }
                        } else {
                            showDialog();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Toggles following of the inquiry's author. The server returns the new followed state, which
     * isFour shows on the icon and the overlay. Nothing is sent when info is null.
     */
    private void collectUser() {
        if (info != null) {
            new RxHttp<BaseResult<FollowBean>>().send(ApiManager.getService().collect(GlobalParams.getToken(this), info.getUid()),
                    new Response<BaseResult<FollowBean>>(mActivity, true) {
                        @Override
                        public void onNext(BaseResult<FollowBean> bean) {
                            super.onNext(bean);
                            if (bean.code == 200) {
                                followed = bean.data.getFollowed();
                                isFour("follow", followed);
                                flag = true;
                            } else {
                                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                            }
                        }
                    });
        }
    }

    /**
     * Toggles collection of this inquiry by its id; the returned collected value is passed to
     * isFour like the follow result.
     */
    private void collectPrograme() {
        new RxHttp<BaseResult<InquiryCollect>>().send(ApiManager.getService().getinquirycollect(id, GlobalParams.getToken(this)),
                new Response<BaseResult<InquiryCollect>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<InquiryCollect> result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            isFour("collect", result.data.getCollected());
                            flag = true;
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }
                });
    }


    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        if (o instanceof ExpertsInquiryRefresh) {
            // This local type hides the field of the same name; it holds the event's name.
            String type = ((ExpertsInquiryRefresh) o).name;
            switch (type) {
                // "yunwei" stores user type "1" both in usertype and in GlobalParams, so the
                // write-answer checks in onClick and onActivityResult now pass. It also closes the
                // upgrade popup if one was shown.
                case "yunwei":
                    usertype = "1";
                    GlobalParams.savaUserType(mActivity, usertype);
                    flag = true;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                // "answer" unlocks the more-answers path for non-VIP users by setting paid to "1",
                // and closes the popup opened through PopupUtils.
                case "answer":
                    paid = "1";
                    flag = true;
                    PopupUtils.closePopupWindow(this);
                    break;
            }
        }
    }

    private void showWriteDialog() {
        views = LayoutInflater.from(this).inflate(R.layout.answer_vip, null, false);
        TextView tv_upgrade = (TextView) views.findViewById(R.id.tv_upgrade);
        tv_iknow = (TextView) views.findViewById(R.id.tv_iknow);
        LinearLayout tv_look = (LinearLayout) views.findViewById(R.id.tv_look);
        popupWindow = PopupUtils.showViewAtCenter(this, views, getWindow(), toolBar);
        //申请运维
        tv_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExpertsInquiryDetailActivity.this, MineDataActivity.class);
                // Opens MineDataActivity with flag 2 and isBack true; those extras are read by
                // that screen.
                intent.putExtra("flag", 2);
                intent.putExtra("isBack", true);
                startActivity(intent);
            }
        });
        //我知道了
        tv_iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        //查看特权
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    // The privilege page depends on the inquiry's type: "0", "1" and "2" open
                    // tequan1, tequan2 and tequan3. Any other type opens nothing.
                    switch (info.getType()) {
                        case "0":
                            WebViewActivity.launch(ExpertsInquiryDetailActivity.this, "查看特权", Constant.tequan1);
                            break;
                        case "1":
                            WebViewActivity.launch(ExpertsInquiryDetailActivity.this, "查看特权", Constant.tequan2);
                            break;
                        case "2":
                            WebViewActivity.launch(ExpertsInquiryDetailActivity.this, "查看特权", Constant.tequan3);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the VIP popup built by PopupUtils.getvipData. The chosen key decides the action:
     * "special" opens the privilege page by inquiry type, "vip" opens OpenVipActivity, and
     * "answer" opens PayAnswerActivity for this inquiry.
     */
    private void showDialog() {
        PopupUtils.showPopwindow(this, false, toolBar, PopupUtils.getvipData(this, this,
                new PopupUtils.onSelectFinishListener() {
                    @Override
                    public void onSelectFinish(String type) {
                        switch (type) {
                            case "special":
                                if (info != null) {
                                    switch (info.getType()) {
                                        case "0":
                                            WebViewActivity.launch(ExpertsInquiryDetailActivity.this, "查看特权", Constant.tequan1);
                                            break;
                                        case "1":
                                            WebViewActivity.launch(ExpertsInquiryDetailActivity.this, "查看特权", Constant.tequan2);
                                            break;
                                        case "2":
                                            WebViewActivity.launch(ExpertsInquiryDetailActivity.this, "查看特权", Constant.tequan3);
                                            break;
                                    }
                                }
                                break;
                            case "vip":
                                intent = new Intent(ExpertsInquiryDetailActivity.this, OpenVipActivity.class);
                                startActivity(intent);
                                break;
                            case "answer":
                                if (info != null) {
                                    intent = new Intent(ExpertsInquiryDetailActivity.this, PayAnswerActivity.class);
                                    intent.putExtra("type", "answer");
                                    // PayAnswerActivity receives type "answer", postage "1" and
                                    // the inquiry id; how it charges is decided there.
                                    intent.putExtra("postage", "1");
                                    intent.putExtra("id", info.getId());
                                    startActivity(intent);
                                }
                                break;
                        }
                    }
                }));
    }


    /**
     * 显示关注或收藏的结果
     *
     * @param Type   "follow" 或 "collect"
     * @param isfour "0" 表示已取消
     */
    private void isFour(String Type, String isfour) {
        // A fresh overlay view is inflated on every call and replaces the simulateDialog reference
        // before closeDialog schedules its closing.
        views = LayoutInflater.from(this).inflate(R.layout.focuson, null, false);
        iv_focu = (ImageView) views.findViewById(R.id.iv_focu);

        simulateDialog = new SimulateDialog(this).setCenter(views).showDialog();

        // Sets the same state on both the toolbar icon and the overlay image: "0" shows the plain
        // icon with the cancel image, and anything else shows the cancel icon with the attention
        // image. An unknown Type shows the overlay without setting its image.
        switch (Type) {
            case "follow":
                if (isfour.equals("0")) {
                    ivAuthoreqcx.setImageResource(R.mipmap.authoreqcx);
                    iv_focu.setImageResource(R.mipmap.canceleqx);
                } else {
                    ivAuthoreqcx.setImageResource(R.mipmap.authoreqcxcancle);
                    iv_focu.setImageResource(R.mipmap.attentionax);
                }
                break;
            case "collect":
                if (isfour.equals("0")) {
                    ivProblemfou.setImageResource(R.mipmap.problemfou);
                    iv_focu.setImageResource(R.mipmap.canceleqx);
                } else {
                    ivProblemfou.setImageResource(R.mipmap.problemfoucancle);
                    iv_focu.setImageResource(R.mipmap.attentionax);
                }
                break;
        }
        //3秒后消失：
        closeDialog();
    }

    /**
     * Closes the overlay stored in simulateDialog 3000 ms later. The field is read when the timer
     * fires, not when it is scheduled. The Handler is created on the calling thread, so this must
     * be called from a thread with a Looper.
     */
    private void closeDialog() {
        if (simulateDialog != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    simulateDialog.close();
                }
            }, 3000);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 100 returns from WriteAnswerActivity. On success, the detail is reloaded and
            // a success overlay is shown for three seconds.
            case 100:
                if (resultCode == RESULT_OK) {
                    getDetailData();
                    flag = true;
                    views = LayoutInflater.from(this).inflate(R.layout.focuson, null, false);
                    iv_focu = (ImageView) views.findViewById(R.id.iv_focu);
                    iv_focu.setImageResource(R.mipmap.successeqx);
                    simulateDialog=new SimulateDialog(this).setCenter(views).showDialog();
                    closeDialog();
                }
                break;
            // Request 101 returns from ExAnswerMoreActivity. RESULT_OK there continues straight
            // into writing an answer, using the usertype field, which onEvent may have updated.
            case 101:
                if (resultCode == RESULT_OK) {
                    if (info != null && usertype.equals("1")) {
                        if (!uid.equals(info.getUid())) {
                            intent = new Intent(this, WriteAnswerActivity.class);
                            intent.putExtra("bid", info.getId());
                            startActivityForResult(intent, 100);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "不可以给自己写答案哦！");
                        }
                    } else {
                        showWriteDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The tapped position is not passed on; the whole imageUrls list goes to the big-image
        // screen. The cast works because the field always holds the ArrayList created with it.
        Intent intent = new Intent(this, ExpertsInquiryBigImgActvity.class);
        intent.putExtra("imageUrls", (Serializable) imageUrls);
        startActivity(intent);
    }


    /**
     * The banner calls createView once per holder and then UpdateUI for each page it shows, so
     * imageView is always set before UpdateUI uses it.
     */
    private class NetworkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The default ad image stays as the background until the load completes, and is also
            // used as Glide's error image. Every banner entry gets the server base and path
            // prefix, with no "http" check as the avatar has.
            imageView.setBackgroundResource(R.mipmap.ic_default_adimage);
            Glide.with(ExpertsInquiryDetailActivity.this)
                    .load(HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + data)
                    .error(R.mipmap.ic_default_adimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imageView);
        }
    }

    //开始自动翻页
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    //停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }
}
