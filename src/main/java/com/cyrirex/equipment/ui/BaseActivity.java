/*
 * Gives each screen a shared frame: onCreate sets base_activity, finds its content, title, loading
 * and error areas, inflates the subclass layout into the content area and, when getTitleId() is
 * positive, a title layout into the title area. It then registers with EventBus, binds ButterKnife
 * and calls initView(Bundle), loadData and initListener in that order. showLoading,
 * loadingComplete, showError and showEmpty switch which area is visible, and the error panel's
 * retry button reruns loadData. A touch outside a focused EditText also hides the soft keyboard.
 */
package com.cyrirex.equipment.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<T> extends AppCompatActivity {

    // 上下文
    protected Activity mActivity;
    // Toolbar
    private Toolbar mToolbar;
    // Toolbar标题
    private TextView tvTitle;
    // 整体布局
    protected LinearLayout llParent;
    // 数据内容
    private FrameLayout baseContain;
    // 标题区域
    protected View titleView;
    // 标题部分整体
    private RelativeLayout baseContainTitle;
    // 加载提示
    private LinearLayout llLoading;
    // 错误提示内容
    private RelativeLayout rlError;
    // 错误提示
    private TextView tvError;
    // 重试按钮
    private Button btnRetry;

    protected Intent intent;  //跳转页面界面

    /**
     * 布局文件
     *
     * @return 布局文件ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化组件
     *
     * @param savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 开始加载数据
     */
    public abstract void loadData();

    /**
     * 组件的监听
     */
    public abstract void initListener();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.appActivityUtil.addActivity(this);
        // Subclass hook for window settings, run before setContentView so it can set anything that
        // must come before content; the default does nothing.
        setFlags();
        //添加基本的布局文件
        setContentView(R.layout.base_activity);
        // 开启沉浸式体验
        if (isFullScreen()) {
            // Translucent status and navigation bars let the layout draw under the system bars;
            // this happens only when a subclass overrides isFullScreen() to return true.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        //是否强制竖屏
        if (isCanRequestedOrientation()) {
            // The screen is locked to portrait unless a subclass overrides
            // isCanRequestedOrientation() to return false.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mActivity = this;
        // The no-argument initView must run here, after setContentView and before the child layout
        // is added, because it fills baseContain and the other containers used just below. It is a
        // different method from the abstract initView(Bundle) called later.
        initView();
        // 添加子类的布局文件
        baseContain.addView(LayoutInflater.from(mActivity).inflate(getLayoutId(), baseContain, false));
        // 判断标题资源文件是否存在
        if (getTitleId() > 0) {
            // Any layout returned by getTitleId() must contain a Toolbar with id toolbar, because
            // mToolbar is used on the next lines without a null check.
            titleView = LayoutInflater.from(mActivity).inflate(getTitleId(), baseContainTitle, false);
            mToolbar = (Toolbar) titleView.findViewById(R.id.toolbar);
            mToolbar.setBackgroundResource(R.color.colorAccent);
            baseContainTitle.addView(titleView);
        }

        // Registration and binding come after the content and title layouts are both in the view
        // tree, so ButterKnife can find views in the subclass layout.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        loadData();
        initListener();
    }

    /**
     * 供子类设置窗口标志，默认不做处理
     */
    public void setFlags() {
    }


    /**
     * 设置背景图片
     *
     * @param imageId 图片
     */
    public void setImageBack(int imageId) {
        llParent.setBackgroundResource(imageId);
    }

    /**
     * 获取标题ID  默认是基础Toolbar布局，子类可重写
     *
     * @return
     */
    protected int getTitleId() {
        // An override returning 0 or a negative value skips the title area, which leaves
        // getToolbar() returning null.
        return R.layout.base_toolbar;
    }

    /**
     * 获取toolbar
     *
     * @return
     */
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * 初始化组件
     */
    protected void initView() {
        baseContain = (FrameLayout) findViewById(R.id.base_contain);
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        tvError = (TextView) findViewById(R.id.tv_error);
        btnRetry = (Button) findViewById(R.id.btn_retry);
        rlError = (RelativeLayout) findViewById(R.id.rl_error);
        baseContainTitle = (RelativeLayout) findViewById(R.id.base_contain_title);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
    }

    /**
     * 是否强制设置为竖屏
     *
     * @return
     */
    protected boolean isCanRequestedOrientation() {
        return true;
    }

    /**
     * 是否需要全屏
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 是否能够返回
     *
     * @return
     */
    protected boolean isCanBack() {
        return false;
    }

    /**
     * 初始化标题栏
     */
    public void initToolbar() {
        // onCreate does not call this, so a subclass calls it after the title has been inflated.
        // tvTitle is looked up only here, so setToolbarTitle has no effect until this has run with
        // a toolbar present.
        if (mToolbar != null) {
            mToolbar.setTitle("");
            tvTitle = (TextView) findViewById(R.id.tv_title);
            setSupportActionBar(mToolbar);
            if (isCanBack()) {
                mToolbar.setNavigationIcon(R.mipmap.back);
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * 加载数据的时候进行提示
     */
    public void showLoading() {
        // Each state method leaves one of content, loading and error showing. The content area
        // uses INVISIBLE rather than GONE so it keeps its layout space while hidden.
        baseContain.setVisibility(View.INVISIBLE);
        rlError.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 加载完成，显示内容
     */
    public void loadingComplete() {
        baseContain.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    /**
     * 错误信息提示
     *
     * @param error
     */
    public void showError(String error) {
        // Each call sets a new retry listener, which replaces the one set by any earlier showError
        // or showEmpty.
        baseContain.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        tvError.setText(error);
        // 点击重试按钮
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the content again before reloading; a load that fails again brings the
                // error back.
                loadingComplete();
                loadData();
            }
        });
    }

    /**
     * 错误信息提示——空数据
     */
    public void showEmpty() {
        baseContain.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        tvError.setText(R.string.empty_data);
        // 点击重试按钮
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the content again before reloading; a load that fails again brings the
                // error back.
                loadingComplete();
                loadData();
            }
        });
    }

    /**
     * 设置Toolbar的标题
     *
     * @param title 标题
     */
    public void setToolbarTitle(String title) {
        // Does nothing while tvTitle is null, that is before initToolbar has found tv_title or
        // when no title area was inflated.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 设置Toolbar的标题
     *
     * @param titleID 标题ID
     */
    public void setToolbarTitle(int titleID) {
        if (tvTitle != null) {
            tvTitle.setText(titleID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(T event) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger-down the keyboard is hidden first, and the event still goes through super,
        // so the touched view gets it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window's view tree first and count as handled if it consumes
        // them; otherwise super handles them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否应该隐藏输入法
     *
     * @param v     焦点
     * @param event 事件
     * @return
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // The touch is compared with the focused EditText's bounds in window coordinates. Example:
        // a field at left 100, top 200, 300 wide and 50 high covers x 100–400 and y 200–250. A
        // touch at (150, 220) returns false and the keyboard stays, while (50, 220) returns true.
        // The comparisons are strict, so a touch exactly at x 100 counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
