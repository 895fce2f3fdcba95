/*
 * Shows a seven-row list of what each of three roles may do, marking each row with a check or a
 * cross, and lets the user read a role's notice or apply for a role. initView styles the toolbar
 * and caches the user type. loadData fills mList and attaches the adapter. The radio listener
 * flips row 3 and relabels the apply button. onClick either opens the notice page or runs sava,
 * which chooses between an info form, a toast and a call-support popup. mList must be built before
 * any role is checked, since the listener indexes row 3 directly.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.MineRoleBean;
import com.cyrirex.equipment.bean.mine.MyInfoBean;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.utils.Constant;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色信息
 */
public class RoleMessageActivity extends BaseActivity {
    @Bind(R.id.role1)
    RadioButton role1;
    @Bind(R.id.role2)
    RadioButton role2;
    @Bind(R.id.role3)
    RadioButton role3;
    @Bind(R.id.rg_role)
    RadioGroup rgRole;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_sava)
    TextView tv_sava;
    @Bind(R.id.tv_show)
    TextView tv_show;
    @Bind(R.id.rl_toolbat)
    RelativeLayout rlToolbat;
    /**
     * Row titles. The adapter's row count comes from this array while row content comes from
     * mList, so the two must keep the same length.
     */
    private String[] data = {"浏览知识库信息", "浏览设备问诊信息", "发布问诊", "问诊写答案", "咨询专家", "观看视频直播", "视频回放"};
    private List<MineRoleBean> mList;
    private Adapter adapter;
    /**
     * User type string compared against "0", "1" and "2" when labelling the apply button and in
     * sava.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_role_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rlToolbat.setBackgroundResource(R.color.colorPrimary);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tv_sava.setTextColor(getResources().getColor(R.color.white));
        back.setImageResource(R.mipmap.back);
        tvTitle.setText("角色信息");
        tv_sava.setText("");
        // Read once here, so a later change to the stored type is not seen by the radio listener
        // or sava.
        type = GlobalParams.getUserType(this);

    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    /**
     * Rows 3 and 6 start crossed with no tip, rows 4 and 5 start checked with a tip, and the rest
     * start checked. For example, i = 4 gives "咨询专家" with tip "免费咨询3次" and a check. Only row 3 is
     * changed afterwards.
     */
    @Override
    public void loadData() {
        mList = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            if (i == 3 || i == 6) {
                mList.add(new MineRoleBean(data[i], "", false));
            } else if (i == 4) {
                mList.add(new MineRoleBean(data[i], "免费咨询3次", true));
            } else if (i == 5) {
                mList.add(new MineRoleBean(data[i], "房间人数未满", true));
            } else {
                mList.add(new MineRoleBean(data[i], "", true));
            }
        }
        setAdapter();
    }

    /**
     * Creates and attaches the adapter on the first call and only notifies on later calls. The
     * adapter reads mList directly, so edits to its beans show after a notify.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new Adapter();
            listview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        rgRole.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case touches only row 3: role1 crosses it, role2 and role3 check it. For a
                // user whose type is not "2", role2 sets the button to "成为运维" and role3 to "成为专家".
                // For type "2" the button keeps its earlier text, and role1 always clears it.
                switch (checkedId) {
                    case R.id.role1:
                        tv_show.setText("个人特权");
                        tv_sava.setText("");
                        mList.get(3).isHava = false;
                        setAdapter();
                        break;
                    case R.id.role2:
                        if (!type.equals("2")) {
                            tv_sava.setText("成为运维");
                        }
                        tv_show.setText("运维特权");
                        mList.get(3).isHava = true;
                        setAdapter();
                        break;
                    case R.id.role3:
                        mList.get(3).isHava = true;
                        setAdapter();
                        tv_show.setText("专家特权");
                        if (!type.equals("2")) {
                            tv_sava.setText("成为专家");
                        }
                        break;

                }
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    /**
     * One handler serves the three ids wired in the view binder.
     */
    @OnClick({R.id.back, R.id.role_complain, R.id.tv_sava})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the notice page for whichever radio button is checked. If none is checked,
            // nothing happens.
            case R.id.role_complain:
                //查看用户须知
                if (role1.isChecked()) {
                    WebViewActivity.launch(this, "用户说明", Constant.shuoming1);
                } else if (role2.isChecked()) {
                    WebViewActivity.launch(this, "运维说明", Constant.shuoming2);
                } else if (role3.isChecked()) {
                    WebViewActivity.launch(this, "专家说明", Constant.shuoming3);
                }
                break;
            case R.id.tv_sava:
                // Reads the user type fresh rather than using the cached type; for "-2" it opens
                // RegisterActivity with 3 instead of applying.
                if (GlobalParams.getUserType().equals("-2")) {
                    RegisterActivity.lanuch(mActivity, 3);
                } else {
                    sava();
                }
                break;

        }
    }

    /**
     * role2 with cached type "1" only shows a toast. Otherwise it opens MineDataActivity with 2
     * and the "info" extra from the starting intent, which is null if the extra is absent. role3
     * with type "0" only shows a toast; otherwise it shows the contact popup. With role1 checked,
     * nothing happens.
     */
    private void sava() {
        if (role2.isChecked()) {
            if (type.equals("1")) {
                ToastCommom.createToastConfig().ToastShow(this, "您已经是运维啦~");
                return;
            }
            MineDataActivity.launch(this, 2, (MyInfoBean.Info) getIntent().getSerializableExtra("info"));
        } else if (role3.isChecked()) {
            if (type.equals("0")) {
                ToastCommom.createToastConfig().ToastShow(this, "请先成为运维在申请成为专家!");
                return;
            }
            PopupUtils.showView(this, getWindow(), llParent, R.mipmap.become_expert, "联系客服人员，审核资料", "注:成为专家需要与客服联系\n提供资料给客服进行审核", "立即联系客服", "暂不联系", new PopupUtils.OnTipClickListener() {
                @Override
                public void onSure() {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "4000000000");
                    intent.setData(data);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated and given a holder only when no recycled view is offered.
            // Recycled views carry their holder in the tag.
            if (convertView == null) {
                convertView = View.inflate(RoleMessageActivity.this, R.layout.item_mine_role, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MineRoleBean mineRoleBean = mList.get(position);
            holder.tvTitle.setText(mineRoleBean.title);
            holder.tvContent.setText(mineRoleBean.tip);
            // Both branches set an image because a recycled row still shows its previous row's
            // mark.
            if (mineRoleBean.isHava) {
                holder.ivHava.setImageResource(R.mipmap.gou_blue);
            } else {
                holder.ivHava.setImageResource(R.mipmap.cha_gray);
            }
            return convertView;
        }

        /**
         * The constructor binds the row's views once, so getView can reuse them without searching
         * again.
         */
        class ViewHolder {
            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.tv_content)
            TextView tvContent;
            @Bind(R.id.iv_hava)
            ImageView ivHava;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
