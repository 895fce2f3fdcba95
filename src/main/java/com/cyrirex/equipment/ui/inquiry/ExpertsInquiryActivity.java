/*
 * Hosts an InquiryQuestionFragment for one category, with the title and "bid" taken from the
 * intent. The search bar opens the search screen in "inquiry" mode, and the menu icon opens the
 * main screen with pos 1. fl_backTop starts a posting flow that depends on the user's type and
 * profile state. When a post comes back with request code 100 and RESULT_OK, a success popup
 * appears and a new fragment for the same bid replaces the old one.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.fragment.InquiryQuestionFragment;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.ui.mine.MineDataActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;

public class ExpertsInquiryActivity extends BaseActivity {

    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.iv_fav)
    ImageView ivFav;
    private View views;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_search_name)
    TextView tvSearchName;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    private String bid;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    private String title;
    private String type;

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
        return R.layout.activity_experts_inquiry_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        title = getIntent().getStringExtra("title");
        tvAtissue.setText(title);
        bid = getIntent().getStringExtra("bid");
        // The fragment gets the "expertsInquiry" mode and the category bid. It replaces whatever
        // is in fl_container, so calling this again swaps in a new instance instead of stacking
        // one.
        InquiryQuestionFragment questionFragment = InquiryQuestionFragment.newInstance("expertsInquiry", bid);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, questionFragment).commit();
        // The icon bound as ivSearch shows the menu image on this screen.
        ivSearch.setImageResource(R.mipmap.menux);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_search, R.id.iv_search, R.id.fl_backTop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                type = "inquiry";
                intent = new Intent(this, ExpertsSerachActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.iv_search:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("pos", 1);
                startActivity(intent);
                break;
            case R.id.fl_backTop:
                // The checks run in order. User type "-2" goes to registration with argument 3. If
                // isComplete returns true, the user gets a toast and the profile screen. Only
                // otherwise does ReleaseProfileActivity open for a result.
                if (GlobalParams.getUserType(mActivity).equals("-2")) {
                    RegisterActivity.lanuch(mActivity, 3);
                } else if (GlobalParams.isComplete(this)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请完善资料");
                    MineDataActivity.launch(this, 1, null);
                } else {
                    intent = new Intent(this, ReleaseProfileActivity.class);
                    // Request code 100 links this launch to the matching case in onActivityResult.
                    startActivityForResult(intent, 100);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // The success layout is inflated without a parent and shown centered over this
                    // window, with iv_back passed as the anchor view.
                    views = LayoutInflater.from(this).inflate(R.layout.send_success, null, false);
                    PopupUtils.showViewAtCenter(this, views, getWindow(), iv_back);
                    // A new fragment replaces the old one, so the question list is loaded again
                    // from scratch.
                    InquiryQuestionFragment questionFragment = InquiryQuestionFragment.newInstance("expertsInquiry", bid);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, questionFragment).commit();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
