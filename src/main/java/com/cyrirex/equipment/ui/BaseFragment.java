/*
 * Does for a fragment what the activity base does for a screen: the first onCreateView inflates
 * base_fragment, finds its containers and adds the setLayout() layout to the content area, plus a
 * header when getTitleId() is positive. The root view is kept and reused on later view creations,
 * while onViewCreated runs initView(Bundle), loadData and initListener every time. EventBus
 * registration lasts from onCreate to onDestroy, and each ButterKnife binding lasts from
 * onCreateView to onDestroyView. The loading, error and empty methods switch which area is
 * visible, and retry calls loadData.
 */
package com.cyrirex.equipment.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrirex.equipment.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T> extends Fragment {
    //上下文
    protected FragmentActivity mActivity;
    // 视图
    protected View mRootView;
    // 数据区域
    private FrameLayout baseContain;
    // 标题
    private RelativeLayout rl_header;
    // 加载提示
    private LinearLayout llLoading;
    // 错误提示内容
    private RelativeLayout rlError;
    // 错误提示
    private TextView tvError;
    // 重试按钮
    private Button btnRetry;

    /**
     * 设置Fragment要显示的布局
     *
     * @return 布局的layoutID
     */
    public abstract int setLayout();

    /**
     * 获取标题ID
     *
     * @return
     */
    protected int getTitleId() {
        // The -1 default means no header is inflated; a subclass overrides this with a layout id
        // to get one.
        return -1;
    }

    /**
     * 是否需要全屏
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 初始化视图控件
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 组件的监听
     */
    public abstract void initListener();

    /**
     * 是否自带返回键
     *
     * @return
     */
    protected boolean isCanBack() {
        return true;
    }


    /**
     * 显示加载中
     */
    public void showLoading() {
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
        baseContain.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        tvError.setText(error);
        // 点击重试按钮
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry here leaves the error panel showing, and what appears next is decided by
                // the loadData flow; ListFragment, for example, calls showLoading during a first
                // load.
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
                loadData();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView outlives onDestroyView, so a recreated view reuses the same tree and the child
        // and header layouts are not added a second time. mActivity is also set only on this first
        // pass.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.base_fragment, container, false);
            mActivity = getActivity();
            // This call resolves to initView(View), which fills the container fields used just
            // below; the abstract initView(Bundle) runs later, from onViewCreated.
            initView(mRootView);
            // 添加子类的布局文件
            baseContain.addView(LayoutInflater.from(mActivity).inflate(setLayout(), baseContain, false));
            // 判断标题资源文件是否存在
            if (getTitleId() > 0) {
                View titleView = LayoutInflater.from(mActivity).inflate(getTitleId(), rl_header, false);
                rl_header.addView(titleView);
            }
        }
        // 开启沉浸式体验
        if (isFullScreen()) {
            // These flags go on the hosting activity's window and are applied on every view
            // creation, not only the first.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //注入
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on each view creation, so a fragment whose view is rebuilt loads its data
        // again through loadData.
        initView(savedInstanceState);
        loadData();
        initListener();
    }

    /**
     * 初始化
     *
     * @param mRootView
     */
    protected void initView(View mRootView) {
        baseContain = (FrameLayout) mRootView.findViewById(R.id.base_contain);
        llLoading = (LinearLayout) mRootView.findViewById(R.id.ll_loading);
        tvError = (TextView) mRootView.findViewById(R.id.tv_error);
        btnRetry = (Button) mRootView.findViewById(R.id.btn_retry);
        rlError = (RelativeLayout) mRootView.findViewById(R.id.rl_error);
        rl_header = (RelativeLayout) mRootView.findViewById(R.id.rl_header);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps events arriving while only the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(T event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 子类实现如何刷新方法
     */
    public void onrefresh() {

    }


}
