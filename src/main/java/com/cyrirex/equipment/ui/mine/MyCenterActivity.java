/*
 * Builds the profile hub. getInfo fills the counts, name, role, points and VIP badge, and
 * getEquipments fills the user's device list shown through MineEquimentAdapter, which calls back
 * into delete and itemClick. Both requests start from loadData and run independently, and each
 * shows the server's desc on a non-200 code. The info from the last successful load is kept in a
 * field and handed to MineDataActivity and RoleMessageActivity, and score() feeds
 * ApplyDrawActivity. Event bus messages reload the info or the devices, or close the screen on
 * logout.
 */
package com.cyrirex.equipment.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.MineEquimentAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.eventbus.ApplyCash;
import com.cyrirex.equipment.bean.eventbus.LoginOut;
import com.cyrirex.equipment.bean.eventbus.RefreshMineEquiment;
import com.cyrirex.equipment.bean.mine.MyEquimentBean;
import com.cyrirex.equipment.bean.mine.MyInfoBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.home.OpenVipActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.ToastCommom;
import com.cyrirex.equipment.widget.CircleImageView;
import com.cyrirex.equipment.widget.ScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心：我的信息（app/my/my_info）、各个“我的”页面的入口、我的设备列表。
 * 资料、提现、关注变化（ApplyCash）后重新加载信息，设备变化（RefreshMineEquiment）后重新加载设备，退出登录（LoginOut）时关闭。
 */
public class MyCenterActivity extends BaseActivity implements MineEquimentAdapter.DeleteListener {

    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_vip)
    TextView tvVip;
    @Bind(R.id.tv_role)
    TextView tvRole;
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_fans)
    TextView tvFans;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_no_equipment)
    TextView tvNoEquipment;
    @Bind(R.id.lv_equipment)
    ScrollListView lvEquipment;

    /**
     * Null until a load returns an info block, so the screens opened from the header, data and
     * role rows can receive null.
     */
    private MyInfoBean.Info info;
    /**
     * Given to the adapter once in initView; afterwards it is only cleared, filled and trimmed in
     * place, never replaced.
     */
    private List<MyEquimentBean> equipments = new ArrayList<>();
    private MineEquimentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("我的");
        adapter = new MineEquimentAdapter(equipments, this, this);
        lvEquipment.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        getInfo();
        getEquipments();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    private void getInfo() {
        new RxHttp<BaseResult<MyInfoBean>>().send(ApiManager.getService().getInfo(GlobalParams.getToken(this)),
                new Response<BaseResult<MyInfoBean>>(mActivity, false) {
                    @Override
                    public void onNext(BaseResult<MyInfoBean> bean) {
                        super.onNext(bean);
                        // A 200 reply with no data falls through to the toast, which leaves the
                        // previous values on screen.
                        if (bean.code == 200 && bean.data != null) {
                            setInfo(bean.data);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    private void setInfo(MyInfoBean data) {
        // The counts are filled before the null check on info, so they update even when the reply
        // has no info block; empty follow or fans strings show as "0".
        tvCollect.setText(String.valueOf(data.collect));
        tvFollow.setText(TextUtils.isEmpty(data.follow) ? "0" : data.follow);
        tvFans.setText(TextUtils.isEmpty(data.fans) ? "0" : data.fans);
        tvMessage.setText(String.valueOf(data.message));
        info = data.info;
        if (info == null) {
            return;
        }
        GlobalParams.loadPortraitPic(info.thumb, ivHead);
        // The real name is preferred, and an empty one falls back to the nickname.
        tvName.setText(TextUtils.isEmpty(info.nametrue) ? info.nickname : info.nametrue);
        // For example, type "2" with label "A" gives "专家 · A", and the same type with an empty
        // label gives just "专家".
        tvRole.setText(TextUtils.isEmpty(info.label) ? roleName(info.type) : roleName(info.type) + " · " + info.label);
        tvScore.setText("积分 " + score());
        // The VIP badge is visible only when isvip is exactly "1"; any other value, null included,
        // hides it.
        tvVip.setVisibility("1".equals(info.isvip) ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps "1" and "2" to their role names; any other value, null included, gives "用户", since
     * calling equals on the literal cannot throw.
     */
    private static String roleName(String type) {
        if ("1".equals(type)) {
            return "运维";
        } else if ("2".equals(type)) {
            return "专家";
        }
        return "用户";
    }

    /**
     * Returns "0" before info is loaded or when its score is empty, so callers always get a
     * non-empty string.
     */
    private String score() {
        return info == null || TextUtils.isEmpty(info.score) ? "0" : info.score;
    }

    private void getEquipments() {
        new RxHttp<BaseResult<BaseBean<MyEquimentBean>>>().send(ApiManager.getService().myEquiment(GlobalParams.getToken(this)),
                new Response<BaseResult<BaseBean<MyEquimentBean>>>(mActivity, false) {
                    @Override
                    public void onNext(BaseResult<BaseBean<MyEquimentBean>> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            // Only a 200 reply replaces the list, and a null data or list leaves
                            // it empty; any other code keeps the old rows.
                            equipments.clear();
                            if (bean.data != null && bean.data.getList() != null) {
                                equipments.addAll(bean.data.getList());
                            }
                            adapter.notifyDataSetChanged();
                            // The empty-state text shows exactly when no devices remain.
                            tvNoEquipment.setVisibility(equipments.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    /**
     * Called from the adapter. The bean is looked up now, so the confirm button deletes that
     * device even if the list changes while the dialog is open.
     */
    @Override
    public void delete(final int position) {
        final MyEquimentBean bean = equipments.get(position);
        new AlertDialog.Builder(this)
                .setTitle("确定要删除该设备吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteEquipment(bean);
                    }
                }).show();
    }

    /**
     * On success the device is removed as an object with List.remove rather than by index, and
     * then the list and empty text are refreshed; a failed code leaves the list untouched.
     */
    private void deleteEquipment(final MyEquimentBean bean) {
        new RxHttp<BaseResult>().send(ApiManager.getService().deleteEquiment(bean.getId(), GlobalParams.getToken(this)),
                new Response<BaseResult>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            equipments.remove(bean);
                            adapter.notifyDataSetChanged();
                            tvNoEquipment.setVisibility(equipments.isEmpty() ? View.VISIBLE : View.GONE);
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "删除成功");
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), result.desc);
                        }
                    }
                });
    }

    @Override
    public void itemClick(int position) {
        // The whole bean goes to EquimentDetailActivity as the "content" extra.
        intent = new Intent(this, EquimentDetailActivity.class);
        intent.putExtra("content", equipments.get(position));
        startActivity(intent);
    }

    @OnClick({R.id.ll_header, R.id.ll_data, R.id.ll_role, R.id.ll_collect, R.id.ll_follow, R.id.ll_fans,
            R.id.ll_message, R.id.ll_integral, R.id.ll_draw, R.id.ll_vip, R.id.ll_question, R.id.ll_answer,
            R.id.ll_chat, R.id.ll_test, R.id.ll_setting, R.id.tv_add_equipment})
    public void onClick(View view) {
        switch (view.getId()) {
            // The header and the data row both open MineDataActivity with 1 and the cached info.
            case R.id.ll_header:
            case R.id.ll_data:
                MineDataActivity.launch(this, 1, info);
                break;
            case R.id.ll_role:
                intent = new Intent(this, RoleMessageActivity.class);
                intent.putExtra("info", info);
                startActivity(intent);
                break;
            case R.id.ll_collect:
                startActivity(new Intent(this, MineCollectActivity.class));
                break;
            case R.id.ll_follow:
                SocialContactActivity.launch(this, SocialContactActivity.ATTENTION);
                break;
            case R.id.ll_fans:
                SocialContactActivity.launch(this, SocialContactActivity.FANS);
                break;
            case R.id.ll_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.ll_integral:
                // The points bill opens with type "1".
                intent = new Intent(this, IntegralBillActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_draw:
                intent = new Intent(this, ApplyDrawActivity.class);
                // Passes the displayed points, which are "0" before info has loaded.
                intent.putExtra("score", score());
                startActivity(intent);
                break;
            case R.id.ll_vip:
                startActivity(new Intent(this, OpenVipActivity.class));
                break;
            case R.id.ll_question:
                startActivity(new Intent(this, MineQuestionActivity.class));
                break;
            case R.id.ll_answer:
                startActivity(new Intent(this, MineAnswerActivity.class));
                break;
            case R.id.ll_chat:
                startActivity(new Intent(this, MineChatActivity.class));
                break;
            case R.id.ll_test:
                startActivity(new Intent(this, MineTestActivity.class));
                break;
            case R.id.ll_setting:
                startActivity(new Intent(this, MineSettingActivity.class));
                break;
            case R.id.tv_add_equipment:
                // Opens AddEquimentActivity with ADD and no existing device.
                AddEquimentActivity.launch(this, AddEquimentActivity.ADD, null);
                break;
        }
    }

    @Override
    public void onEvent(Object event) {
        // The base handling runs first. Then an ApplyCash reloads only the info, a
        // RefreshMineEquiment reloads only the devices, and a LoginOut closes this screen.
        super.onEvent(event);
        if (event instanceof ApplyCash) {
            getInfo();
        } else if (event instanceof RefreshMineEquiment) {
            getEquipments();
        } else if (event instanceof LoginOut) {
            finish();
        }
    }
}
