/*
 * Lets the user pick equipment from a list fetched from the server: either one item, returned at
 * once, or several items up to a limit, returned on save. The "total" extra read in initView sets
 * both the mode and the limit, and loadData fills the list. The item listener keeps the two
 * selection lists in step, and onClick hands them back with result code 102.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.EquAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.Specialequipment;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.ToastCommom;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备(多选形式)
 */

public class EquipmentSelection2Activity extends BaseActivity {
    @Bind(R.id.listview)
    ListView lvRepository;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_sava)
    TextView tv_sava;
    @Bind(R.id.back)
    ImageView back;
    private EquAdapter adapter;
    List<Specialequipment> data = new ArrayList<>();
    /**
     * Most items that may be picked; 1 means single-pick mode, where a tap returns immediately.
     */
    private int total=1;

    private ArrayList<String> selectList = new ArrayList<>();//已选储存列表
    private ArrayList<String> selectid = new ArrayList<>();//已选id储存列表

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
        return R.layout.activity_select_equipment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a "total" extra the default 1 applies, giving the single-pick title and a blank
        // save label.
        total=getIntent().getIntExtra("total",1);
        if (total!=1){
            tv_sava.setText("保存");
            tv_title.setText("擅长领域");
        }else {
            tv_title.setText("关注设备");
            tv_sava.setText("");
        }
    }

    @Override
    public void loadData() {
        getEquipmentData();
    }
    private void getEquipmentData() {
        new RxHttp<BaseResult<BaseBean<Specialequipment>>>()
                .send(ApiManager.getService().getRepositoryType(),
                        new Response<BaseResult<BaseBean<Specialequipment>>>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult<BaseBean<Specialequipment>> response) {
                                super.onNext(response);
                                // Only code 200 fills the list; if the list is null or empty, no
                                // adapter is set and the list stays blank.
                                if (response.code == 200) {
                                    data = response.data.getList();
                                    if (data != null && data.size() > 0) {
                                        adapter = new EquAdapter(EquipmentSelection2Activity.this, data);
                                        lvRepository.setAdapter(adapter);
                                    }
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(),response.desc);
                                }
                            }
                        });
    }
    @Override
    public void initListener() {
        lvRepository.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Specialequipment data = (Specialequipment) lvRepository.getItemAtPosition(position);
                RadioButton  cb_select = (RadioButton)view.findViewById(R.id.cb_select);
                // The row's RadioButton holds the checked state; a checked row is unchecked and
                // its name and id are removed by value from both lists.
                if (cb_select.isChecked()) {
                    selectList.remove(data.name);
                    selectid.remove(data.rid);
                    cb_select.setChecked(false);
                } else if (total==1){
                    Intent intent = new Intent();
                    intent.putExtra("name", data.name);
                    intent.putExtra("id", data.rid);
                    // Single pick returns the tapped name and id with result code 102, the same
                    // code save uses.
                    setResult(102, intent);
                    finish();
                } else if (total == selectList.size()) {
                    ToastCommom.createToastConfig().ToastShow(EquipmentSelection2Activity.this, "最多选" + total + "个");
                } else {
                    // Name and id are appended together, so the same index in both lists refers to
                    // one row.
                    selectList.add(data.name);
                    selectid.add(data.rid);
                    cb_select.setChecked(true);
                }
            }
        });

    }

    @OnClick({R.id.back, R.id.tv_sava})
    public void onClick(View view) {
        // Back finishes without a result, so the caller gets RESULT_CANCELED; save returns both
        // lists even when they are empty.
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tv_sava:
                Intent callData = new Intent();
                callData.putExtra("EquipmentSelectActivity.callback", selectList);
                callData.putExtra("EquipmentSelectActivity.callbackid", selectid);
                setResult(102, callData);
                finish();
                break;
        }
    }
}
