/*
 * Shows a four-column grid of built-in avatar pictures with captions. loadData sets the grid
 * layout, fills two parallel lists and hands both to SystemImageAdapter, so position i in the
 * adapter pairs title i with image i.
 */
package com.cyrirex.equipment.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.SystemImageAdapter;
import com.cyrirex.equipment.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemImageActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Captions, index-aligned with imageData; both lists are created and filled only by getData.
     */
    private List<String> titleData;
    private List<Integer> imageData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_image;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("选择系统头像");
    }

    @Override
    public void loadData() {
        // Four cells per row, so the twelve entries form three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Must run before the adapter is built, because both lists stay null until getData creates
        // them.
        getData();
        recyclerView.setAdapter(new SystemImageAdapter(titleData, imageData, this));

    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {

    }

    /**
     * Rebuilds both lists from scratch with twelve entries each; adding to one list without the
     * other breaks the position pairing the adapter relies on.
     */
    private void getData() {
        titleData = new ArrayList<>();
        imageData = new ArrayList<>();
        titleData.add("可爱小工人");
        titleData.add("商务男生");
        titleData.add("商务女生");
        titleData.add("霸气大叔");
        titleData.add("西部牛仔");
        titleData.add("招财宝");
        titleData.add("时尚帅哥");
        titleData.add("个性美女");
        titleData.add("懵懂小萝莉");
        titleData.add("可爱小胖");
        titleData.add("美丽御姐");
        titleData.add("倔强女汉子");
        imageData.add(R.mipmap.sys1);
        imageData.add(R.mipmap.sys2);
        imageData.add(R.mipmap.sys3);
        imageData.add(R.mipmap.sys4);
        imageData.add(R.mipmap.sys5);
        imageData.add(R.mipmap.sys6);
        imageData.add(R.mipmap.sys7);
        imageData.add(R.mipmap.sys8);
        imageData.add(R.mipmap.sys9);
        imageData.add(R.mipmap.sys10);
        imageData.add(R.mipmap.sys11);
        imageData.add(R.mipmap.sys12);
    }
}
