/*
 * Lets the user request a withdrawal of points. The available balance arrives as the "score"
 * intent extra and is shown in tvIntegral; onClick checks the typed amount against a floor of 100
 * and against that balance before sending a cash-apply request. A response code of 200 posts an
 * ApplyCash event and closes the screen, while any other code shows a popup. The options menu
 * opens the points bill list.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.eventbus.ApplyCash;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import org.greenrobot.eventbus.EventBus;

public class ApplyDrawActivity extends BaseActivity {

    @Bind(R.id.et_draw)
    EditText etDraw;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    private String score;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_draw;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("申请提现");

        // tvIntegral's text is the only copy of the balance on this screen; onClick parses it back
        // as a number.
        score = getIntent().getStringExtra("score");
        tvIntegral.setText(score);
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
        getMenuInflater().inflate(R.menu.menu_draw_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the bill-list item by starting IntegralBillActivity with type "2" and returning
        // true to consume it; every other item falls through to the base class.
        if (item.getItemId() == R.id.integral_list) {
            intent = new Intent(this, IntegralBillActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        String s = etDraw.getText().toString().trim();
        // A lone decimal point, which the number field lets through, is no amount either.
        if (TextUtils.isEmpty(s) || ".".equals(s)) {
            ToastCommom.createToastConfig().ToastShow(this, "请输入提现金额");
            return;
        }
        // Example: "99.5" is refused here with the minimum-amount toast, while "100" passes.
        if (Double.parseDouble(s)<100) {
            ToastCommom.createToastConfig().ToastShow(this,"提现积分不能小于100");
            return;
        }

        Double drawMoney = Double.parseDouble(s);
        Double canDraw = Double.parseDouble(tvIntegral.getText().toString().trim());

        // Example: with 250 shown, an amount of 300 is refused, while 250 or less goes on to the
        // request.
        if(drawMoney>canDraw){
            ToastCommom.createToastConfig().ToastShow(this,"余额不足");
            return;
        }

        // The amount is sent as the Double's string, so a typed "150" goes out as "150.0"; the
        // token is read from GlobalParams for this context.
        new RxHttp<BaseResult>().send(ApiManager.getService().cashApply(GlobalParams.getToken(this),""+drawMoney), new Response<BaseResult>(mActivity,true) {
            @Override
            public void onNext(BaseResult bean) {
                super.onNext(bean);
                // Only code 200 counts as success; it posts ApplyCash(true) for any EventBus
                // subscribers before this screen finishes.
                if (bean.code==200){
                    EventBus.getDefault().post(new ApplyCash(true));
                    finish();
                }else {
                    PopupUtils.showAttention(ApplyDrawActivity.this, R.mipmap.draw_no);
                }
            }
        });
    }

}
