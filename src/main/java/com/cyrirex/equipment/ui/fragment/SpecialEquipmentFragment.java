/*
 * Shows a pull-to-refresh list of special-equipment types fetched from the server, and opens a
 * detail screen when an item is tapped. loadData styles the list, stamps the last-updated label
 * and starts a pull-down refresh. The refresh listener waits 1500 ms, then getEquimentTypeData
 * requests the types with "0" and, on code 200, replaces the list and adapter; otherwise it toasts
 * the server's desc. Failures end the refresh state and map network exceptions to messages. A
 * Push(false) event, which SecondFragment posts, starts another refresh.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.SpecialEquipmentAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.bean.eventbus.Push;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.ui.inquiry.SecondaryEquimentActivity;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class SpecialEquipmentFragment extends BaseFragment {
    @Bind(R.id.lv_repository)
    PullToRefreshListView lv_repository;
    private List<Specialequipment> data = new ArrayList<>();
    private SpecialEquipmentAdapter equipmentAdapter;
    private Intent intent;
    /**
     * Chooses how onError reports a recognised network failure: showError while true, a toast
     * otherwise.
     */
    private boolean isCreate = true;

    @Override
    public int setLayout() {
        return R.layout.fragment_special_equipment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        lv_repository.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        lv_repository.setDividercolor(R.color.bg_color);
        lv_repository.setMyDividerHeight(18);
        // The "hh" pattern gives 12-hour hours with no AM/PM marker, so 14:05:00 is shown as
        // 02:05:00.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = format.format(curDate);
        lv_repository.setLastUpdatedLabel(str);
        // The first load is not a direct fetch; it starts a pull-down refresh, which reaches
        // onPullDownToRefresh set in initListener and from there getEquimentTypeData.
        lv_repository.doPullRefreshing(true, 500);
        lv_repository.setPullLoadEnabled(false);
    }


    private void getEquimentTypeData() {
        new RxHttp<BaseResult<BaseBean<Specialequipment>>>().send(ApiManager.getService().getEquimentType("0"),
                new Response<BaseResult<BaseBean<Specialequipment>>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<BaseBean<Specialequipment>> response) {
                        super.onNext(response);
                        loadingComplete();
                        closeonPullUpRefreshComplete();
                        // Any code other than 200 keeps the current list and adapter and only
                        // toasts the response's desc.
                        if (response.code == 200) {
                            // Each successful response replaces data with the server list and
                            // builds a new adapter, so the list shows exactly the latest result
                            // rather than appending to it.
                            data = response.data.getList();
                            equipmentAdapter = new SpecialEquipmentAdapter(getActivity(), data, "levelone");
                            lv_repository.getRefreshableView().setAdapter(equipmentAdapter);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), response.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingUtils.dismiss();
                        loadingComplete();
                        // lv_repository is null once the view is unbound.
                        if (lv_repository != null) closeonPullUpRefreshComplete();
                        // ConnectException and UnknownHostException both give network_error,
                        // SocketTimeoutException gives network_timeout and HttpException gives
                        // host_error. Any other error type leaves msg null and reports nothing,
                        // and an exception thrown while reporting ends in the empty catch.
                        try {
                            String msg = null;
                            if (e instanceof ConnectException) {
                                msg = mActivity.getResources().getString(R.string.network_error);
                                if (isCreate){
                                    showError(msg);
                                }else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity,msg);
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                msg = mActivity.getResources().getString(R.string.network_timeout);
                                if (isCreate){
                                    showError(msg);
                                }else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity,msg);
                                }
                            } else if (e instanceof UnknownHostException) {
                                msg = mActivity.getResources().getString(R.string.network_error);
                                if (isCreate){
                                    showError(msg);
                                }else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity,msg);
                                }
                            } else if (e instanceof HttpException) {
                                msg = mActivity.getResources().getString(R.string.host_error);
                                if (isCreate){
                                    showError(msg);
                                }else {
                                    ToastCommom.createToastConfig().ToastShow(mActivity,msg);
                                }
                            }
                        } catch (Exception e1) {
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any running refresh animation when the fragment pauses; the null check covers a
        // pause after the views were unbound.
        if (lv_repository != null) {
            closeonPullUpRefreshComplete();
        }
    }

    /**
     * Ends the refresh state in both pull directions; it dereferences lv_repository, so the
     * onError and onPause callers check for null first.
     */
    private void closeonPullUpRefreshComplete() {
        //　刷新完了
        lv_repository.onPullDownRefreshComplete();
        lv_repository.onPullUpRefreshComplete();
    }

    @Override
    public void initListener() {
        lv_repository.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The fetch runs 1500 ms after the pull on the calling thread's looper, so the
                // refresh indicator stays visible at least that long before onNext or onError
                // closes it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getEquimentTypeData();
                    }
                }, 1500);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastCommom.createToastConfig().ToastShow(getActivity(), "加载更多数据");
                    }
                }, 500);
            }
        });

        lv_repository.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's Specialequipment comes from the list's adapter, and its name
                // and id go to the next screen as the "name" and "bid" extras.
                Specialequipment specialequipment = (Specialequipment) lv_repository.getRefreshableView().getItemAtPosition(position);
                intent = new Intent(getActivity(), SecondaryEquimentActivity.class);
                intent.putExtra("name", specialequipment.getName());
                intent.putExtra("bid", specialequipment.getId());
                startActivity(intent);
            }
        });

    }


    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Only Push with flag false triggers a refresh; Push(true), posted when SecondFragment
        // switches to the expert advice side, is ignored here.
        if (event instanceof Push) {
            boolean flag = ((Push) event).flag;
            if (!flag) {
                if (lv_repository != null) {
                    lv_repository.doPullRefreshing(true, 500);
                }
            }
        }
    }
}
