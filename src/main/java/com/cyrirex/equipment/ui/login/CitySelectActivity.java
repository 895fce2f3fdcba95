/*
 * Indexed city picker over a fixed list of names. loadData adds a footer, links the side bar to
 * the list and its popup text view, fills a ContactAdapter and starts device location. The adapter
 * calls back selete with the chosen name, which returns it under "city" with result code 1001 and
 * finishes. Location only updates the header text; no city list is fetched from a server here.
 */
package com.cyrirex.equipment.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.cityselete.ContactAdapter;
import com.cyrirex.equipment.utils.cityselete.SideBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择界面
 */
public class CitySelectActivity extends BaseActivity implements ContactAdapter.OnSelectCityListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_sava)
    TextView tv_sava;

    @Bind(R.id.lv_city)
    ListView lvCity;

    private ContactAdapter adapter;

    @Bind(R.id.tv_city)
    TextView tv_city;


    //自定义右边索引排序
    @Bind(R.id.colleague_tv_dialog)
    TextView tvdialog;
    @Bind(R.id.colleague_sideBar)
    SideBarView sideBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("城市选择");
        tv_sava.setText("");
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
        // The footer is added before setAdapter, which ListView on older Android versions
        // requires.
        View fotterView = View.inflate(this, R.layout.fragment_colleague_item_footer, null);
        lvCity.addFooterView(fotterView);

        // The side bar receives the popup text view it shows and the list it scrolls.
        sideBar.setTextView(tvdialog);
        sideBar.setListView(lvCity);

        // This activity is passed as the OnSelectCityListener, so taps on list entries come back
        // through selete.
        adapter = new ContactAdapter(this, initLeft(),this);
        lvCity.setAdapter(adapter);
        setCity();
    }

    private void setCity() {
        MyApp.addLocationResultListner(new MyApp.onLocationResultListener() {
            @Override
            public void onSuccess() {
                Log.e("----------", "定位成功");
                tv_city.setText(MyApp.mCurAddress);
            }

            @Override
            public void onFail() {
                // Failure only logs, so tv_city keeps its layout text.
                Log.e("----------", "定位失败");
            }
        });
        MyApp.startLocation();
    }

    List<String> list;

    /**
     * Rebuilds the list field on every call and returns the same object handed to the adapter: 26
     * fixed names in the order they are added.
     */
    private List<String> initLeft() {
        list = new ArrayList<>();
        list.add("安阳");
        list.add("澳门");
        list.add("安康");
        list.add("安顺");
        list.add("安庆");
        list.add("安吉");
        list.add("阿里");
        list.add("鞍山");
        list.add("斌州");
        list.add("郑州");
        list.add("洛阳");
        list.add("焦作市");
        list.add("合肥");
        list.add("芜湖");
        list.add("马鞍山");
        list.add("兰州");
        list.add("陇南");
        list.add("六盘水");
        list.add("海口市");
        list.add("哈尔滨");
        list.add("武汉市");
        list.add("荆门市");
        list.add("襄阳");
        list.add("丹江");
        list.add("长沙");
        list.add("长春");
        return list;
    }



    @Override
    public void initListener() {
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
        }
    }

    @Override
    public void selete(String city) {
        // Unlike the two-step picker, only "city" is set, with no "id" extra.
        intent = new Intent();
        intent.putExtra("city", city);
        setResult(1001, intent);
        finish();
    }
}
