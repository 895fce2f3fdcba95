/*
 * Two-step city picker that shows provinces first, then the chosen province's cities, and returns
 * the pick to the caller. loadData starts device location and the first fetch together; getCity
 * fills the shared mList, and setAdapter rebuilds the list view from it. The field bid drives
 * every step: while it is "0", a tap descends into that province, and otherwise a tap returns the
 * result with code 1001 and finishes. A tap on the located-city view returns that text instead.
 */
package com.cyrirex.equipment.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.utils.cityselete.CityAdapter;
import com.cyrirex.equipment.utils.cityselete.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择界面（先选省，再选市）
 */
public class CitySelect2Activity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_sava)
    TextView tv_sava;

    @Bind(R.id.lv_city)
    ListView lvCity;

    private CityAdapter adapter;

    @Bind(R.id.tv_city)
    TextView tv_city;


    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city2;
    }

    /**
     * "0" marks the province level; it is replaced by the tapped province's id, and nothing in
     * this class sets it back.
     */
    String bid = "0";
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("城市选择");
        tv_sava.setText("");
        // Kept disabled so taps on the located-city view do nothing until the location listener
        // enables it.
        tv_city.setEnabled(false);
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void loadData() {
        setCity();
        getCity();
    }


    private void getCity(){
        new RxHttp<BaseResult<BaseBean<CityBean>>>().send(ApiManager.getService().getCity(bid), new Response<BaseResult<BaseBean<CityBean>>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<BaseBean<CityBean>> bean) {
                super.onNext(bean);
                // On code 200 the list contents are replaced, not appended, so the city list fully
                // takes the place of the province list; any other code keeps the old list and
                // shows the server's desc.
                if (bean.code == 200) {
                    if (mList == null) {
                        mList = new ArrayList<>();
                    } else {
                        mList.clear();
                    }
                    mList.addAll(bean.data.getList());
                    setAdapter();

                } else {
                    ToastCommom.createToastConfig().ToastShow(CitySelect2Activity.this, bean.desc);
                }
            }
        });
    }

    private void setAdapter(){
        // The third CityAdapter argument is false at the province level and true once bid holds a
        // province id.
        if (bid.equals("0")){
            adapter = new CityAdapter(this, mList,false);
        }else {
            adapter = new CityAdapter(this, mList,true);
        }

        lvCity.setAdapter(adapter);

    }

    private List<CityBean> mList;


    private void setCity() {
        MyApp.addLocationResultListner(new MyApp.onLocationResultListener() {
            @Override
            public void onSuccess() {
                Log.e("----------", "定位成功");
                // On success the view shows MyApp.mCurAddress and becomes tappable; on failure it
                // shows a failure text and stays disabled.
                tv_city.setText(MyApp.mCurAddress);
                tv_city.setEnabled(true);
            }

            @Override
            public void onFail() {
                tv_city.setText("定位失败");
                tv_city.setEnabled(false);
            }
        });
        MyApp.startLocation();
    }





    @Override
    public void initListener() {
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping a province with id "12" stores its jgmc in province, sets bid
                // to "12" and fetches again, so the next tap takes the else branch.
                if (bid.equals("0")){
                    province=mList.get(position).jgmc;
                    bid = mList.get(position).id;
                    getCity();
                }else {
                    intent = new Intent();
                    // With province "A" and city "B", the caller receives city "A-B" plus the
                    // city's own id.
                    intent.putExtra("city", province+"-"+mList.get(position).jgmc);
                    intent.putExtra("id",mList.get(position).id);
                    setResult(1001, intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tv_city://定位到的城市
                intent = new Intent();
                intent.putExtra("city",tv_city.getText().toString());
                // Both extras carry the displayed located text.
                intent.putExtra("id",tv_city.getText().toString());
                setResult(1001,intent);
                finish();
                break;
        }
    }

    /**
     * Set on the province tap and prefixed to the city name in the returned result; it is empty
     * until then.
     */
    String province = "";

}
