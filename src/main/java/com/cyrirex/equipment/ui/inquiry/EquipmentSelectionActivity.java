/*
 * Shows a server-fetched equipment list and returns the tapped row to the caller with RESULT_OK.
 * The "type" extra passed through launch decides the flow. "0" shows top-level categories and,
 * after a tap, reloads the children of that row, so that a second tap returns one; "1" returns on
 * the first tap; "2" only sets a title and loads nothing; any other value loads repository types
 * instead. Both loaders replace the shared data list and adapter, and both handle errors the same
 * way, with a full error view or a toast depending on isCreate.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.EquipmentSelectionAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.LoadingUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 设备列表
 */

public class EquipmentSelectionActivity extends BaseActivity {
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.iv_fav)
    ImageView ivFav;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.lv_repository)
    ListView lvRepository;
    private EquipmentSelectionAdapter adapter;
    List<Specialequipment> data = new ArrayList<>();
    /**
     * Mode string read in loadData and changed by the item listener from "0" to "1" once a
     * top-level row is picked; each new adapter also receives it.
     */
    private String type;
    /**
     * Picks showError over a toast for network errors; nothing in this file sets it to false.
     */
    private boolean isCreate = true;
    /**
     * Sent as the parent id to getEquimentType, and replaced by the tapped row's id when a
     * top-level row is picked.
     */
    private String bid = "0";//上级id(0顶级目录)
    /**
     * Name of the picked top-level row, returned next to the final choice; it stays null when the
     * flow starts at type "1".
     */
    private String name;

    /**
     * Starts the picker for a result under request code 100, so the caller's onActivityResult must
     * check for 100 and RESULT_OK.
     */
    public static void launch(Activity from, String type) {
        Intent intent = new Intent(from, EquipmentSelectionActivity.class);
        intent.putExtra("type", type);
        from.startActivityForResult(intent,100);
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
    public int getLayoutId() {
        return R.layout.activity_equipment_selection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvSend.setVisibility(View.GONE);
        ivSearch.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadData() {
        // The caller must supply a "type" extra, since equals is called on it directly; launch
        // always puts one.
        type = this.getIntent().getStringExtra("type");
        tvAtissue.setText("设备选择");
        // Types "0" and "1" make the same request, both starting from bid "0"; they differ only in
        // what a tap does.
        if (type.equals("0")) {
            getEquipmentData();
        } else if (type.equals("1")) {
            getEquipmentData();
        } else if (type.equals("2")) {
            // Type "2" only changes the title and makes no request, so no adapter is set here.
            tvAtissue.setText("选择维保内容");
        } else {
            tvAtissue.setText("添加设备");
            getRepositoryType();
        }
    }

    /**
     * Loads repository types into a new adapter on success; unlike getEquipmentData, it does not
     * clear the old list first, and on a non-200 code it only shows the server's desc.
     */
    private void getRepositoryType() {
        new RxHttp<BaseResult<BaseBean<Specialequipment>>>()
                .send(ApiManager.getService().getRepositoryType(),
                        new Response<BaseResult<BaseBean<Specialequipment>>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<BaseBean<Specialequipment>> response) {
                                super.onNext(response);
                                if (response.code == 200) {
                                    data = response.data.getList();
                                    if (data != null && data.size() > 0) {
                                        adapter = new EquipmentSelectionAdapter(EquipmentSelectionActivity.this, data, type);
                                        lvRepository.setAdapter(adapter);
                                    }
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),response.desc);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After the base handling and dismissing the loading view,
                                // connection, unknown-host, timeout and HTTP errors each map to
                                // their own string resource; any other error shows no message, and
                                // any exception raised while showing one is swallowed.
                                super.onError(e);
                                LoadingUtils.dismiss();
                                try {
                                    String msg;
                                    if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                        msg = mActivity.getResources().getString(R.string.network_error);
                                        if (isCreate) {
                                            showError(msg);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, msg);
                                        }
                                    } else if (e instanceof SocketTimeoutException) {
                                        msg = mActivity.getResources().getString(R.string.network_timeout);
                                        if (isCreate) {
                                            showError(msg);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, msg);
                                        }
                                    } else if (e instanceof HttpException) {
                                        msg = mActivity.getResources().getString(R.string.host_error);
                                        if (isCreate) {
                                            showError(msg);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, msg);
                                        }
                                    }
                                } catch (Exception exs) {
                                }
                            }
                        });
    }

    private void getEquipmentData() {
        new RxHttp<BaseResult<BaseBean<Specialequipment>>>()
                .send(ApiManager.getService().getEquimentType(bid),
                        new Response<BaseResult<BaseBean<Specialequipment>>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<BaseBean<Specialequipment>> response) {
                                super.onNext(response);
                                if (response.code == 200) {
                                    // The current list is emptied before the reference is
                                    // replaced. If the new list is null or empty, no new adapter
                                    // is set, and the shown adapter is told its list is now empty.
                                    data.clear();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Replaces the reference with the newly fetched list, so the
                                    // next clear acts on that list.
                                    data = response.data.getList();
                                    if (data != null && data.size() > 0) {
                                        // A fresh adapter is built for each successful page and
                                        // gets the current type, which is "1" after a top-level
                                        // pick.
                                        adapter = new EquipmentSelectionAdapter(EquipmentSelectionActivity.this, data, type);
                                        lvRepository.setAdapter(adapter);
                                    }
                                } else {
                                    // A non-200 reply empties the list currently shown and then
                                    // shows the server's desc.
                                    data.clear();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),response.desc);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LoadingUtils.dismiss();
                                try {
                                    String msg;
                                    if (e instanceof ConnectException || e instanceof UnknownHostException) {
                                        msg = mActivity.getResources().getString(R.string.network_error);
                                        if (isCreate) {
                                            showError(msg);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, msg);
                                        }
                                    } else if (e instanceof SocketTimeoutException) {
                                        msg = mActivity.getResources().getString(R.string.network_timeout);
                                        if (isCreate) {
                                            showError(msg);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, msg);
                                        }
                                    } else if (e instanceof HttpException) {
                                        msg = mActivity.getResources().getString(R.string.host_error);
                                        if (isCreate) {
                                            showError(msg);
                                        } else {
                                            ToastCommom.createToastConfig().ToastShow(mActivity, msg);
                                        }
                                    }
                                } catch (Exception exs) {
                                }
                            }
                        });
    }

    @Override
    public void initListener() {
        lvRepository.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter gets the tapped position before the row is read and the action
                // chosen.
                adapter.setPosition(position);
                Specialequipment data = (Specialequipment) lvRepository.getItemAtPosition(position);
                // Example: launched with "0", tapping row A sets type to "1", bid to A's id and
                // name to A's name, then reloads; tapping child B next returns B as data and A's
                // name as name.
                if (type.equals("0")) {
                    type = "1";
                    bid = data.getId();
                    name = data.getName();
                    getEquipmentData();
                } else if (type.equals("3")) {
                    Intent  intent =new Intent();
                    intent.putExtra("data",data);
                    intent.putExtra("position",position);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                } else {
                    // Every type other than "0" and "3" returns the row and the stored parent
                    // name, which is null unless a top-level row was picked first.
                    Intent  intent =new Intent();
                    intent.putExtra("data",data);
                    intent.putExtra("name",name);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Back finishes without setResult, so the caller receives RESULT_CANCELED and no data.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
