/*
 * Runs a form screen where the user picks an equipment type, a generation type, a capacity and a
 * maintenance content in EquipmentActivity, types a quantity, and submits everything to the
 * server. Each picker is started for a result with a "type" code and its own request code, and
 * onActivityResult writes the returned name into the matching field. The grey "请选择" placeholder
 * marks a field that has not been chosen: initView sets it, onActivityResult restores it on
 * dependent fields, and onClick validation rejects it. When the server accepts the submission, a
 * centred popup is shown and the activity finishes two seconds later.
 */
package com.cyrirex.equipment.ui.yunwei;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;

public class MyEquipmentActivity extends BaseActivity {

    @Bind(R.id.tv_atissue)
    TextView tvAtissue;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.iv_fav)
    ImageView ivFav;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.tv_equipmenttype)
    TextView tvEquipmenttype;
    @Bind(R.id.ll_type)
    LinearLayout llType;
    @Bind(R.id.tv_equipmentcapacity)
    TextView tvEquipmentcapacity;
    @Bind(R.id.ll_capacity)
    LinearLayout llCapacity;
    @Bind(R.id.et_num)
    EditText etNum;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.ll_fdtype)
    LinearLayout ll_fdtype;
    @Bind(R.id.tv_fdtype)
    TextView tv_fdtype;


    /**
     * These strings are copied from the views at the top of every onClick, so addEquiment sends
     * whatever the screen showed at the moment the click happened.
     */
    private String equipmenttype;
    private String equipmentcapacity;
    private String name;
    private String num;
    private String content;
    private String fdtype;
    private TextView tv_cancle;
    /**
     * Holds the success popup layout inflated in onNext; tv_knowe is looked up inside it.
     */
    private View views;
    private TextView tv_content;
    private ImageView iv_logo;
    private TextView tv_knowe;
    private TextView tv_sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_equipment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvAtissue.setText("我的设备");
        ivSearch.setVisibility(View.INVISIBLE);
        tv_fdtype.setText("请选择");
        tv_fdtype.setTextColor(getResources().getColor(R.color.text_grey_color));

        tvEquipmenttype.setText("请选择");
        tvEquipmenttype.setTextColor(getResources().getColor(R.color.text_grey_color));
        tvEquipmentcapacity.setText("请选择");
        tvEquipmentcapacity.setTextColor(getResources().getColor(R.color.text_grey_color));
        tvContent.setText("请选择");
        tvContent.setTextColor(getResources().getColor(R.color.text_grey_color));
        tvCommit.setText("确定");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.ll_type, R.id.ll_capacity, R.id.ll_content, R.id.tv_commit, R.id.iv_back, R.id.ll_fdtype})
    public void onClick(View view) {
        // All inputs are read before the switch so that each branch, and the request built in
        // addEquiment, sees the current on-screen values.
        equipmenttype = tvEquipmenttype.getText().toString().trim();
        fdtype = tv_fdtype.getText().toString().trim();
        equipmentcapacity = tvEquipmentcapacity.getText().toString().trim();
        num = etNum.getText().toString().trim();
        content = tvContent.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_type:
                // Each picker branch pairs a "type" code with a request code that onActivityResult
                // matches on, for example type "1" with 100, "3" with 103, "5" with 105 and "4"
                // with 104.
                intent = new Intent(this, EquipmentActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_fdtype:
                intent = new Intent(this, EquipmentActivity.class);
                intent.putExtra("type", "3");
                startActivityForResult(intent, 103);
                break;
            case R.id.ll_capacity:
                intent = new Intent(this, EquipmentActivity.class);
                intent.putExtra("type", "5");
                // Passes the picked generation type, or null while it is still the placeholder.
                intent.putExtra("name", "请选择".equals(fdtype) ? null : fdtype);
                startActivityForResult(intent, 105);
                break;
            case R.id.ll_content:
                // Content cannot be picked until an equipment type is chosen, because the type is
                // passed to the picker as the "equipmenttype" extra.
                if ("请选择".equals(equipmenttype)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请先选择设备类型");
                } else {
                    intent = new Intent(this, EquipmentActivity.class);
                    intent.putExtra("type", "4");
                    intent.putExtra("equipmenttype", equipmenttype);
                    startActivityForResult(intent, 104);
                }
                break;
            case R.id.tv_commit:
                // The checks run in form order and the first failure only shows a toast, for
                // example: with a type chosen but the generation type still "请选择", the user sees
                // "请选择发电类型" and no request is sent. The quantity has no placeholder, so only an
                // empty value is rejected.
                if (TextUtils.isEmpty(equipmenttype) || "请选择".equals(equipmenttype)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请选择设备类型");
                } else if (TextUtils.isEmpty(fdtype) || "请选择".equals(fdtype)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请选择发电类型");
                } else if (TextUtils.isEmpty(equipmentcapacity) || "请选择".equals(equipmentcapacity)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请选择发电容量");
                } else if (TextUtils.isEmpty(num)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请输入设备的具体数量");
                } else if (TextUtils.isEmpty(content) || "请选择".equals(content)) {
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请选择维保内容");
                } else {
                    addEquiment();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * @desc 描述 添加我的设备
     */
    private void addEquiment() {
        // The user token is sent together with the five form values, in the order type, generation
        // type, capacity, content and quantity.
        String token = GlobalParams.getuser_token();
        new RxHttp<BaseResult>()
                .send(ApiManager.getService().addequipprotect(token, equipmenttype, fdtype, equipmentcapacity, content, num),
                        new Response<BaseResult>(mActivity, true) {
                            @Override
                            public void onNext(BaseResult result) {
                                // The base Response handling runs before the result code is
                                // checked.
                                super.onNext(result);
                                // Only code 200 counts as success; any other code shows the
                                // server's desc text in a toast and leaves the form as it is.
                                if (result.code == 200) {
                                    // 弹窗提示提交成功 ，不需要点击确定 2S结束
                                    views = LayoutInflater.from(MyEquipmentActivity.this).inflate(R.layout.send_equiment_success, null, false);
                                    tv_knowe = (TextView) views.findViewById(R.id.tv_knowe);
                                    // iv_back is passed as the view the centred popup is shown
                                    // against; tapping tv_knowe closes the popup early.
                                    final PopupWindow popupWindow = PopupUtils.showViewAtCenter(MyEquipmentActivity.this, views,
                                            MyEquipmentActivity.this.getWindow(), iv_back);
                                    tv_knowe.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (popupWindow != null) {
                                                popupWindow.dismiss();
                                            }
                                        }
                                    });
                                    // The delayed finish is posted whether or not the popup was
                                    // closed, so the screen always closes two seconds after a
                                    // successful submit.
                                    Handler handler = new Handler();
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    };
                                    //2秒后执行Runnable中的run方法
                                    handler.postDelayed(runnable, 2000);
                                } else {
                                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                                }
                            }
                        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK, so the field keeps its previous text.
        if (resultCode == RESULT_OK) {
            name = data.getStringExtra("name");
            switch (requestCode) {
                case 100:
                    tvEquipmenttype.setTextColor(Color.parseColor("#0761B0"));
                    // The last character of the returned equipment type is dropped before display,
                    // for example "abcd" shows as "abc". Content is reset because it was picked
                    // for the old type.
                    tvEquipmenttype.setText(name.substring(0, name.length() - 1));
                    //重置后面的数据
                    tvContent.setText("请选择");
                    tvContent.setTextColor(getResources().getColor(R.color.text_grey_color));
                    break;
                case 103:
                    tv_fdtype.setTextColor(Color.parseColor("#0761B0"));
                    // Capacity is reset because the capacity picker is started with the generation
                    // type as its "name" extra, so an earlier capacity may not match the new type.
                    tv_fdtype.setText(name);
                    //重置后面的数据
                    tvEquipmentcapacity.setText("请选择");
                    tvEquipmentcapacity.setTextColor(getResources().getColor(R.color.text_grey_color));
                    break;
                case 104:
                    tvContent.setTextColor(Color.parseColor("#0761B0"));
                    tvContent.setText(name);
                    break;
                // Capacity and content are leaf choices, so nothing else is reset when they
                // change.
                case 105:
                    tvEquipmentcapacity.setTextColor(Color.parseColor("#0761B0"));
                    tvEquipmentcapacity.setText(name);
                    break;
            }
        }
    }


    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

}
