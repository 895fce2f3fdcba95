/*
 * Lists either the users who follow a given user or the users that user follows, chosen by the
 * "flag" and "uid" intent extras. loadData sets the title and calls getData, which picks the
 * matching API request, sends it and, on code 200, fills the list view through a FansAdapter.
 * Other codes and empty lists show a toast, and connection, timeout and HTTP failures show a
 * message. Tapping a row opens an expert detail screen or a person screen for that row's user id.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.FansAdapter;
import com.cyrirex.equipment.bean.mine.AttentionUserBean;
import com.cyrirex.equipment.bean.mine.FansBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

public class FansActivity extends BaseActivity {
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.iv_fav)
    ImageView ivFav;
    @Bind(R.id.iv_search)
    ImageView ivSearch;

    @Bind(R.id.lv_repository)
    ListView lv_repository;
    /**
     * This field is replaced by the list from the response, which may be null, so it is checked
     * before use.
     */
    private List<AttentionUserBean> data = new ArrayList<>();
    private String flag;
    private String uid;
    /**
     * In onError, isCreate decides whether the failure goes to showError or to a toast.
     */
    private boolean isCreate = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        flag = getIntent().getStringExtra("flag");
        uid = getIntent().getStringExtra("uid");
        ivSearch.setVisibility(View.GONE);
        // "fans" selects the follower list and its title; any other flag selects the followed
        // list.
        if (flag.equals("fans")) {
            tvAtissue.setText("粉丝");
        } else {
            tvAtissue.setText("关注");
        }
        getData();

    }

    private void getData() {
        Observable<BaseResult<FansBean>> request = null;
        // Both requests carry the stored token and the uid from the intent. Only the endpoint
        // differs, and it must match the getter used in onNext.
        if (flag.equals("fans")) {
            request = ApiManager.getService().getfans(GlobalParams.getToken(this), uid);
        } else {
            request = ApiManager.getService().getuserfollow(GlobalParams.getToken(this), uid);
        }
        new RxHttp<BaseResult<FansBean>>().send(request, new Response<BaseResult<FansBean>>(this.getApplicationContext(), true) {
            @Override
            public void onNext(BaseResult<FansBean> baseResult) {
                // The base Response handling runs first, then this method checks the result code.
                super.onNext(baseResult);
                if (baseResult.code == 200) {
                    if (flag.equals("fans")) {
                        // The list is taken from getFans or getFollow to match the request that
                        // flag chose in getData.
                        data = baseResult.data.getFans();
                    } else {
                        data = baseResult.data.getFollow();
                    }
                    // A null or empty list leaves the list view untouched and shows a no-data
                    // toast instead.
                    if (data != null && data.size() > 0) {
                        FansAdapter fansAdapter = new FansAdapter(FansActivity.this, data);
                        lv_repository.setAdapter(fansAdapter);
                    } else {
                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "暂无数据");
                    }
                } else {
                    // For a non-200 code, the server's desc text is shown as a toast.
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), baseResult.desc);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The loading indicator is dismissed before any message appears.
                LoadingUtils.dismiss();
                try {
                    // Failures map to messages as follows: ConnectException and
                    // UnknownHostException give network_error, SocketTimeoutException gives
                    // network_timeout, and HttpException gives host_error. Any other throwable
                    // gets no message here beyond what super.onError does.
                    if (e instanceof ConnectException
                            || e instanceof UnknownHostException) {
                        String network_error = mActivity.getResources().getString(
                                R.string.network_error);
                        if (isCreate) {
                            showError(network_error);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(mActivity,
                                    network_error);
                        }
                    } else if (e instanceof SocketTimeoutException) {
                        String network_timeout = mActivity.getResources().getString(
                                R.string.network_timeout);
                        if (isCreate) {
                            showError(network_timeout);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(mActivity,
                                    network_timeout);
                        }
                    } else if (e instanceof HttpException) {
                        String host_error = mActivity.getResources().getString(
                                R.string.host_error);
                        if (isCreate) {
                            showError(host_error);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(mActivity,
                                    host_error);
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public void initListener() {
        lv_repository.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item for the tapped row, which is an
                // AttentionUserBean.
                AttentionUserBean detectBean = (AttentionUserBean) lv_repository.getItemAtPosition(position);
                // Type "2" opens the expert detail screen without a type extra. Every other type
                // opens the person screen and passes the type along. Both screens receive the
                // row's fuid as "uid".
                if ("2".equals(detectBean.getType())) { //专家
                    intent = new Intent(mActivity, ExpertsDetailActivity.class);

                } else {
                    intent = new Intent(mActivity, ExpertsInquiryDPersonActivity.class);
                    intent.putExtra("type", detectBean.getType());
                }
                intent.putExtra("uid", detectBean.getFuid());
                startActivity(intent);
            }
        });
    }


    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * The back icon is the only bound click target, and it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
