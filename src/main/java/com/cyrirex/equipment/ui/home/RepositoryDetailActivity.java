/*
 * Shows one repository article in a WebView loaded from the "url" extra, with favorite and share
 * actions and a VIP gate. loadData reads the url, id and item extras and sets the favorite icon
 * from the item's collected value. For items of type "1", isShowVip shows the bottom bar and
 * overlay and blocks drag scrolling for non-VIP users. When a page finishes loading,
 * MyWebViewClient injects script that hooks each img click to the imagelistner bridge. Share,
 * favorite and open-VIP first send users of type "-2" to RegisterActivity. A successful favorite
 * request shows a confirmation dialog that closes after 3 seconds.
 */
package com.cyrirex.equipment.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.InquiryCollect;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.bean.eventbus.HomeCollected;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.ui.mine.WebViewActivity;
import com.cyrirex.equipment.utils.Constant;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.ShareUtil;
import com.cyrirex.equipment.utils.SimulateDialog;
import com.cyrirex.equipment.utils.ToastCommom;

import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * Declares that JavaScript is deliberately turned on for the WebView, which silences the lint
 * warning for setJavaScriptEnabled.
 */
@SuppressLint("SetJavaScriptEnabled")
public class RepositoryDetailActivity extends BaseActivity {
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.iv_fav)
    ImageView ivFav;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.wv_detail)
    WebView wvDetail;
    @Bind(R.id.tv_look)
    TextView tvLook;
    @Bind(R.id.tv_open)
    TextView tvOpen;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.fl_mark)
    FrameLayout fl_mark;

    private String url;
    private SimulateDialog simulateDialog;
    /**
     * Holds the confirmation layout, inflated again on each successful favorite request.
     */
    private View views;
    private String html;
    /**
     * Article id from the intent, sent with the user token to the favorite endpoint.
     */
    private String id;
    /**
     * Bean from the "item" extra; loadData, isShowVip and the share action read it, so the extra
     * must be present.
     */
    private RepositoryBean item;
    boolean flag = false;

    // Loads images referenced in HTML text from their URLs
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Log.i("RG", "source---?>>>" + source);
            URL url;
            Drawable drawable;
            try {
                url = new URL(source);
                Log.i("RG", "url---?>>>" + url);
                // openStream does network I/O on whichever thread calls getDrawable; a malformed
                // URL or a failed read returns null before the bounds are set.
                drawable = Drawable.createFromStream(url.openStream(), "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Bounds use the image's intrinsic size, so a 200x100 image gets bounds (0, 0, 200,
            // 100).
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Log.i("RG", "url---?>>>" + url);
            return drawable;
        }
    };

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public int getLayoutId() {
        return R.layout.activity_repository_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // INVISIBLE keeps the title's space in the layout, and the search slot is reused as a
        // share button through the sharex icon.
        tvAtissue.setVisibility(View.INVISIBLE);
        ivFav.setVisibility(View.VISIBLE);
        ivSearch.setImageResource(R.mipmap.sharex);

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
    public void loadData() {
        url = getIntent().getStringExtra("url");
        id = getIntent().getStringExtra("id");
        item = (RepositoryBean) getIntent().getSerializableExtra("item");
        // A collected value of "0" shows the outline favorite icon; any other value shows the
        // filled one.
        if (item.getCollected().equals("0")) {
            ivFav.setImageResource(R.mipmap.favorite);
        } else {
            ivFav.setImageResource(R.mipmap.favorited);
        }

        // Only type "1" goes through the VIP check; every other type hides the bar and overlay and
        // lets the page scroll.
        if ("1".equals(item.getType())) {
            isShowVip();
        } else {
            llBottom.setVisibility(View.GONE);
            fl_mark.setVisibility(View.GONE);
            wvDetail.setScrollContainer(true);
        }

        wvDetail.setVisibility(View.INVISIBLE);
        wvDetail.getSettings().setJavaScriptEnabled(true);
        //文章
        wvDetail.loadUrl(url);
        // The bridge name "imagelistner" must match window.imagelistner in the script that
        // addImageClickListner injects.
        wvDetail.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        wvDetail.setVisibility(View.VISIBLE);
        wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // MyWebViewClient keeps link navigation inside this WebView and re-hooks image clicks
        // after every finished page.
        wvDetail.setWebViewClient(new MyWebViewClient());
    }

    private void isShowVip() {
        Boolean vip = GlobalParams.isVip(this);
        Log.e("----------------", item.type);
        // Reached only with type "1", so a non-VIP user takes this branch and sees the bar and
        // overlay, while a VIP user takes the else.
        if (!vip && !"0".equals(item.type)) {//非会员
            llBottom.setVisibility(View.VISIBLE);
            fl_mark.setVisibility(View.VISIBLE);
            wvDetail.setScrollContainer(false);
            wvDetail.setOnTouchListener(new View.OnTouchListener() {//禁止滑动
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consuming ACTION_MOVE stops the page from being dragged, while down and up
                    // events still reach the WebView, so taps keep working.
                    return event.getAction() == MotionEvent.ACTION_MOVE;
                }
            });
        } else {
            llBottom.setVisibility(View.GONE);
            fl_mark.setVisibility(View.GONE);
            wvDetail.setScrollContainer(true);
        }


    }

    /**
     * Runs a javascript: URL that sets onclick on every img element present at that moment,
     * forwarding the image's src to openImage; images added to the page later get no handler.
     */
    private void addImageClickListner() {
        wvDetail.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +//只需要修改img与onclick中的openImage就行
                "for(var i=0;i<objs.length;i++) " +
                " { " +
                "   objs[i].onclick=function() " +
                "     { "
                + "         window.imagelistner.openImage(this.src); " +
                "     } " +
                " }" +
                "})()");
    }

    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * On API 17 and above, only methods carrying this annotation can be called from page
         * JavaScript; the script passes the clicked image's src.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
        }

    }

    /**
     * Applies StrictMode to the calling thread, which logs disk reads, disk writes and network use
     * there, and to the whole VM, which logs leaked SQLite objects and then kills the process.
     */
    public static void struct() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Turns JavaScript back on at the start of each load, so the injected script can run
            // on pages reached by in-page navigation too.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The super call returns false, so the WebView itself loads the link instead of
            // handing it to another app.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Injection waits for onPageFinished so that the page's img elements exist in the DOM
            // when the handlers are attached.
            addImageClickListner();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    @Override
    public void initListener() {

    }

    /**
     * When getUserType returns "-2", share, favorite and open-VIP call RegisterActivity.lanuch
     * with 3 and stop. Back and look-VIP skip this check.
     */
    @OnClick({R.id.iv_back, R.id.iv_fav, R.id.iv_search, R.id.tv_open, R.id.ll_look_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                if(GlobalParams.getUserType(mActivity).equals("-2")){
                    RegisterActivity.lanuch(mActivity,3);
                    return;
                }else {
                    // Shares the item's title and content together with the URL the WebView was
                    // given.
                    ShareUtil.showShare(this, item.title, item.content, url);
                }
                break;
            case R.id.iv_fav:
                if(GlobalParams.getUserType(mActivity).equals("-2")){
                    RegisterActivity.lanuch(mActivity,3);
                    return;
                }else {
                    collectPrograme();
                }
                break;
            case R.id.tv_open:
                if(GlobalParams.getUserType(mActivity).equals("-2")){
                    RegisterActivity.lanuch(mActivity,3);
                    return;
                }else {
                    intent = new Intent(this, OpenVipActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_look_vip:
                // Opens Constant.vip in WebViewActivity with the title "查看特权".
                WebViewActivity.launch(this, "查看特权", Constant.vip);
                break;
            default:
                break;
        }

    }


    /**
     * Sends the token and article id to addhomecollect. On code 200 it posts HomeCollected(true)
     * on the default EventBus whatever the new state is, then sets both icons from the collected
     * value the server returns, rather than flipping them locally.
     */
    private void collectPrograme() {
        new RxHttp<BaseResult<InquiryCollect>>()
                .send(ApiManager.getService().addhomecollect(GlobalParams.getToken(this),id),
                        new Response<BaseResult<InquiryCollect>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<InquiryCollect> baseResult) {
                                super.onNext(baseResult);
                                if (baseResult.code == 200) {
                                    EventBus.getDefault().post(new HomeCollected(true));
                                    views = LayoutInflater.from(mActivity).inflate(R.layout.focuson, null, false);
                                    ImageView iv_focu = (ImageView) views.findViewById(R.id.iv_focu);
                                    // For example, a collected value of "0" gives the outline
                                    // favorite icon and the collectcanc image in the dialog; any
                                    // other value gives the filled icon and collectx.
                                    if ("0".equals(baseResult.data.getCollected())) {
                                        ivFav.setImageResource(R.mipmap.favorite);
                                        iv_focu.setImageResource(R.mipmap.collectcanc);
                                    } else {
                                        ivFav.setImageResource(R.mipmap.favorited);
                                        iv_focu.setImageResource(R.mipmap.collectx);
                                    }
                                    // Shows the inflated layout centred, then schedules its close;
                                    // closeDialog must run after simulateDialog is assigned, or it
                                    // finds null and never closes the dialog.
                                    simulateDialog = new SimulateDialog(mActivity)
                                            .setCenter(views)
                                            .showDialog();
                                    closeDialog();
                                } else {
                                    // A non-200 code shows the server's desc as a toast, and the
                                    // icon is left unchanged.
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), baseResult.desc);
                                }
                            }


                        });

    }


    /**
     * Posts a close 3000 ms later on the Looper of the calling thread. The runnable reads the
     * field when it runs, so it closes whichever dialog is current at that moment.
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
