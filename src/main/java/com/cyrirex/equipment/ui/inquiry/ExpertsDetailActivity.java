/*
 * Shows one expert's profile, chosen by the "uid" intent extra. The viewer can follow the expert,
 * open the expert's fan, follow, question and answer lists, or start a chat. loadData reads uid
 * and calls getData, whose reply fills the counters, the follow icon and, through setInfo, the
 * portrait, badges and HTML bio. onClick sends list taps to other screens with uid and a flag, and
 * runs the chat and follow requests only for logged-in users. Between onResume and onStop the
 * screen is registered with EaseUI and listens for incoming chat messages.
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
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.DemoHelper;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.bean.AuthorYwBean;
import com.cyrirex.equipment.bean.ChatBean;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.FollowBean;
import com.cyrirex.equipment.bean.UserBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.huanxin.db.UserInfoDao;
import com.cyrirex.equipment.huanxin.ui.ChatActivity;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.SharedPreferencesUtils;
import com.cyrirex.equipment.utils.SimulateDialog;
import com.cyrirex.equipment.utils.ToastCommom;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import retrofit2.adapter.rxjava.HttpException;

public class ExpertsDetailActivity extends BaseActivity {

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
    @Bind(R.id.lyStudio_Personal)
    LinearLayout lyStudioPersonal;
    @Bind(R.id.tool_bar)
    Toolbar toolBar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_fs)
    TextView tvFs;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;
    @Bind(R.id.wv)
    WebView wv;
    @Bind(R.id.svStudio)
    NestedScrollView svStudio;
    @Bind(R.id.tv_fansnum)
    TextView tvFansnum;
    @Bind(R.id.tv_fournum)
    TextView tvFournum;
    @Bind(R.id.tv_sendnum)
    TextView tvSendnum;
    @Bind(R.id.tv_answernum)
    TextView tvAnswernum;
    @Bind(R.id.ll_fans)
    LinearLayout ll_fans;
    @Bind(R.id.ll_four)
    LinearLayout ll_four;
    @Bind(R.id.ll_issue)
    LinearLayout ll_issue;
    @Bind(R.id.ll_ans)
    LinearLayout ll_ans;
    @Bind(R.id.iv_attentionsx)
    ImageView iv_attentionsx;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.mParentView)
    LinearLayout mParentView;
    /**
     * These hold the raw string values from the expertinfo reply. followed is overwritten later by
     * the follow reply.
     */
    private String fans;
    private String follow;
    private String followed;
    private String inquiry;
    private String answer;
    private String uid;

    /**
     * Holds the most recently inflated follow notice layout, which is rebuilt on each successful
     * follow request.
     */
    private View views;
    /**
     * Set in collectUser and closed with a delay by closeDialog.
     */
    private SimulateDialog simulateDialog;
    private String token;
    /**
     * Never reassigned in this class, so onError always shows network errors through showError and
     * never as a toast.
     */
    private boolean isCreate = true;
    /**
     * Starts as an empty bean and is replaced by the server's info on a successful getData reply.
     */
    private UserBean info = new UserBean();
    private UserInfoDao userInfoDao;


    /**
     * Saved in onSaveInstanceState. While true, onResume skips the unread count update.
     */
    public boolean isConflict = false;

    private boolean isCurrentAccountRemoved = false; //当前账号退出了

    @Override
    public int getLayoutId() {
        return R.layout.activity_experts_detail;
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //折叠后标题字体颜色
        collapsingToolbar.setCollapsedTitleTextColor(Color.parseColor("#02000B"));
        //隐藏大标题字体
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        // Gives the collapsing toolbar a back arrow, and initListener makes that arrow finish the
        // screen.
        toolBar.setNavigationIcon(R.mipmap.back);
        // Stops any nested scroll the scroll view may have started, before the parent view is
        // resized.
        svStudio.stopNestedScroll();
        adjustParentView();
    }

    /**
     * Sets a minimum height on mParentView so the content fills the screen below the status bar
     * and the action bar. Example: with a screen height of 1920 px, an action bar of 168 px and a
     * status bar top of 72 px, the minimum height is 1920 - 168 - 72 = 1680.
     */
    private void adjustParentView() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // If the theme does not define actionBarSize, actionBarHeight stays 0 and only the status
        // bar is subtracted.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        // 获取状态栏高度
        Rect outRect = new Rect();
        // outRect.top is the top of the visible window area, and it is used as the status bar
        // height.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);

        // 获取屏幕高度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        mParentView.setMinimumHeight(dm.heightPixels - actionBarHeight - outRect.top);
    }


    @Override
    public void loadData() {
        userInfoDao = new UserInfoDao(mActivity);
        // uid is null when the extra is absent. getData, the chat and follow requests and every
        // list intent all send this value as it is.
        uid = getIntent().getStringExtra("uid");
        wv.loadUrl("https://www.baidu.com/");
        // Returning true after loading the URL into the same view keeps link taps inside wv,
        // instead of handing them to another app.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        getData();

    }

    private void getData() {
        // Asks for the expert's profile with the saved login token and uid. The reply bundles the
        // user info with the fan, follow, question and answer counts.
        new RxHttp<BaseResult<AuthorYwBean>>().send(ApiManager.getService().expertinfo(GlobalParams.getToken(this), uid),
                new Response<BaseResult<AuthorYwBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<AuthorYwBean> result) {
                        // super.onNext runs first, so the Response base class can do its own
                        // handling before the fields are filled.
                        super.onNext(result);
                        // Only code 200 counts as success. Any other code shows the server's desc
                        // as a toast through the application context.
                        if (result.code == 200) {
                            info = result.data.getInfo();
                            fans = result.data.getFans();
                            follow = result.data.getFollow();
                            followed = result.data.getFollowed();
                            inquiry = result.data.getInquiry();
                            answer = result.data.getAnswer();
                            // Any followed value other than "0" shows the followed icon here.
                            // collectUser instead treats only "1" as followed.
                            if (followed.equals("0")) {
                                iv_attentionsx.setImageResource(R.mipmap.attentionsx);
                            } else {
                                iv_attentionsx.setImageResource(R.mipmap.attention4x);
                            }
                            tvFansnum.setText(fans);
                            tvFournum.setText(follow);
                            tvSendnum.setText(inquiry);
                            tvAnswernum.setText(answer);
                            // setInfo runs after the counters, so a failure there leaves the
                            // counts already shown.
                            setInfo(info);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Closes the loading indicator that the request may have opened, before
                        // the error is reported.
                        LoadingUtils.dismiss();
                        String str = null;
                        // Maps the failure type to a message: ConnectException or
                        // UnknownHostException give network_error, SocketTimeoutException gives
                        // network_timeout, and HttpException gives host_error. Any other error
                        // shows nothing. Exceptions raised while building or showing the message
                        // are dropped.
                        try {
                            if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                str = mActivity.getResources().getString(R.string.network_error);
                                if (isCreate) {
                                    showError(str);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity, str);

                                }
                            } else if (e instanceof SocketTimeoutException) {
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

    private void setInfo(UserBean info) {
        // A thumb that contains "http" anywhere is used as a full URL. Any other thumb is treated
        // as a file name and appended to a fixed upload path under the base from HttpUrl.server.
        String url = info.getThumb();
        String newurl;
        if (info.getThumb().contains("http")) {
            newurl = info.getThumb();
        } else {
            newurl = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/" + url;
        }
        // Loads the same image twice: center-cropped into the round portrait, and blurred with
        // radius 10 then center-cropped into the header background. Both fall back to portraitx on
        // error and cache everything on disk.
        Glide.with(getApplicationContext()).load(newurl).error(R.mipmap.portraitx)
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(ivStudioPortrait);
        Glide.with(getApplicationContext()).load(newurl).error(R.mipmap.portraitx)
                .diskCacheStrategy(DiskCacheStrategy.ALL).bitmapTransform(new BlurTransformation(this, Glide.get(this).getBitmapPool(), 10), new CenterCrop(this)).into(iv_bg);
        tvExportName.setText(info.getNametrue());
        // type "0", "1" and "2" each select a badge. Any other value, including null, leaves
        // ivExpert as it is.
        if ("0".equals(info.type)) {
            ivExpert.setImageResource(R.mipmap.mine_user);
        } else if ("1".equals(info.type)) {
            ivExpert.setImageResource(R.mipmap.mine_yunwei);
        } else if ("2".equals(info.type)) {
            ivExpert.setImageResource(R.mipmap.identifying);
        }
        // Only sex "1" selects the male icon. Every other value, including null, shows the female
        // icon.
        if ("1".equals(info.sex)) {
            ivMalex.setImageResource(R.mipmap.mine_male);
        } else {
            ivMalex.setImageResource(R.mipmap.mine_female);
        }
        tvExportIntru.setText(info.getLabel());
        tvExportJy.setText("从业经验: " + info.getExperience());
        // The literal text "&amp;;nbsp;" becomes four spaces before Html.fromHtml turns the rest
        // of the bio into styled text.
        String s = info.getContent().replaceAll("&amp;;nbsp;", "    ");
        Spanned text = Html.fromHtml(s);
        tv_content.setText(text);

    }

    @Override
    public void initListener() {
        // The toolbar becomes the support action bar before its navigation listener is attached.
        // The back arrow finishes the screen without sending a result.
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpertsDetailActivity.this.finish();
            }
        });


    }

    @OnClick({R.id.iv_advisory, R.id.ll_fans, R.id.ll_four, R.id.ll_issue, R.id.ll_ans, R.id.iv_attentionsx})
    public void onClick(View view) {
        //如果用户登录  就允许查看专家的具体信息或者跳转到其他一些页面
        switch (view.getId()) {
            case R.id.iv_advisory:
                // GlobalParams.getUserType is compared with equals, so the user type must not be
                // null.
                if (GlobalParams.getUserType(mActivity).equals("-2")) { //没有登录//去登录
                    RegisterActivity.lanuch(mActivity, 3);
                } else { //跳转到面试咨询页面
                    // A viewer whose own type is "2" gets a toast and no chat request.
                    if (GlobalParams.getUserType(ExpertsDetailActivity.this).equals("2")) {
                        ToastCommom.createToastConfig().ToastShow(ExpertsDetailActivity.this, "专家不能相互聊天哦！");
                    } else {
                        getChatInfo();

                    }

                }
                break;
            case R.id.ll_fans:
                // intent is not declared in this class, so this assigns an inherited field. Each
                // list screen gets the same uid, and the flag selects which list it shows:
                // FansActivity uses "fans" or "four", and QuestionActivity uses "issue" or "ans".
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
            case R.id.iv_attentionsx:
                if (GlobalParams.getUserType(mActivity).equals("-2")) { //没有登录//去登录
                    RegisterActivity.lanuch(mActivity, 3);
                } else {
                    // Follow requests need a logged-in viewer, the same check used for chat.
                    collectUser();
                }

                break;

        }
    }

    private void getChatInfo() {
        // The token is kept in a field, but the request below reads it again from GlobalParams.
        token = GlobalParams.getToken(this);
        System.out.println("getChatInfo--uid--:  " + uid);
        userInfoDao.hasData(uid);
        //聊天
        //跟api接口一样，传递的是专家的id
        System.out.println("----------------1");
        // Asks for chat credentials about the expert, sending the expert's uid and not the
        // viewer's.
        new RxHttp<BaseResult<ChatBean>>().send(ApiManager.getService().getcloud_token(GlobalParams.getToken(this), uid),
                new Response<BaseResult<ChatBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<ChatBean> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            // Saves the returned qust value, then records "isEditor" as "1" only
                            // when paid is "1". Any other paid value, including null, stores "0".
                            GlobalParams.saveUserqust(ExpertsDetailActivity.this, bean.data.getQust());
                            if ("1".equals(bean.data.getPaid())) {
                                SharedPreferencesUtils.setSharedPreferences(ExpertsDetailActivity.this, "isEditor", "1");
                            } else {
                                SharedPreferencesUtils.setSharedPreferences(ExpertsDetailActivity.this, "isEditor", "0");
                            }
                            // The chat data is stored through userInfoDao before ChatActivity
                            // starts, so the chat screen can find it.
                            userInfoDao.saveData(bean.data);
                            ExpertBean info = bean.data.getInfo();
                            Intent intent = new Intent(ExpertsDetailActivity.this, ChatActivity.class);
                            // The chat peer id is the expert's uid with "a" in front, so uid 57
                            // becomes "a57".
                            intent.putExtra("userId", "a" + info.getUid());
                            // Falls back to the nickname only when nametrue is the empty string. A
                            // null nametrue is passed through unchanged.
                            intent.putExtra("toName", "".equals(info.getNametrue()) ? info.getNickname() : info.getNametrue());
                            startActivity(intent);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base class handles chat request errors, and nothing here
                        // reports them.
                        super.onError(e);

                    }
                });
    }


    private void collectUser() {
        // Sends the follow request for uid. The icons are then set from the followed value the
        // server returns, not from the state shown before the tap.
        new RxHttp<BaseResult<FollowBean>>().send(ApiManager.getService().collect(GlobalParams.getToken(this), uid),
                new Response<BaseResult<FollowBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<FollowBean> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            followed = bean.data.getFollowed();
                            // A fresh notice layout is inflated for each reply, so its image
                            // matches the new state. It shows attentionax after following and
                            // canceleqx after unfollowing.
                            views = LayoutInflater.from(ExpertsDetailActivity.this).inflate(R.layout.focuson, null, false);
                            ImageView iv_focu = (ImageView) views.findViewById(R.id.iv_focu);
                            if (followed.equals("1")) {
                                iv_attentionsx.setImageResource(R.mipmap.attention4x);
                                iv_focu.setImageResource(R.mipmap.attentionax);
                            } else {
                                iv_attentionsx.setImageResource(R.mipmap.attentionsx);
                                iv_focu.setImageResource(R.mipmap.canceleqx);
                            }
                            // The notice is shown centered, and closeDialog then schedules it to
                            // close.
                            simulateDialog = new SimulateDialog(ExpertsDetailActivity.this).setCenter(views).showDialog();
                            closeDialog();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    private void closeDialog() {
        if (simulateDialog != null) {
            // The Runnable reads simulateDialog when it runs, which is 3000 ms, or three seconds,
            // after scheduling.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    simulateDialog.close();
                }
            }, 3000);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores both flags under the keys "isConflict" and "account_removed".
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isCurrentAccountRemoved);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Because && binds tighter than ||, each extra flag is paired with its own dialog flag.
        if ((intent.getBooleanExtra("conflict", false) && !isConflictDialogShow) || intent.getBooleanExtra(
                "account_removed", false) && !isAccountRemovedDialogShow) {

        }
    }

    private boolean isConflictDialogShow;
    private boolean isAccountRemovedDialogShow;
    /**
     * Only onMessageReceived does anything. It passes each new message to the app notifier, then
     * posts to the UI thread through refreshUIWithMessage.
     */
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //提示新消息
            for (EMMessage message : messages) {
                DemoHelper.getInstance().getNotifier().onNewMsg(message);
            }
            refreshUIWithMessage();

        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is skipped while a login conflict or account removal is flagged.
        if (!isConflict && !isCurrentAccountRemoved) {
            updateUnreadLabel();
        }
        // unregister this event listener when this activity enters the
        // background
        //register it in onResume()
        EaseUI.getInstance().pushActivity(mActivity);
        // Registered here and removed in onStop, so messages reach this listener only while the
        // screen is started.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 获取未读消息数
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        int chatroomUnreadMsgCount = 0;
        unreadMsgCountTotal = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
        }
        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }

    public void updateUnreadLabel() {
        getUnreadMsgCountTotal();
    }

    private void refreshUIWithMessage() {
        runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    @Override
    protected void onStop() {
        // The listener is removed and the activity popped from EaseUI before super.onStop, which
        // mirrors the order in onResume.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EaseUI.getInstance().popActivity(this);
        super.onStop();
    }



    /**
     * Only onContactDeleted reacts. When the removed contact is the peer of the open ChatActivity,
     * it shows that peer's name with have_you_removed and closes the chat.
     */
    public class MyContactListener implements EMContactListener {
        @Override
        public void onContactAdded(String username) {
        }

        @Override
        public void onContactDeleted(final String username) {


            // Contact callbacks may arrive off the main thread, so the toast and finish are posted
            // to the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {

                    // Checks that a chat instance and its peer name exist before comparing. With
                    // no open chat, nothing happens.
                    if (ChatActivity.activityInstance != null && ChatActivity.activityInstance.toChatUsername != null &&
                            username.equals(ChatActivity.activityInstance.toChatUsername)) {
                        String removedNotice = getResources().getString(R.string.have_you_removed);
                        Toast.makeText(ExpertsDetailActivity.this, ChatActivity.activityInstance
                                .getToChatUsername() + removedNotice, Toast.LENGTH_LONG)
                                .show();
                        ChatActivity.activityInstance.finish();
                    }
                }
            });
        }

        @Override
        public void onContactInvited(String username, String reason) {
        }

        @Override
        public void onContactAgreed(String username) {
        }

        @Override
        public void onContactRefused(String username) {
        }

    }
}
