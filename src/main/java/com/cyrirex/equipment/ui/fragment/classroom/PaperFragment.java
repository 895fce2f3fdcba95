/*
 * Loads the paper home data in one request and shows it as a list of two groups with a header card
 * above it. The reply's list_y and list_p become the two rows of mList for PaperAdapter. The first
 * item of list_r fills a header view that is inflated once and refreshed on later loads. Pulling
 * down, or a RefreshPaper event passed to onEvent, runs loadData again. As the adapter's click
 * listener, NoVIP opens a dialog whose choice leads to upgrading, a VIP info page or a one-off
 * payment.
 */
package com.cyrirex.equipment.ui.fragment.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.PaperAdapter;
import com.cyrirex.equipment.bean.classroom.PaperBean;
import com.cyrirex.equipment.bean.classroom.PaperMainBean;
import com.cyrirex.equipment.bean.eventbus.RefreshPaper;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseFragment;
import com.cyrirex.equipment.ui.home.OpenVipActivity;
import com.cyrirex.equipment.ui.inquiry.PayAnswerActivity;
import com.cyrirex.equipment.ui.login.RegisterActivity;
import com.cyrirex.equipment.ui.mine.WebViewActivity;
import com.cyrirex.equipment.ui.room.PaperListDetailsActivity;
import com.cyrirex.equipment.ui.room.PaperListOneActivity;
import com.cyrirex.equipment.utils.Constant;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.TipUtil;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PaperFragment extends BaseFragment implements PaperAdapter.OnPaperClickListener {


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

    ImageView image;
    private PaperAdapter adapter;
    /**
     * After each successful load this holds exactly two inner lists: index 0 is list_y and index 1
     * is list_p.
     */
    private List<List<PaperBean>> mList;
    TextView tv_peaker;
    /**
     * Stays true until the header has been inflated and added; addHead sets it to false so the
     * header is added only once.
     */
    private boolean isCreat = true;

    View headView;
    LinearLayout root_view;


    @Override
    public int setLayout() {
        return R.layout.base_list_pull;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
        new RxHttp<BaseResult<PaperMainBean>>().send(ApiManager.getService().getPaperMainList(GlobalParams.getToken(mActivity)),
                new Response<BaseResult<PaperMainBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<PaperMainBean> bean) {
                        super.onNext(bean);
                        // The indicators are stopped first, so a reply with a failing code still
                        // ends the pull.
                        listview.onPullUpRefreshComplete();
                        listview.onPullDownRefreshComplete();
                        if (bean.code == 200) {
                            // The list is cleared and refilled rather than replaced, so after the
                            // first load the same object handed to PaperAdapter is the one that
                            // changes before notifyDataSetChanged.
                            if (mList == null) {
                                mList = new ArrayList<>();
                            } else {
                                mList.clear();
                            }
                            mList.add(bean.data.list_y);
                            mList.add(bean.data.list_p);
                            // A null or empty list_r skips the header step entirely, and any
                            // earlier header stays as it was.
                            addHead(bean.data.list_r);
                            setAdapter();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }

    private void addHead(List<PaperBean> list_r) {
        if (list_r != null && list_r.size() > 0) {
            final PaperBean bean = list_r.get(0);
            // On the first load this inflates head_class, keeps its views and adds it as a list
            // header; doing that a second time would put two headers on the list.
            if (isCreat) {
                isCreat = false;
                headView = View.inflate(mActivity, R.layout.head_class, null);
                root_view = (LinearLayout) headView.findViewById(R.id.root_view);
                image =(ImageView) headView.findViewById(R.id.iv_speak);
                tv_peaker = (TextView) headView.findViewById(R.id.tv_peaker);
                GlobalParams.loadPaperPic(bean.getImg(), image);
                tv_peaker.setText(bean.getName());
                listview.getRefreshableView().addHeaderView(headView);
            } else {

                // Later loads reuse headView and only reload the image; the name text is set only
                // on the first load.
                image =(ImageView) headView.findViewById(R.id.iv_speak);
                tv_peaker = (TextView) headView.findViewById(R.id.tv_peaker);
                GlobalParams.loadPaperPic(bean.getImg(), image);
            }

            // The listeners are set again on every load so the click handlers use the newest bean.
            headView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaperListOneActivity.lanuch(mActivity,"1");
                }
            });

            root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user whose type is "-2" goes to RegisterActivity with 3; any other user
                    // opens the paper details with its pid and content.
                    if (GlobalParams.getUserType().equals("-2")){
                        RegisterActivity.lanuch(mActivity,3);
                    }else {
                        PaperListDetailsActivity.lanuch(mActivity, bean.getPid(), bean.getContent());
                    }
                }
            });
        }
    }

    private void setAdapter() {
        // The adapter is built once over mList; later loads only notify it, because mList itself
        // was refilled in place.
        if (adapter == null) {
            adapter = new PaperAdapter(mList, mActivity,this);
            listview.getRefreshableView().setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        listview.getRefreshableView().setDividerHeight(0);
        listview.setAutoRefresh(false);
        // Pull-up loading is off, and the up handler below only stops both indicators if it is
        // ever called.
        listview.setPullLoadEnabled(false);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.onPullDownRefreshComplete();
                listview.onPullUpRefreshComplete();
            }
        });
    }

    /**
     * Replaces the list with the tip box and sets the box's three texts.
     */
    private void setTip(String title, String content, String tips) {
        cvTip.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        mTitle.setText(title);
        mContent.setText(content);
        mTips.setText(tips);
    }

    /**
     * The reverse of setTip: hides the tip box and shows the list.
     */
    private void setDate() {
        cvTip.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
    }

    @Override
    public void NoVIP(final String id) {
        TipUtil.ShowNoVip(mActivity, mActivity.getWindow(), listview, "很抱歉 只有vip才能考试", "升级成为vip", "查看vip特权", "付费1元考试", "我知道了",
                new TipUtil.OnClickListener() {
                    @Override
                    public void onSure(int status) {
                        if (status == TipUtil.UPGRADE) {
                            Intent intent = new Intent(mActivity, OpenVipActivity.class);
                            intent.putExtra("type", "paper");
                            intent.putExtra("id",id);
                            // Started from the fragment with request code 1001, so the result
                            // returns to this fragment's onActivityResult.
                            startActivityForResult(intent, 1001);
                        } else if (status == TipUtil.LOOK) {
                            WebViewActivity.launch(mActivity, "VIP特权", Constant.vip);
                        } else if (status == TipUtil.PAY) {
                            Intent intent = new Intent(mActivity, PayAnswerActivity.class);
                            intent.putExtra("type", "paper");
                            intent.putExtra("postage", "1");
                            intent.putExtra("id",id);
                            // Unlike the upgrade path, this one goes through the host activity, so
                            // request 1992 is delivered to the activity; the extras pass postage
                            // "1" together with the paper id.
                            getActivity().startActivityForResult(intent, 1992);
                        }
                    }
                });
    }

    public interface OnPayListener{
        void onListener(String id);
    }

    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        if (o instanceof RefreshPaper){
            loadData();
        }
    }
}
