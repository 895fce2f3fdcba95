/*
 * Hosts two child fragments in fl_container and switches between them, restyling the tv_expert and
 * tv_inquiry labels to match. loadData sets type to "inquiry" and shows SpecialEquipmentFragment.
 * Label clicks and Expertadvice events post a Push event and call selectTab, which goes through
 * setTab to setTabSelection, and type follows each switch into the ll_search intent. The
 * fl_backTop click routes by user state to registration, the profile screen or the release screen,
 * and a successful release shows a two-second popup and posts Push(false).
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.eventbus.Expertadvice;
import com.cyrirex.equipment.bean.eventbus.Push;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.ui.inquiry.ExpertsSerachActivity;
import com.cyrirex.equipment.ui.inquiry.ReleaseProfileActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.ui.mine.MineDataActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.PopupUtils;
import com.cyrirex.equipment.utils.ToastCommom;

import org.greenrobot.eventbus.EventBus;

public class SecondFragment extends BaseFragment {

    @Bind(R.id.tv_expert)
    TextView tvExpert;
    @Bind(R.id.tv_inquiry)
    TextView tvInquiry;
    @Bind(R.id.fl_backTop)
    FrameLayout fabAddComment;
    @Bind(R.id.main_content)
    CoordinatorLayout mainContent;
    @Bind(R.id.tv_search_name)
    TextView tv_search_name;
    @Bind(R.id.fl_container)
    RelativeLayout fl_container;
    private FragmentManager fragmentManager;
    private BaseFragment expertadvicefragment;
    private BaseFragment specialequimentfragment;
    /**
     * Sent as the "type" extra to the search screen; selectTab and onEvent leave it as "inquiry"
     * while the equipment list is shown and "expert" while the expert advice list is shown.
     */
    private String type;
    private Intent intent;
    private View views;

    @Override
    public int setLayout() {
        return R.layout.fragment_second;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        type = "inquiry";
        setTabSelection(0);
    }


    /**
     * Creates the requested child on its first selection and adds it to fl_container; later
     * selections only show the existing instance. hideFragments runs first, so after commit only
     * the chosen child is visible, and an index other than 0 or 1 just hides both. Example: index
     * 0 then index 1 adds SpecialEquipmentFragment, then hides it and adds ExpertadviceFragment.
     */
    private void setTabSelection(int index) {
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0: {
                if (specialequimentfragment == null) {
                    specialequimentfragment = new SpecialEquipmentFragment();
                    transaction.add(R.id.fl_container, specialequimentfragment);
                } else {
                    transaction.show(specialequimentfragment);
                }
                break;
            }
            case 1: {
                if (expertadvicefragment == null) {
                    expertadvicefragment = new ExpertadviceFragment();
                    transaction.add(R.id.fl_container, expertadvicefragment);
                } else {
                    transaction.show(expertadvicefragment);
                }
                break;
            }
            default:
                break;
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (expertadvicefragment != null) {
            transaction.hide(expertadvicefragment);
        }
        if (specialequimentfragment != null) {
            transaction.hide(specialequimentfragment);
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // In both branches selectTab reassigns type to the same value set here. With isChoose true
        // this ends with the expert advice child shown, tvInquiry highlighted and type "expert".
        // With isChoose false it ends with the equipment child shown, tvExpert highlighted and
        // type "inquiry".
        if (event instanceof Expertadvice) {
            if (((Expertadvice) event).isChoose) {
                EventBus.getDefault().post(new Push(true));
                type = "expert";
                setTabSelection(1);
                selectTab(0);
            } else {
                EventBus.getDefault().post(new Push(false));
                type = "inquiry";
                setTabSelection(0);
                selectTab(1);
            }
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_search, R.id.fl_backTop, R.id.tv_expert, R.id.tv_inquiry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                intent = new Intent(getActivity(), ExpertsSerachActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.fl_backTop:
                // A user type of "-2" opens registration with 3. Other users get a toast and the
                // profile screen when isComplete returns true. Otherwise they go to the release
                // screen for a result under request code 100, which onActivityResult handles.
                if (GlobalParams.getUserType(getActivity()).equals("-2")) {
                    RegisterActivity.lanuch(getActivity(), 3);
                } else {
                    boolean complete = GlobalParams.isComplete(getActivity());
                    if (complete) {
                        ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), "请完善资料");
                        MineDataActivity.launch(getActivity(), 1, null);
                    } else {
                        intent = new Intent(getActivity(), ReleaseProfileActivity.class);
                        startActivityForResult(intent, 100);
                    }
                }
                break;
            case R.id.tv_expert:
                // Clicking tv_expert ends with SpecialEquipmentFragment shown and tvExpert
                // highlighted, because selectTab(1) maps to setTab("expert") and
                // setTabSelection(0); tv_inquiry is the mirror image.
                EventBus.getDefault().post(new Push(true));
                selectTab(1);
                break;
            case R.id.tv_inquiry:
                EventBus.getDefault().post(new Push(false));
                selectTab(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Only a RESULT_OK return from the release screen shows the popup; any other
                // result code does nothing.
                if (resultCode == getActivity().RESULT_OK) {
                    views = LayoutInflater.from(getActivity()).inflate(R.layout.send_success, null, false);
                    PopupWindow popupWindow = PopupUtils.showViewAtCenter(getActivity(), views, getActivity().getWindow(), fl_container);
                    // The Handler is tied to the calling thread's looper and dismisses the popup
                    // 2000 ms later; the Push(false) posted below is what
                    // SpecialEquipmentFragment.onEvent answers with a list refresh.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 2000);//2秒
                    EventBus.getDefault().post(new Push(false));
                }
                break;
        }
    }

    /**
     * The position numbering is inverted from setTabSelection's indices. Position 1 shows the
     * equipment child via setTab("expert") and sets type "inquiry"; any other value shows the
     * expert advice child and sets type "expert".
     */
    public void selectTab(int position) {
        if (position == 1) {
            setTab("expert");
            type = "inquiry";
        } else {
            setTab("inquiry");
            type = "expert";
        }
    }

    /**
     * 设置tab
     */
    private void setTab(String str) {
        // Each case switches the child fragment and highlights one label with btn_inquiry and
        // white text. It clears the other label to transparent with txt_color_home text and
        // changes the search hint. These calls touch the bound views, so the view hierarchy must
        // still be bound.
        switch (str) {
            case "inquiry":
                setTabSelection(1);
                tvInquiry.setBackgroundResource(R.drawable.btn_inquiry);
                tvInquiry.setTextColor(getResources().getColor(R.color.white));
                tvExpert.setBackgroundResource(R.color.transparent);
                tv_search_name.setText("搜索专家");
                tvExpert.setTextColor(getResources().getColor(R.color.txt_color_home));
                break;
            case "expert":
                setTabSelection(0);
                tvExpert.setBackgroundResource(R.drawable.btn_inquiry);
                tvExpert.setTextColor(getResources().getColor(R.color.white));
                tvInquiry.setBackgroundResource(R.color.transparent);
                tv_search_name.setText("搜索问题");
                tvInquiry.setTextColor(getResources().getColor(R.color.txt_color_home));
                break;
            default:
                break;
        }
    }

}
