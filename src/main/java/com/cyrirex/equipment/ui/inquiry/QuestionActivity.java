/*
 * Hosts one InquiryQuestionFragment that shows a user's questions, either the ones the user posted
 * or the ones the user answered, as chosen by the "flag" and "uid" intent extras. loadData sets
 * the matching title and places the fragment in fl_container. The back icon closes the screen.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.fragment.InquiryQuestionFragment;

public class QuestionActivity extends BaseActivity {
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    //flag 标识列表类型：issue 为发布的问题，否则为参与回答的问题
    private String flag;
    private String uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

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
    public void loadData() {
        flag = getIntent().getStringExtra("flag");
        uid = getIntent().getStringExtra("uid");
        ivSearch.setVisibility(View.GONE);
        // Only "issue" gives the posted-questions title, and any other flag gives the
        // answered-questions title. The same flag and uid are handed to the fragment unchanged.
        if (flag.equals("issue")) {
            tvAtissue.setText("TA 发布的问题");
        } else {
            tvAtissue.setText("TA 参与回答的问题");
        }
        InquiryQuestionFragment questionFragment = InquiryQuestionFragment.newInstance(flag, uid);
        // replace removes any fragment already in fl_container, so calling loadData again still
        // leaves a single fragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, questionFragment).commit();

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
