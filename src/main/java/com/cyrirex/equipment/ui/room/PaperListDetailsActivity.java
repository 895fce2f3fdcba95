/*
 * Shows an exam paper's description and starts the exam. lanuch passes the paper id and
 * description through the Intent, and initView shows the description, or a placeholder when it is
 * empty, and keeps the id. The tv_start click forwards that id to ExaminationActivity.
 */
package com.cyrirex.equipment.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;

/**
 * 考卷详情：显示考卷简介，点“开始考试”进入 ExaminationActivity
 */
public class PaperListDetailsActivity extends BaseActivity {

    public static final String CONTENT = "content";

    /**
     * 跳转到考卷详情
     *
     * @param id      考卷 pid
     * @param content 考卷简介，可为空
     */
    public static void lanuch(Activity from, String id, String content) {
        Intent intent = new Intent(from, PaperListDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(CONTENT, content);
        from.startActivity(intent);
    }

    /**
     * Package-visible rather than private because PaperListDetailsActivity$$ViewBinder assigns it
     * directly.
     */
    @Bind(R.id.tv_content)
    TextView tvContent;
    /**
     * Paper id from the launching Intent. It stays null if the launcher omitted it and is passed
     * on unchanged.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("考卷详情");
        id = getIntent().getStringExtra("id");
        String content = getIntent().getStringExtra(CONTENT);
        tvContent.setText(TextUtils.isEmpty(content) ? "暂无考卷简介" : content);
    }

    @Override
    public void loadData() {
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.tv_start)
    public void onClick() {
        // intent is not declared in this class, so it is a field inherited from BaseActivity,
        // reused here for the next screen.
        intent = new Intent(this, ExaminationActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
