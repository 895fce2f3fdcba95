/*
 * Shows the user's VIP status and the three paid plans (month, quarter, year) and starts payment
 * for a chosen plan. After the layout is bound, initView fills the header and keeps the type and
 * id extras; loadData fetches VIP info with the user token and setData paints the portrait, expiry
 * date, badge and per-plan titles and prices. The fetched result is kept in vipInfo so the buy
 * buttons can read the plan price, and the payment screen's result either jumps to a paper detail
 * screen or reloads the data.
 */
package com.cyrirex.equipment.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.RoundImageViewByXfermode;
import com.cyrirex.equipment.bean.VipInfoResult;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.inquiry.PayAnswerActivity;
import com.cyrirex.equipment.ui.mine.WebViewActivity;
import com.cyrirex.equipment.ui.room.PaperListDetailsActivity;
import com.cyrirex.equipment.utils.Constant;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;

public class OpenVipActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.iv_send)
    ImageView ivSend;
    @Bind(R.id.tv_look)
    TextView tv_look;
    @Bind(R.id.rf_logo)
    RoundImageViewByXfermode rfLogo;
    @Bind(R.id.iv_vipflag)
    ImageView ivVipflag;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_month)
    ImageView ivMonth;
    @Bind(R.id.ll_score)
    LinearLayout llScore;
    @Bind(R.id.ve)
    View ve;
    @Bind(R.id.iv_quarter)
    ImageView ivQuarter;
    @Bind(R.id.iv_year)
    ImageView ivYear;
    @Bind(R.id.ll_quarter)
    LinearLayout ll_quarter;
    @Bind(R.id.ll_year)
    LinearLayout ll_year;
    @Bind(R.id.ll_month)
    LinearLayout ll_month;
    @Bind(R.id.title_month)
    TextView titleMonth;
    @Bind(R.id.post_month)
    TextView postMonth;
    @Bind(R.id.title_quarter)
    TextView titleQuarter;
    @Bind(R.id.post_quarter)
    TextView postQuarter;
    @Bind(R.id.title_year)
    TextView titleYear;
    @Bind(R.id.post_year)
    TextView postYear;
    private View views;
    /**
     * Null until the first successful load; the buy buttons check it so that a tap before the data
     * arrives does nothing.
     */
    private VipInfoResult vipInfo;


    @Override
    protected int getTitleId() {
        // -1 here means no title resource is supplied to the base class; the header text is set by
        // hand in initView.
        return -1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    /**
     * Extras from the launching intent; type decides where the screen goes after a successful
     * payment, and id is passed on in that case.
     */
    String type, id;

    @Override
    public void initView(Bundle savedInstanceState) {
        tvAtissue.setText("开通VIP");
        tv_look.setVisibility(View.VISIBLE);
        tv_look.setText("查看特权");
        ivSend.setVisibility(View.GONE);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");


    }


    @Override
    public void loadData() {
        // Only a server code of 200 fills the screen; any other code shows the server's desc
        // message and leaves the views as they were.
        RxHttp<BaseResult<VipInfoResult>> rxHttpUtil = new RxHttp<>();
        rxHttpUtil.send(ApiManager.getService().getVipInfo(GlobalParams.getuser_token()),
                new Response<BaseResult<VipInfoResult>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<VipInfoResult> loginBean) {
                        super.onNext(loginBean);
                        if (loginBean.code == 200) {
                            setData(loginBean.data);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), loginBean.desc);
                        }
                    }
                });
    }

    /**
     * Expects the plan list to hold at least three entries, in the order month, quarter, year;
     * index 0, 1 and 2 fill the matching title and price views.
     */
    private void setData(VipInfoResult data) {

        vipInfo = data;
        // The VIP date is stored globally as well as shown, so other screens can read it.
        GlobalParams.savaVip(this, data.getDate());

        GlobalParams.loadPortraitPic(data.getThumb(), rfLogo);

        String entTime = "到期日期:";

        // The date is appended only when vip is "1"; otherwise the label is shown with nothing
        // after it.
        if ((data.getVip()).equals("1")) {
            entTime += MyTimeUtils.getnormalStrTime("" + (data == null ? 0 : data.getDate()));
        }
        tvName.setText(entTime);

        // vip_type "0" only sets the plain badge. "1", "2" and "3" each set their own badge and
        // also change that plan's buy button image, so the current plan's button looks different
        // from the other two. Any other value leaves both untouched.
        if ("0".equals((data.getVip_type()))) {
            ivVipflag.setImageResource(R.mipmap.vipu);
        } else if ("1".equals((data.getVip_type()))) {
            ivVipflag.setImageResource(R.mipmap.monthx);
            ivMonth.setImageResource(R.mipmap.goonx);
        } else if ("2".equals((data.getVip_type()))) {
            ivVipflag.setImageResource(R.mipmap.quarterx);
            ivQuarter.setImageResource(R.mipmap.goonx);
        } else if ("3".equals((data.getVip_type()))) {
            ivVipflag.setImageResource(R.mipmap.yearx);
            ivYear.setImageResource(R.mipmap.goonx);
        }
        titleMonth.setText((data.getList().get(0).getTitle()));
        titleQuarter.setText((data.getList().get(1).getTitle()));
        titleYear.setText((data.getList().get(2).getTitle()));

        postMonth.setText((data.getList().get(0).getPostage()));
        postQuarter.setText((data.getList().get(1).getPostage()));
        postYear.setText((data.getList().get(2).getPostage()));


    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_month, R.id.iv_month, R.id.ll_quarter, R.id.iv_quarter, R.id.ll_year, R.id.iv_year, R.id.tv_look, R.id.iv_back})
    public void onClick(View view) {
        // Rows and the privileges link open a web page; the three buy buttons start payment; the
        // back arrow closes the screen.
        switch (view.getId()) {
            case R.id.ll_month:
                WebViewActivity.launch(this, "查看特权", Constant.vip1);
                break;

            case R.id.iv_month:
                // Each buy button sends the price of its list entry and a paytime of 1, 2 or 3 for
                // month, quarter or year, e.g. the quarter button sends entry 1's postage with
                // paytime 2.
                if (vipInfo != null) {

                    intent = new Intent(this, PayAnswerActivity.class);
                    intent.putExtra("type", "vip");
                    intent.putExtra("postage", vipInfo.getList().get(0).getPostage());
                    intent.putExtra("paytime", 1);
                    // Request code 102 is what onActivityResult matches to detect the return from
                    // payment.
                    startActivityForResult(intent, 102);
                }

                break;
            case R.id.ll_quarter:
                WebViewActivity.launch(this, "查看特权", Constant.vip2);
                break;

            case R.id.iv_quarter:
                if (vipInfo != null) {
                    intent = new Intent(this, PayAnswerActivity.class);
                    intent.putExtra("type", "vip");
                    intent.putExtra("postage", vipInfo.getList().get(1).getPostage());
                    intent.putExtra("paytime", 2);
                    startActivityForResult(intent, 102);
                }

                break;
            case R.id.ll_year:
                WebViewActivity.launch(this, "查看特权", Constant.vip3);
                break;

            case R.id.iv_year:
                if (vipInfo != null) {
                    intent = new Intent(this, PayAnswerActivity.class);
                    intent.putExtra("type", "vip");
                    intent.putExtra("postage", vipInfo.getList().get(2).getPostage());
                    intent.putExtra("paytime", 3);
                    startActivityForResult(intent, 102);
                }

                break;
            case R.id.tv_look:
                WebViewActivity.launch(this, "查看特权", Constant.vip);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 with result 103 is acted on; cancelled or other results change nothing.
        switch (requestCode) {
            case 102:
                if (resultCode == 103) {
                    // When the screen was opened with type "paper", a finished payment opens that
                    // paper's detail screen with the saved id and closes this one. Any other type,
                    // including null, reloads VIP info so the badge, expiry date and buttons show
                    // the new plan.
                    if ("paper".equals(type)) {
                        PaperListDetailsActivity.lanuch(this, id, "");
                        finish();
                    } else {
                        loadData();
                    }
                }
                break;
        }


    }
}
