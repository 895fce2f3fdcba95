/*
 * Displays one user's profile, identified by a uid and a type passed in the launching intent, and
 * lets the viewer follow or unfollow that user. loadData reads both extras, and getData uses the
 * type to choose between two profile requests. On a reply with code 200 it fills the counters, the
 * follow icon, the header through setInfo (avatar, blurred background, badges) and the question
 * list through setList. A tap on the follow icon runs collectUser, which switches the icon to
 * match the server's reply, shows a popup and closes it after three seconds. The counter rows open
 * list screens for the same uid. The followed field is written both by the profile load and by the
 * follow toggle.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.MyListView;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.adapter.InquiryQuestionAdapter;
import com.cyrirex.equipment.bean.AuthorYwBean;
import com.cyrirex.equipment.bean.FollowBean;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.bean.UserBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.SimulateDialog;
import com.cyrirex.equipment.utils.ToastCommom;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class ExpertsInquiryDPersonActivity extends BaseActivity {

    @Bind(R.id.tv_fansnum)
    TextView tvFansnum;
    @Bind(R.id.tv_fournum)
    TextView tvFournum;
    @Bind(R.id.tv_sendnum)
    TextView tvSendnum;
    @Bind(R.id.tv_answernum)
    TextView tvAnswernum;
    @Bind(R.id.ivStudio_portrait)
    RoundImageViewByXfermode ivStudioPortrait;
    @Bind(R.id.tv_export_name)
    TextView tvExportName;
    @Bind(R.id.iv_expert)
    ImageView ivExpert;
    @Bind(R.id.iv_malex)
    ImageView ivMalex;
    @Bind(R.id.tv_export_intru)
    TextView tvExportIntru;
    @Bind(R.id.tv_export_jy)
    TextView tvExportJy;
    @Bind(R.id.iv_advisory)
    ImageView ivAdvisory;

    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.tool_bar)
    Toolbar toolBar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_fs)
    TextView tvFs;
    @Bind(R.id.ll_fans)
    LinearLayout llFans;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.ll_four)
    LinearLayout llFour;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.ll_issue)
    LinearLayout llIssue;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;
    @Bind(R.id.ll_ans)
    LinearLayout llAns;
    @Bind(R.id.lv_repository)
    MyListView lvRepository;

    @Bind(R.id.svStudio)
    NestedScrollView svStudio;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    private InquiryQuestionAdapter adapter;

    private List<IssueBean> data = new ArrayList<>();
    private String search = "";//查询条件，
    private String pages = "";//当页面也
    private String limit = "";//每夜显示条数

    /**
     * getData treats only "1" in a special way, so "0", null and any other value all go to the
     * general profile request.
     */
    private String type;//1专家 0 个人
    /**
     * The same uid is used for the profile request and the follow request, and it is forwarded as
     * an extra to the fans and question screens.
     */
    private String uid;

    private String fans;
    private String follow;
    /**
     * Holds the follow state as a string from the server, where "0" means not followed;
     * collectUser overwrites it with each reply, so the icon always reflects the latest answer.
     */
    private String followed;
    private String inquiry;
    private String answer;
    private List<IssueBean> list;

    /**
     * onError reads this flag to decide whether to pass the message to showError or to show a
     * toast; nothing in this class sets it to false.
     */
    private boolean isCreate = true;//默认显示createview布局
    /**
     * Kept in a field so that the delayed runnable in closeDialog can reach the dialog after
     * collectUser's callback has returned.
     */
    private SimulateDialog simulateDialog;
    private View views;
    private UserBean info = new UserBean();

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
        return R.layout.activity_experts_inquiry_dperson;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        collapsingToolbar.setCollapsedTitleTextColor(Color.parseColor("#02000B"));//设置收缩后Toolbar上字体的颜色
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);//设置还没收缩时状态下字体颜色
        toolBar.setNavigationIcon(R.mipmap.back);
        //设置界面默认为零
        svStudio.smoothScrollTo(0, 0);
        //既不滑动
        svStudio.stopNestedScroll();

        // Runs once the views are bound, because it writes to mParentView.
        adjustParentView();
    }

    @Bind(R.id.mParentView)
    LinearLayout mParentView;

    /**
     * Sets the content's minimum height to the screen height minus the action bar height minus the
     * top of the visible window frame, so the content always fills the space below the bars.
     * Example: a 1920 px screen with a 168 px action bar and a frame top of 72 px gives 1920 − 168
     * − 72 = 1680 px.
     */
    private void adjustParentView() {

        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // If the theme does not define actionBarSize, actionBarHeight stays at 0 and only the
        // frame top is subtracted.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        // get the window size
        Rect outRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        mParentView.setMinimumHeight(dm.heightPixels  - actionBarHeight - outRect.top);

    }


    /**
     * 初始化之后执行加载
     */
    @Override
    public void loadData() {


        // Either extra may be absent and come back as null; a null type is handled in getData,
        // while a null uid is sent on unchanged.
        type = getIntent().getStringExtra("type");
        uid = getIntent().getStringExtra("uid");

        getData();
    }

    private void getData() {
        Observable<BaseResult<AuthorYwBean>> baseResultObservable;
        // The isEmpty check comes first, so a missing type never reaches equals.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            //运维专家
            baseResultObservable = ApiManager.getService().getpersonInfoyunwei(GlobalParams.getToken(ExpertsInquiryDPersonActivity.this), uid);
        } else {
            baseResultObservable = ApiManager.getService().getpersonInfo(GlobalParams.getToken(ExpertsInquiryDPersonActivity.this), uid);
        }
        new RxHttp<BaseResult<AuthorYwBean>>().send(baseResultObservable,
                new Response<BaseResult<AuthorYwBean>>(mActivity, true) {

                    @Override
                    public void onNext(BaseResult<AuthorYwBean> result) {
                        super.onNext(result);
                        // Only code 200 counts as success; any other code shows the server's desc
                        // as a toast and leaves every view as it was.
                        if (result.code == 200) {
                            info = result.data.getInfo();
                            fans = result.data.getFans();
                            follow = result.data.getFollow();
                            followed = result.data.getFollowed();
                            inquiry = result.data.getInquiry();
                            answer = result.data.getAnswer();
                            list = result.data.getList();

                            // "0" shows the not-followed icon and any other value shows the
                            // followed one; collectUser uses the same two icons.
                            if (followed.equals("0")) {
                                ivAdvisory.setImageResource(R.mipmap.attentionsx);
                            } else {
                                ivAdvisory.setImageResource(R.mipmap.attention4x);
                            }
                            tvFansnum.setText(fans);
                            tvFournum.setText(follow);
                            tvSendnum.setText(inquiry);
                            tvAnswernum.setText(answer);

                            // The header is filled before the list, and setList also decides
                            // whether the empty placeholder is shown.
                            setInfo(info);
                            setList(list);

                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The loading indicator is dismissed before any message, so the error
                        // never appears underneath it.
                        LoadingUtils.dismiss();
                        try {
                            String str;
                            // Connection failures, timeouts and HTTP errors each have their own
                            // string resource; any other exception type produces no message, and
                            // the surrounding catch discards failures raised while showing one.
                            if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                str = mActivity.getResources().getString(R.string.network_error);
                                if (isCreate) {
                                    showError(str);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, str);
                                }
                            } else if (e instanceof SocketTimeoutException) {//请求超时
                                str = mActivity.getResources().getString(R.string.network_timeout);
                                if (isCreate) {
                                    showError(str);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, str);
                                }
                            } else if (e instanceof HttpException) {
                                str = mActivity.getResources().getString(R.string.host_error);
                                if (isCreate) {
                                    showError(str);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, str);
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
     * A null or empty list only shows ll_empty and keeps any previous adapter. Otherwise each call
     * builds a new adapter over the given list.
     */
    private void setList(List<IssueBean> list) {
        if (list == null || list.size()==0) {
            setEmpty(true);
        } else {
            setEmpty(false);
            adapter = new InquiryQuestionAdapter(this, list);
            lvRepository.setAdapter(adapter);
        }
    }

    private void setEmpty(boolean bl) {
        if (bl) {
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);
        }
    }

    /**
     * A thumb value that contains "http" is loaded as it is; any other value is treated as a file
     * name and appended to the server base and the upload path. The same URL feeds two Glide
     * loads: a center-cropped avatar, and a background blurred with radius 10 and then
     * center-cropped. Both loads fall back to the portrait image on error.
     */
    private void setInfo(UserBean info) {
        String newurl;
        if (info.getThumb().contains("http")) {
            newurl = info.getThumb();
        } else newurl = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + info.getThumb();
        // DiskCacheStrategy.ALL caches both the source and the transformed result, so the second
        // load of the same URL can reuse the downloaded source.
        Glide.with(getApplicationContext()).load(newurl).error(R.mipmap
                        .portraitx).diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(ivStudioPortrait);
        Glide.with(getApplicationContext()).load(newurl).error(R.mipmap
                        .portraitx).diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new BlurTransformation(this, Glide.get(this).getBitmapPool(), 10), new CenterCrop(this)).into(iv_bg);
        tvExportName.setText(info.getNametrue());

        // Only "0", "1" and "2" change the badge; any other value, null included, leaves ivExpert
        // with its image from the layout.
        if ("0".equals(info.type)) {
            ivExpert.setImageResource(R.mipmap.mine_user);
        } else if ("1".equals(info.type)) {
            ivExpert.setImageResource(R.mipmap.mine_yunwei);
        } else if ("2".equals(info.type)) {
            ivExpert.setImageResource(R.mipmap.identifying);
        }

        // Every value other than "1", null included, shows the female icon.
        if ("1".equals(info.sex)) {//1是男
            ivMalex.setImageResource(R.mipmap.mine_male);
        } else {
            ivMalex.setImageResource(R.mipmap.mine_female);
        }
        tvExportIntru.setText(info.getLabel());
        tvExportJy.setText("从业经验: " + info.getExperience());
    }

    /**
     * 监听事件处理
     */
    @Override
    public void initListener() {
        // Registers the toolbar as the action bar first and then makes its back arrow close this
        // screen.
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpertsInquiryDPersonActivity.this.finish();
            }
        });
    }

    /**
     * The ids listed here are the same five the binder wires to debouncing listeners, so each tap
     * comes through this switch once.
     */
    @OnClick({R.id.iv_advisory, R.id.ll_fans, R.id.ll_four, R.id.ll_issue, R.id.ll_ans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advisory:
                // A user type of "-2" is sent to the register screen instead of toggling the
                // follow state.
                if (GlobalParams.getUserType(mActivity).equals("-2")) {//-2就是未登录
                    RegisterActivity.lanuch(mActivity, 3);
                } else {
                    collectUser();
                }
                break;
            case R.id.ll_fans:
                // The fans and followed rows open the same screen and differ only in the flag
                // extra ("fans" or "four").
                intent = new Intent(this, FansActivity.class);
                intent.putExtra("flag", "fans");
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.ll_four:
                intent = new Intent(this, FansActivity.class);
                intent.putExtra("flag", "four");
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.ll_issue:
                // The asked and answered rows share QuestionActivity and are told apart by the
                // flag "issue" or "ans"; every row passes uid.
                intent = new Intent(this, QuestionActivity.class);
                intent.putExtra("flag", "issue");
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.ll_ans:
                intent = new Intent(this, QuestionActivity.class);
                intent.putExtra("flag", "ans");
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
        }
    }


    //关注专家
    private void collectUser() {
        // The same request both follows and unfollows; the reply's followed value says which state
        // now applies.
        new RxHttp<BaseResult<FollowBean>>().send(ApiManager.getService().collect(GlobalParams.getToken(ExpertsInquiryDPersonActivity.this), uid),
                new Response<BaseResult<FollowBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<FollowBean> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            followed = bean.data.getFollowed();
                            // A new popup view is inflated for each reply, so its icon always
                            // matches that reply.
                            views = LayoutInflater.from(ExpertsInquiryDPersonActivity.this).inflate(R.layout.focuson, null, false);
                            ImageView iv_focu = (ImageView) views.findViewById(R.id.iv_focu);
                            // "1" means now followed and sets both the header icon and the popup
                            // icon; any other value is treated as unfollowed.
                            if (followed.equals("1")) {
                                ivAdvisory.setImageResource(R.mipmap.attention4x);
                                iv_focu.setImageResource(R.mipmap.attentionax);
                            } else {//0是取消关注
                                ivAdvisory.setImageResource(R.mipmap.attentionsx);
                                iv_focu.setImageResource(R.mipmap.canceleqx);
                            }
                            // The dialog is stored before closeDialog runs, because closeDialog
                            // does nothing while the field is null.
                            simulateDialog = new SimulateDialog(ExpertsInquiryDPersonActivity.this).setCenter(views).showDialog();
                            closeDialog();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    /**
     * Posts the close 3000 ms later on a Handler tied to the looper of the calling thread; if no
     * dialog was created, nothing is scheduled.
     */
    private void closeDialog() {
        if (simulateDialog != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    simulateDialog.close();
                }
            }, 3000);
        }
    }
}
