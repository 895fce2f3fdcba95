/*
 * Shows a horizontal strip of equipment categories fetched from the server and places a
 * RepositoryFragment for the chosen category into fl_container. loadData starts the request and
 * sets up the horizontal strip. When a 200 response brings a non-empty list, the first category's
 * fragment is shown and the adapter is attached. Later taps on the strip, or a result from the
 * equipment picker, replace the fragment and pass the new index to the adapter. repositoryFragment
 * is shared state, and onResume reads it to refresh whichever fragment is current.
 */
package com.cyrirex.equipment.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.GalleryResAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.interfaces.OnItemClickListener;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.fragment.RepositoryFragment;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelectionActivity;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Description:医疗库
 */
public class RepositoryActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.id_recyclerview)
    RecyclerView idRecyclerview;
    @Bind(R.id.iv_add)
    ImageView iv_add;

    /**
     * Replaced by the server's list on each 200 response; the same list object is handed to the
     * adapter, so adapter positions index straight into it.
     */
    private List<Specialequipment> data = new ArrayList<>();
    private Intent intent;
    /**
     * Only read in onError, where true picks showError over a toast; nothing shown here changes
     * it.
     */
    private boolean isCreate = true;//是否是首次进入界面
    private GalleryResAdapter mAdapter;
    /**
     * Set to the rid of the category returned by the picker in onActivityResult.
     */
    private String bid;


    @Override
    public int getLayoutId() {
        return R.layout.activity_repository;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        iv_back.setImageResource(R.mipmap.backwhite);

    }


    @Override
    public void loadData() {
        // setAdapter happens in the response callback, so the layout manager set below is already
        // in place when the adapter arrives and the strip lays out horizontally.
        getRepositoryType();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        idRecyclerview.setLayoutManager(linearLayoutManager);

    }

    /**
     * rid is updated on each strip tap with the tapped category's id.
     */
    private String rid, name;

    /**
     * Requests the category list and handles three outcomes: success with data shows the first
     * category, a non-200 code shows a toast, and transport errors map to a string resource in
     * onError.
     */
    private void getRepositoryType() {
        new RxHttp<BaseResult<BaseBean<Specialequipment>>>()
                .send(ApiManager.getService().getRepositoryType(),
                        new Response<BaseResult<BaseBean<Specialequipment>>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<BaseBean<Specialequipment>> baseResult) {
                                super.onNext(baseResult);
                                // Only code 200 counts as success; any other code shows the
                                // server's desc and leaves the strip and fragment as they were.
                                if (baseResult.code == 200) {
                                    data = baseResult.data.getList();
                                    // A null or empty list shows nothing and leaves
                                    // repositoryFragment null, so onResume then has no fragment to
                                    // refresh.
                                    if (data != null && data.size() > 0) {
                                        // Example: for categories [A, B, C] the fragment starts
                                        // with A's rid, before the user has tapped anything.
                                        repositoryFragment = RepositoryFragment.newInstance(data.get(0).getRid());
                                        getSupportFragmentManager().beginTransaction()
                                                .replace(R.id.fl_container, repositoryFragment)
                                                .commit();
                                        mAdapter = new GalleryResAdapter(RepositoryActivity.this, data);
                                        idRecyclerview.setAdapter(mAdapter);
                                        mAdapter.setOnItemClickListener(new OnItemClickListener() {
                                            @Override
                                            public void OnItemClick(View view, int position) {
                                                // position comes from the adapter built on this same
                                                // list, so data.get(position) is the tapped
                                                // category.
                                                if (data != null && data.size() > 0) {
                                                    Specialequipment specialequipment = data.get(position);
                                                    rid = specialequipment.getRid();
                                                    // The tapped index goes to the adapter before the
                                                    // fragment for that category replaces the current
                                                    // one in fl_container.
                                                    mAdapter.setPosition(position);
                                                    repositoryFragment = RepositoryFragment.newInstance(data.get(position).getRid());
                                                    getSupportFragmentManager().beginTransaction()
                                                            .replace(R.id.fl_container, repositoryFragment)
                                                            .commit();
                                                }

                                            }
                                        });
                                    }
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), baseResult.desc);
                                }
                            }

                            // Dismisses the loading indicator first, then maps the exception type
                            // to a message. ConnectException and UnknownHostException give
                            // network_error, SocketTimeoutException gives network_timeout, and
                            // HttpException gives host_error. Any other type shows nothing.
                            // Exceptions thrown while building or showing the message are caught
                            // and dropped.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LoadingUtils.dismiss();
                                try {
                                    String res;
                                    if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                        res = mActivity.getResources().getString(R.string.network_error);
                                        if (isCreate) {
                                            showError(res);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, res);
                                        }
                                    } else if (e instanceof SocketTimeoutException) {
                                        //接口请求超时
                                        res = mActivity.getResources().getString(R.string.network_timeout);
                                        if (isCreate) {
                                            showError(res);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, res);
                                        }
                                    } else if (e instanceof HttpException) {
                                        //主机响应发生异常
                                        res = mActivity.getResources().getString(R.string.host_error);
                                        if (isCreate) {
                                            showError(res);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, res);
                                        }
                                    }
                                } catch (Exception e1) {
                                }
                            }

                        });

    }


    @Override
    protected int getTitleId() {
        return -1;
    }


    @Override
    public void initListener() {


    }

    /**
     * Back finishes the screen. Add opens EquipmentSelectionActivity for a result under request
     * code 100, which onActivityResult matches. Search opens HomeSearchActivity. Any other id
     * falls through to default.
     */
    @OnClick({R.id.iv_back, R.id.iv_add, R.id.iv_more_knowledge, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                intent = new Intent(this, EquipmentSelectionActivity.class);
                intent.putExtra("type", "3");
                // Request code 100 must match the case in onActivityResult, or the picked category
                // is never shown.
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_search:
                intent = new Intent(this, HomeSearchActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * The fragment currently in fl_container; it stays null until the first successful category
     * response or picker result.
     */
    private RepositoryFragment repositoryFragment;
    /**
     * Last index returned by the picker; 0 when the result carries no "position" extra.
     */
    private int position;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the current fragment in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Here data is the result Intent parameter, which shadows the category list
                    // field of the same name.
                    position = data.getIntExtra("position", 0);
                    // mAdapter is null if the category request has not yet succeeded; the fragment
                    // is still replaced below in that case.
                    if (mAdapter != null) {
                        mAdapter.setPosition(position);
                    }
                    Specialequipment info = (Specialequipment) data.getSerializableExtra("data");
                    bid = info.getRid();
                    repositoryFragment = RepositoryFragment.newInstance(info.getRid());
                    // commitAllowingStateLoss is used because onActivityResult can run before the
                    // activity is resumed, when a plain commit may throw IllegalStateException
                    // after state has been saved.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, repositoryFragment).commitAllowingStateLoss();

                    break;
            }


        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes whichever fragment is current each time the screen returns to the foreground.
        // repositoryFragment is null until the first category response or picker result.
        if (repositoryFragment != null) {
            repositoryFragment.onRefresh();
        }
    }


}
