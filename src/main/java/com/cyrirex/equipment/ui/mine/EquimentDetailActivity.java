/*
 * Shows one equipment record passed in through the launching intent. loadData pulls a
 * MyEquimentBean from the "content" extra and fills the name, type, image and content views, which
 * the binder must already have set. The edit menu item hands the same bean to AddEquimentActivity
 * in MODIFY mode and closes this screen.
 */
package com.cyrirex.equipment.ui.mine;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.mine.MyEquimentBean;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;

public class EquimentDetailActivity extends BaseActivity {

    @Bind(R.id.equiment_name)
    TextView equimentName;
    @Bind(R.id.equiment_type)
    TextView equimentType;
    @Bind(R.id.equiment_image)
    ImageView equimentImage;
    @Bind(R.id.equiment_content)
    TextView equimentContent;
    private MyEquimentBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_equiment_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("设备详情");
    }

    @Override
    public void loadData() {
        // The intent must carry the bean under "content": getSerializableExtra returns null
        // otherwise, and the first getter call below then throws. The name view takes getEname2
        // and the type view takes getEname1.
        bean = (MyEquimentBean) getIntent().getSerializableExtra("content");
        equimentName.setText(bean.getEname2());
        equimentType.setText(bean.getEname1());
        GlobalParams.loadPic(bean.getImg_url(), equimentImage);
        equimentContent.setText(bean.getContent());
    }

    @Override
    public void initListener() {

    }



    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_commit is handled here and reported with true. Calling finish removes this
        // screen, so going back from the edit screen does not return to it.
        if (item.getItemId() == R.id.action_commit) {
            AddEquimentActivity.launch(this, AddEquimentActivity.MODIFY, bean);
            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
