/*
 * Shows one list of class items for a single state, chosen by the int stored under "type" in the
 * arguments. getData asks the server for that state's list. Its reply either shows the tip box
 * with a state-specific message or hides it, and then a fresh ClassAdapter is set over the
 * returned list. Pulling down reloads through getData, and pulling up only stops the indicators.
 * Tapping a row opens either registration or the class details screen, depending on the state and
 * the user type.
 */
package com.cyrirex.equipment.ui.fragment.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.ClassAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.classroom.CLassInfo;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.ui.room.ClassRoomDetailsActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.List;

public class ClassStateFragment extends BaseFragment {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.content)
    TextView mContent;
    @Bind(R.id.tips)
    TextView mTips;
    @Bind(R.id.cv_tip)
    LinearLayout cvTip;
    @Bind(R.id.listview)
    PullToRefreshListView listview;

    /**
     * Stores the state under "type", where initView reads it back; a fragment made without this
     * factory has no arguments to read.
     */
    public static ClassStateFragment newInstance(int state) {
        ClassStateFragment baseFragment = new ClassStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", state);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    /**
     * These values also serve as the tab positions in ClassFragment and as the type passed to
     * ClassAdapter and ClassRoomDetailsActivity.
     */
    public static int TRAILER = 0;//0预告
    public static int CONDUCT = 1;//1进行
    public static int REVIEW = 2;//2回顾
    private int type;//0预告 1进行 2回顾
    private ClassAdapter adapter;
    private List<CLassInfo> mList;
    @Override
    public int setLayout() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before any request is made, since getData, setTip and the item click all branch on
        // type.
        type = getArguments().getInt("type");
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public void loadData() {
        getData();
    }

    private void setAdapter() {
        // each load brings a new mList, so the adapter is made over it again
        adapter = new ClassAdapter(mList,mActivity,type);
        listview.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public void initListener() {
        listview.getRefreshableView().setDividerHeight(0);
        // Auto refresh is off, so the first list comes from loadData.
        listview.setAutoRefresh(false);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                getData();
            }

            // There is no paging: a pull up only stops both indicators and fetches nothing.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.onPullDownRefreshComplete();
                listview.onPullUpRefreshComplete();
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used unchanged as the index into mList, the list the current adapter
                // was built over.
                CLassInfo info = mList.get(position);
                // Only the CONDUCT and REVIEW lists send a user whose type is "-2" to
                // RegisterActivity with 3; a TRAILER row always opens the details screen.
                if ((type == CONDUCT || type == REVIEW)&&GlobalParams.getUserType().equals("-2")){
                    RegisterActivity.lanuch(mActivity,3);
                }else {
                    Intent intent = new Intent(mActivity, ClassRoomDetailsActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("id", info.getCid());
                    // Started through the host activity with request code 101, so the result is
                    // delivered to the activity's onActivityResult, not this fragment's.
                    mActivity.startActivityForResult(intent, 101);
                }
            }
        });
    }

    private void getData() {

        // type + 1 turns the 0-based state into the string sent with the query: TRAILER gives "1",
        // CONDUCT "2" and REVIEW "3".
        new RxHttp<BaseResult<BaseBean<CLassInfo>>>().send(ApiManager.getService().getClassList(GlobalParams.getToken(mActivity), (type + 1) + ""),
                new Response<BaseResult<BaseBean<CLassInfo>>>(mActivity, false) {
                    @Override
                    public void onNext(BaseResult<BaseBean<CLassInfo>> bean) {
                        super.onNext(bean);
                        // Both refresh indicators stop before the code is checked, so every reply
                        // ends the spinner; onError ends it when no reply comes.
                        listview.onPullDownRefreshComplete();
                        listview.onPullUpRefreshComplete();
                        // Any other code leaves mList and the adapter as they were and shows the
                        // server's desc as a toast.
                        if (bean.code == 200) {
                            mList = bean.data.getList();
                            // A null or empty list shows the tip; the adapter is made over the
                            // new list either way, so no old rows stay under the tip.
                            if (mList == null || mList.size() == 0){
                                setTip();
                            }else {
                                setDate();
                            }
                            setAdapter();

                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // listview is null once the view is unbound.
                        if (listview != null) {
                            listview.onPullDownRefreshComplete();
                            listview.onPullUpRefreshComplete();
                        }
                    }
                });
    }

    private void setTip() {
        String content= "";
        // A type outside 0 to 2 matches no branch, so the message stays empty.
        if (type == TRAILER){
            content = "暂无"+getResources().getString(R.string.four)+"预告哦";
        }else if (type == CONDUCT){
            content = "暂无进行中的"+getResources().getString(R.string.four);
        }else if(type == REVIEW){
            content = "暂无"+getResources().getString(R.string.four)+"回顾";
        }
        // The tip box and the list are both made visible; only mContent is set here, so mTitle and
        // mTips are not changed.
        cvTip.setVisibility(View.VISIBLE);
        listview.setVisibility(View.VISIBLE);
        mContent.setText(content);
    }

    /**
     * Hides the tip box and shows the list when the reply has rows.
     */
    private void setDate() {
        cvTip.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
    }
}
