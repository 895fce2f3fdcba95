/*
 * Collects free-text feedback and sends it to the server. The commit menu item reads the trimmed
 * text of edFeedback and refuses empty input with a prompt toast; otherwise it posts the text with
 * the stored token through RxHttp. A reply with code 200 shows a success toast and closes the
 * screen. Any other code shows the reply's desc and leaves the text in place for another try.
 */
package com.cyrirex.equipment.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.ToastCommom;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseActivity {
    @Bind(R.id.ed_feedback)
    EditText edFeedback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("意见反馈");
    }

    @Override
    public void loadData() {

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
        // menu_commit supplies the commit item that onOptionsItemSelected acts on.
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.commit) {
            // Trimming first means input made only of spaces or line breaks counts as empty and is
            // never sent.
            String content = edFeedback.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastCommom.createToastConfig().ToastShow(FeedBackActivity.this, "请输入您的意见内容...");
            } else {
                new RxHttp<BaseResult>().send(ApiManager.getService().feedback(GlobalParams.getToken(this), content),
                        new Response<BaseResult>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult bean) {
                                super.onNext(bean);
                                if (bean.code == 200) {
                                    ToastCommom.createToastConfig().ToastShow(FeedBackActivity.this, "提交成功");
                                    FeedBackActivity.this.finish();
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(FeedBackActivity.this, bean.desc);
                                }
                            }
                        });
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        // True is returned as soon as commit is handled, whether the text was empty or a request
        // is still in flight.
        return true;
    }
}
