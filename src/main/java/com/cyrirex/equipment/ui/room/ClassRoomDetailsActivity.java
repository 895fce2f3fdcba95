/*
 * Shows one lesson's details and plays its video in a SurfaceView, with VIP and room-capacity
 * checks in front of playback. initView reads the lesson type and id from the intent and sets up
 * the player. loadData fetches the lesson, and setData fills the text views, builds the video url
 * and may start playback. firstPaly checks the network, VIP status and seat counts; then PlayMovie
 * prepares the player on a worker thread, and Ok starts playback and the upDateSeekBar ticker,
 * which posts to mHandler once a second while flag is true. postSize carries the play position
 * across pause and surface loss, and rotation switches between a fullscreen layout and a
 * 600-pixel-tall video.
 */
package com.cyrirex.equipment.ui.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.classroom.CLassInfo;
import com.cyrirex.equipment.bean.classroom.ClassDetail;
import com.cyrirex.equipment.bean.classroom.CollectBean;
import com.cyrirex.equipment.bean.eventbus.ApplyCash;
import com.cyrirex.equipment.bean.eventbus.CollectLessionSuccess;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.home.OpenVipActivity;
import com.cyrirex.equipment.ui.mine.WebViewActivity;
import com.cyrirex.equipment.utils.Constant;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.TipUtil;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.utils.VideoUtils;

import org.greenrobot.eventbus.EventBus;

public class ClassRoomDetailsActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    @Bind(R.id.tv_speak)
    TextView tvSpeak;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.question_title)
    TextView questionTitle;
    @Bind(R.id.answer_content)
    TextView answerContent;
    @Bind(R.id.rb_collect)
    ImageView rb_collect;
    @Bind(R.id.btn_start)
    Button btn_start;
    @Bind(R.id.mSurfaceView)
    SurfaceView mSurfaceView;
    @Bind(R.id.pb)
    ProgressBar progressBar;
    @Bind(R.id.rl_first_show)
    RelativeLayout rl_first_show;
    @Bind(R.id.play)
    Button play;
    @Bind(R.id.video_playingtime)
    TextView video_playingtime;
    @Bind(R.id.seekbar)
    SeekBar seekbar;
    @Bind(R.id.video_btn2)
    ImageView video_btn2;
    @Bind(R.id.video_totaltime)
    TextView video_totaltime;
    @Bind(R.id.rl_control)
    RelativeLayout rl_control;
    @Bind(R.id.r0)
    RelativeLayout r0;
    @Bind(R.id.ll_video_from)
    LinearLayout ll_video_from;
    @Bind(R.id.ll_video_introduce)
            LinearLayout llVideoIntroduce;
    @Bind(R.id.ll_video_spreaker)
            RelativeLayout llVideoSpeak;
    @Bind(R.id.rl_video_parent)
    RelativeLayout rl_video_parent;
    @Bind(R.id.tv_video_from)
    TextView tv_video_from;
    @Bind(R.id.tv_video_content)
            TextView tv_video_content;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;

    /**
     * Playback position in milliseconds, saved on pause and when the surface is destroyed. A
     * positive value makes surfaceCreated restart the video from there, and surfaceCreated then
     * resets it to 0.
     */
    private int postSize;
    private MediaPlayer mediaPlayer;
    /**
     * A single Runnable reused for every tick. Each run sends one update message and, while flag
     * is true, schedules itself again one second later.
     */
    private upDateSeekBar update;
    /**
     * Lesson kind from the intent extra "type", 0 when the extra is absent. Types 1 and 2 show the
     * start button instead of the time. Type 1 enables the room-full check and autoplay on Wi-Fi,
     * and type 2 needs VIP to play.
     */
    private int type;

    private String id;
    /**
     * Null until the detail request succeeds, which is why the btn_start case in onClick checks it
     * before playing.
     */
    private CLassInfo info;
    /**
     * Whether the control bar rl_control is showing. clickSureView toggles it, and onPrepared sets
     * it to false.
     */
    private boolean display;

    /**
     * setData replaces this with the lesson's movie path before either start path launches
     * PlayMovie.
     */
    private String url = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";

    /**
     * Keeps the ticker rescheduling itself. It is cleared on completion, on surface destruction
     * and when mHandler finds the player released. It is set again by play(), by surfaceCreated
     * and by each tick that sees the player playing.
     */
    private boolean flag = true;

    /**
     * Starts true while the screen is portrait and flips on every onConfigurationChanged call.
     * video_btn2 asks for landscape when it is true and portrait when it is false, and the back
     * key treats false as the fullscreen state.
     */
    private boolean isCurrentLandscape = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classroom_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        // A missing extra gives 0, which keeps tvTime visible and leaves btn_start as the layout
        // defines it.
        type = getIntent().getIntExtra("type", 0);

        //屏幕常亮
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is created only here. onResume acquires it and onPause releases it, so the
        // screen stays on while this page is in front.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");

        if (type == 0) {
            setToolbarTitle("课程预告详情");
        }else if (type == 1) {
            setToolbarTitle("进行中课程详情");
        }else if (type == 2) {
            setToolbarTitle("课程回顾详情");
        }

        id = getIntent().getStringExtra("id");

        if (type == 1 || type == 2) {
            tvTime.setVisibility(View.GONE);
            btn_start.setVisibility(View.VISIBLE);
        }

        ll_video_from.setVisibility(View.VISIBLE);

        // initControl creates the MediaPlayer that initListener later registers the completion
        // listener on, so it must run first. setVideoParentShu gives the video its portrait height
        // from the start.
        initControl();
        setVideoParentShu();

        getToolbar().setNavigationIcon(R.mipmap.back);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leave();
            }
        });
    }

    /**
     * Asks the server to take the user out of the lesson, and closes the page only on code 200.
     * Any other code shows the server's desc, and the user stays on the page.
     */
    private void leave() {
        new RxHttp<BaseResult>().send(ApiManager.getService().leaveClass(GlobalParams.getToken(mActivity), id),
                new Response<BaseResult>(mActivity, true) {

                    @Override
                    public void onNext(BaseResult bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            finish();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    /**
     * Fetches the lesson by id with the user's token. Only a 200 reply reaches setData; otherwise
     * info, url and the views keep their defaults.
     */
    @Override
    public void loadData() {
        new RxHttp<BaseResult<ClassDetail>>().send(ApiManager.getService().getClassInfo(GlobalParams.getToken(mActivity), id),
                new Response<BaseResult<ClassDetail>>(mActivity, true) {

                    @Override
                    public void onNext(BaseResult<ClassDetail> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            setData(bean.data);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    /**
     * Copies the reply into the views and decides whether to start playing at once. Only type 1
     * can autoplay here, and only on Wi-Fi when the room-full popup was not shown; other types
     * never start from this method.
     */
    private void setData(ClassDetail data) {
        info = data.info;
        // The lesson's movie path is appended to the base from HttpUrl.server, so the url changes
        // with each lesson loaded.
        url = HttpUrl.server("http://203.0.113.10:8509/") + "sbgl/upload_all/head/news_img/"+info.getMovie_url();
        questionTitle.setText(info.getTitle());
        answerContent.setText(info.getContent());
        tv_video_from.setText("视频来源:"+info.getComefrom());
        tvSpeak.setText("主讲人 :" + info.getPeople());
        tvTime.setText("直播时间 :" + MyTimeUtils.getnormalStrTime2(info.getOpen_time()));
        // Only the exact string "1" marks the lesson as collected; null or any other value shows
        // the empty icon.
        if ("1".equals(data.collect)) {
            rb_collect.setImageResource(R.mipmap.collect);
        } else {
            rb_collect.setImageResource(R.mipmap.collect_no);
        }

        // Both counts must be numeric strings, because parseInt throws on anything else. Example:
        // nums (seats) "50" and look_nums (viewers, this one included) "51" gives a popup for a
        // non-VIP user and no autoplay.
        if (!GlobalParams.isVip(mActivity) && type == 1 && Integer.parseInt(info.getLook_nums())>Integer.parseInt(info.getNums())){
            // Status 1 opens OpenVipActivity and status 2 opens a web page with Constant.vip.
            // Other statuses do nothing, and this page stays open either way.
            PopupUtils.showView(mActivity, mActivity.getWindow(), llParent, R.mipmap.classroom_max, "很遗憾，房间人员已满",
                    "注:直播间的围观人数是有限的哦~\n成为VIP后可观看回放", "开通VIP", new TipUtil.OnClickListener() {
                        @Override
                        public void onSure(int status) {
                            if (status == 1) {
                                Intent intent = new Intent();
                                intent.setClass(mActivity,
                                        OpenVipActivity.class);
                                mActivity.startActivity(intent);
                            } else if (status == 2) {
                                WebViewActivity.launch(mActivity, "VIP特权", Constant.vip);
                            }
                        }
                    });

        }else if (type == 1 && VideoUtils.isWifiConnected(this)){

            firstPaly();
        }
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {
        rb_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles collection on the server. The reply's collected value, not the
                // icon currently shown, decides the new icon.
                new RxHttp<BaseResult<CollectBean>>().send(ApiManager.getService().collectClass(GlobalParams.getToken(mActivity), id),
                        new Response<BaseResult<CollectBean>>(mActivity, true) {

                            @Override
                            public void onNext(BaseResult<CollectBean> bean) {
                                super.onNext(bean);
                                if (bean.code == 200) {
                                    // Both events are posted on every successful toggle, whichever
                                    // way it went, before the icon changes.
                                    EventBus.getDefault().post(new CollectLessionSuccess());
                                    EventBus.getDefault().post(new ApplyCash(true));
                                    // "0" means the lesson is now uncollected; any other value is
                                    // treated as collected.
                                    if ("0".equals(bean.data.collected)) {
                                        rb_collect.setImageResource(R.mipmap.collect_no);
                                        PopupUtils.showAttention(ClassRoomDetailsActivity.this, R.mipmap.room_no_selete);
                                    } else {
                                        rb_collect.setImageResource(R.mipmap.collect);
                                        PopupUtils.showAttention(ClassRoomDetailsActivity.this, R.mipmap.room_collect);
                                    }
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                                }
                            }
                        });
            }
        });
        mediaPlayer.setOnCompletionListener(this);
        play.setOnClickListener(this);
        mSurfaceView.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        video_btn2.setOnClickListener(this);
        seekbar.setOnSeekBarChangeListener(this);
    }

    /**
     * Creates the one MediaPlayer and ticker used for the page's whole life. It also registers
     * SurFaceViewCallback, which saves and restores the position when the surface goes and comes
     * back.
     */
    private void initControl() {
        mediaPlayer = new MediaPlayer();
        update = new upDateSeekBar();
        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceView.getHolder().setKeepScreenOn(true);// 不锁屏
        mSurfaceView.getHolder().addCallback(new SurFaceViewCallback());//回调接口

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mSurfaceView:
                clickSureView();
                break;
            case R.id.btn_start:
                // The button shows before the lesson's details arrive; until they do, a tap does
                // nothing.
                if (info != null) {
                    firstPaly();
                }
                break;
            case R.id.play:
                play();
                break;
            case R.id.video_btn2:
                if (isCurrentLandscape) {
                    requestLandscare();
                } else {
                    requestPortrait();
                }
                break;
        }

    }

    /**
     * 开始播放
     */
    private void firstPaly() {

        // The checks run in order and the first match wins. No network shows a toast; a non-VIP
        // user on type 2 gets the VIP popup; a non-VIP user in a full type 1 room gets the
        // room-full popup. Only otherwise does loading start, and the room check uses the same
        // cached info as setData.
        if (!VideoUtils.isNetWorkConnected(this)) {
            ToastCommom.createToastConfig().ToastShow(this, "当前网络没有连接");
        }else if (!GlobalParams.isVip(this) && type == 2) {
            // Unlike the room-full popup, status 1 here also finishes this page after opening the
            // VIP page.
            PopupUtils.showView(mActivity, mActivity.getWindow(), llParent, R.mipmap.vipiconx, "很遗憾，只有VIP用户才能播放",
                    "开通VIP即可登录\n尊享更多特权，先人一步", "开通VIP", new TipUtil.OnClickListener() {
                        @Override
                        public void onSure(int status) {
                            if (status == 1) {
                                Intent intent = new Intent();
                                intent.setClass(ClassRoomDetailsActivity.this,
                                        OpenVipActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (status == 2) {
                                WebViewActivity.launch(mActivity, "VIP特权", Constant.vip);
                            }
                        }
                    });
        } else if (!GlobalParams.isVip(mActivity) && type == 1 && Integer.parseInt(info.getLook_nums())>Integer.parseInt(info.getNums())){
            PopupUtils.showView(mActivity, mActivity.getWindow(), llParent, R.mipmap.classroom_max, "很遗憾，房间人员已满",
                    "注:直播间的围观人数是有限的哦~\n成为VIP后可观看回放", "开通VIP", new TipUtil.OnClickListener() {
                        @Override
                        public void onSure(int status) {
                            if (status == 1) {
                                Intent intent = new Intent();
                                intent.setClass(mActivity,
                                        OpenVipActivity.class);
                                mActivity.startActivity(intent);
                            } else if (status == 2) {
                                WebViewActivity.launch(mActivity, "VIP特权", Constant.vip);
                            }
                        }
                    });

        } else {
            // The start button stays hidden and the spinner stays up until onPrepared or a
            // load-failure message changes them. PlayMovie(0) starts from the beginning.
            btn_start.setVisibility(View.GONE);

            progressBar.setVisibility(View.VISIBLE);
            new PlayMovie(0).start();
        }
    }

    /**
     * Only requests the orientation and swaps the icon. The layout change comes later, when
     * onConfigurationChanged calls shu or hen.
     */
    private void requestPortrait() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        video_btn2.setImageResource(R.mipmap.max);
    }

    private void requestLandscare() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        video_btn2.setImageResource(R.mipmap.min);
    }

    /**
     * Toggles between pause and resume, and pausing stores the position in postSize. Resuming
     * restarts the ticker only when flag is false, as after completion, where the previous chain
     * has stopped rescheduling. A second chain started while one still runs would double the
     * ticks.
     */
    private void play() {
        if (mediaPlayer.isPlaying()) {
            play.setBackgroundResource(R.mipmap.player_start);
            mediaPlayer.pause();
            postSize = mediaPlayer.getCurrentPosition();
        } else {
            if (!flag) {
                flag = true;
                new Thread(update).start();
            }
            mediaPlayer.start();
            play.setBackgroundResource(R.mipmap.stop);
        }
    }

    /**
     * 点击视频区域控制面板显示和隐藏
     */
    private void clickSureView() {
        // Taps on the video show and hide the control bar, tracked by display rather than by
        // reading the view's visibility.
        if (display) {
            rl_control.setVisibility(View.GONE);
            display = false;
        } else {
            rl_control.setVisibility(View.VISIBLE);
            display = true;
        }
    }

    /**
     * Loads url into the shared player off the main thread, because prepare() blocks until the
     * source is ready. The start position travels in post to the Ok listener.
     */
    class PlayMovie extends Thread {

        int post = 0;

        public PlayMovie(int post) {
            this.post = post;
        }

        @Override
        public void run() {
            final Message message = Message.obtain();
            try {
                Log.i("hck", "runrun  " + url);
                // reset() returns the player to its idle state, so setDataSource is accepted
                // whether or not the player was used before.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.setDisplay(mSurfaceView.getHolder());
                mediaPlayer.setOnPreparedListener(new Ok(post));
                // Any exception from these calls becomes a what=2 message, which mHandler turns
                // into the load-failure state. A bad url is one cause; a player nulled by
                // onDestroy is another.
                mediaPlayer.prepare();
            } catch (Exception e) {
                message.what = 2;
                mHandler.sendMessage(message);
            }
            super.run();
        }
    }

    /**
     * 通过定时器和Handler来更新进度条
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Created on the main thread, so it runs there. It handles what=2 failures from
            // PlayMovie and the empty ticks from upDateSeekBar. A null player means onDestroy ran,
            // so the ticker is told to stop.
            if (mediaPlayer == null) {
                flag = false;
            } else if (msg.what == 2) {
                // Loading failed: the spinner goes and the start button comes back for another try.
                // After onDestroy the player is null and a late failure says nothing.
                progressBar.setVisibility(View.GONE);
                btn_start.setVisibility(View.VISIBLE);
                ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "视频加载失败");
            } else if (mediaPlayer.isPlaying()) {
                flag = true;
                int position = mediaPlayer.getCurrentPosition();
                VideoUtils.updateTextViewTime(video_playingtime, position);
                int mMax = mediaPlayer.getDuration();
                int sMax = seekbar.getMax();
                // Duration is 0 before the length is known, and this guard avoids dividing by it.
                // Example: position 30000 ms of a 120000 ms video, with a seek bar max of 100,
                // gives 30000*100/120000 = 25.
                if (mMax != 0) {
                    seekbar.setProgress(position * sMax / mMax);
                }
            }
        }
    };

    /**
     * The first run happens on a plain Thread. postDelayed then queues the later runs on mHandler,
     * so from the second tick on it runs on the main thread.
     */
    class upDateSeekBar implements Runnable {
        @Override
        public void run() {
            mHandler.sendMessage(Message.obtain());
            if (flag) {
                mHandler.postDelayed(update, 1000);
            }
        }
    }

    /**
     * Runs once the player is prepared: it hides the loading views, starts playback and starts the
     * ticker. Its own postSize shadows the activity's field, so surfaceCreated can reset the field
     * to 0 while this copy still drives the seek.
     */
    class Ok implements MediaPlayer.OnPreparedListener {

        int postSize;

        public Ok(int postSize) {
            this.postSize = postSize;
        }

        @Override
        public void onPrepared(final MediaPlayer mp) {
            VideoUtils.updateTextViewTime(video_totaltime, mp.getDuration());
            progressBar.setVisibility(View.GONE);
            rl_first_show.setVisibility(View.GONE);
            display = false;
            // onDestroy may have nulled the field between preparation and this callback, and in
            // that case nothing starts.
            if (mediaPlayer != null) {
                mediaPlayer.start();
                if (postSize > 0) {
                    Log.i("hck", "seekTo ");
                    mediaPlayer.seekTo(postSize);
                }
                new Thread(update).start();
            }
        }
    }

    /**
     * Clearing flag ends the ticker after its next run, and the button shows the start icon.
     * Because flag is now false, the next tap on play restarts both playback and the ticker.
     */
    public void onCompletion(MediaPlayer mp) {//播放完毕完成回调
        flag = false;
        play.setBackgroundResource(R.mipmap.player_start);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Maps the bar back to milliseconds with the inverse of the tick formula. Example: progress 25
     * of max 100 on a 120000 ms video seeks to 25*120000/100 = 30000. Only releasing the thumb
     * seeks, because onProgressChanged ignores dragging.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        int value = seekbar.getProgress() * mediaPlayer.getDuration()
                / seekbar.getMax();
        mediaPlayer.seekTo(value);
    }

    @Override
    protected boolean isCanRequestedOrientation() {
        return false;
    }

    /**
     * Landscape layout: fullscreen, toolbar and text panels hidden, and the video fills the screen.
     */
    private void hen() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // FLAG_FULLSCREEN hides the status bar, and FLAG_LAYOUT_NO_LIMITS lets the window extend
        // past the screen decorations.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        r0.setLayoutParams(pa);
        getToolbar().setVisibility(View.GONE);
        llVideoSpeak.setVisibility(View.GONE);
        llVideoIntroduce.setVisibility(View.GONE);
        setVideoParentHen();
    }

    /**
     * Portrait layout, undoing hen step by step. It clears the same two window flags hen set, so
     * the two methods must change together.
     */
    private void shu() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        r0.setLayoutParams(pa);
        getToolbar().setVisibility(View.VISIBLE);
        llVideoSpeak.setVisibility(View.VISIBLE);
        llVideoIntroduce.setVisibility(View.VISIBLE);

        setVideoParentShu();

    }

    private void setVideoParentHen() {
        LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rl_video_parent.setLayoutParams(pa);
    }

    private void setVideoParentShu() {
        LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 600);
        rl_video_parent.setLayoutParams(pa);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This callback means the activity keeps running through the rotation, so the player and
        // surface carry on and only layout params and visibilities change.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//设置横屏显示
            hen();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//设置竖屏显示
            shu();
        }

        isCurrentLandscape = isCurrentLandscape ? false : true;
    }

    /**
     * 返回键:横屏时切回竖屏,否则带上课程id返回结果并关闭页面
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown. Closing depends on leave(), which finishes
        // only after a 200 reply, so a failed request keeps the page open.
        boolean condition = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("-----------------", isCurrentLandscape + "");
            if (!isCurrentLandscape) {
                requestPortrait();
            } else {

                intent = new Intent();
                intent.putExtra("id", id);
                // Result code 102 carries the lesson id back to the caller. It is set before
                // leave() so it is in place when finish() runs.
                setResult(102, intent);
                leave();
            }
        } else {
            condition = super.onKeyDown(keyCode, event);
        }
        return condition;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // mHandler, Ok and surfaceDestroyed all check this null to know the page is gone.
            mediaPlayer = null;
        }
        System.gc();// 回收
    }

    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;


    /**
     * Acquiring here and releasing in onPause gives one acquire and one release for each time the
     * page is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();

    }

    /**
     * The surface is destroyed when the page goes to the background and recreated when it returns.
     * These callbacks stop and restart playback around that, using postSize.
     */
    private class SurFaceViewCallback implements SurfaceHolder.Callback {//监听回调
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        public void surfaceCreated(SurfaceHolder holder) {
            // This branch runs only after playback was interrupted. On the first creation postSize
            // is 0, so nothing happens and the start paths stay in charge.
            if (postSize > 0 && !TextUtils.isEmpty(url)) {//创建时就开始播放视频
                new PlayMovie(postSize).start();
                flag = true;
                int sMax = seekbar.getMax();
                // Example: postSize 45000 on a 180000 ms video, with a bar max of 100, sets the
                // progress to 45000*100/180000 = 25.
                int mMax = mediaPlayer.getDuration();
                if (mMax != 0) {
                    seekbar.setProgress(postSize * sMax / mMax);//将播放的进度给进度条
                }
                // Resetting here does not lose the seek, because PlayMovie(postSize) already holds
                // its own copy of the value.
                postSize = 0;
                progressBar.setVisibility(View.GONE);
                rl_first_show.setVisibility(View.GONE);
            }
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.e("-----", "surfaceDestroyed");
            // Only a playing video saves its position here. A paused one keeps the value play()
            // stored when it paused, so surfaceCreated still resumes from there.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {//surface摧毁时保存当前的播放进度，并让底层不要再播放
                postSize = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
                flag = false;
                progressBar.setVisibility(View.VISIBLE);
                rl_first_show.setVisibility(View.VISIBLE);
            }
        }
    }
}
