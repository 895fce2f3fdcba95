/*
 * Shows a paged list of questions in the RecyclerView inherited from ListFragment and overrides
 * its hooks. The "type" argument picks one of three endpoints, and each request sends bid, the
 * inherited page counter, a page size of 10 and the user token. Each response's list is appended
 * to the inherited data list, and the adapter is built once over that same list. Tapping a row
 * opens the detail screen with request code 101, and the list reloads only when that screen
 * returns OK with a true "flag" extra.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyrirex.equipment.adapter.InquiryQuestionRecycAdapter;
import com.cyrirex.equipment.bean.BaseBean;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.interfaces.OnItemClickListener;
import com.cyrirex.equipment.ui.ListFragment;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryDetailActivity;
import com.cyrirex.equipment.utils.GlobalParams;

import rx.Observable;

/**
 * 问诊咨询问题列表
 */

public class InquiryQuestionFragment extends ListFragment<BaseResult<BaseBean<IssueBean>>, IssueBean> implements OnItemClickListener,
        InquiryQuestionRecycAdapter.onCollectClickListener {
    /**
     * Each page's own type and bid, read from its arguments in initView.
     */
    private String type;  //判断应用场景
    private String bid;
    private InquiryQuestionRecycAdapter adapter;
    private Intent intent;
    private String search;
    /**
     * Page size, sent as a string in every request, so each page holds at most 10 rows.
     */
    private String limit = "10";

    /**
     * types and bids go into the arguments.
     */
    public static InquiryQuestionFragment newInstance(String types, String bids) {
        InquiryQuestionFragment newFragment = new InquiryQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", types);
        bundle.putString("bid", bids);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        type = getArguments().getString("type");
        bid = getArguments().getString("bid");
    }

    @Override
    protected boolean isRefre() {
        return true;
    }

    @Override
    public void addData(BaseResult<BaseBean<IssueBean>> result) {
        // Appends rather than replaces, so pages pile up in data; result.data must be non-null for
        // a result to get here.
        data.addAll(result.data.getList());
    }

    @Override
    public void setOrNotifyAdapter() {
        // On the first call the adapter is built over the same data list, so later calls only need
        // notifyDataSetChanged; this fragment is passed as both the item-click and the collect
        // listener.
        if (adapter == null) {
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter = new InquiryQuestionRecycAdapter(mActivity, data, type, this, this);
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Observable loadListData() {
        Observable<BaseResult<BaseBean<IssueBean>>> datas = null;
        // A switch on a String throws NullPointerException when type is null, so initView must
        // have found a "type" argument.
        switch (type) {
            case "expertsInquiry":   //专家问诊
                // The inquiry endpoint takes the token last, while the two management endpoints
                // take it first.
                datas = ApiManager.getService().getInquiryList(bid, "" + page, limit, GlobalParams.getToken(getActivity()));
                break;
            case "issue": //发布管理
                datas = ApiManager.getService().getpublishlist(GlobalParams.getToken(getActivity()), bid, "" + page, limit);
                break;
            case "ans": //回复管理
                datas = ApiManager.getService().getuseranswer(GlobalParams.getToken(getActivity()), bid, "" + page, limit);
                break;
        }
        return datas;
    }

    @Override
    public int isNoMoreData(BaseResult<BaseBean<IssueBean>> result) {
        // A null result or an empty page gives EMPTY_DATA; otherwise a fixed cap applies, e.g.
        // after ten full pages data holds 100 rows and NO_MORE_DATA is returned whatever the
        // server still has.
        if (result == null || result.data.getList().size() == 0) return EMPTY_DATA;
        if (data != null && data.size() >= 100) return NO_MORE_DATA;
        return NORMAL;
    }

    @Override
    public String getDataSuccess(BaseResult<BaseBean<IssueBean>> result) {
        // An empty string means success; any other code yields the server's desc as the message.
        return result.code == 200 ? "" : result.desc;
    }

    @Override
    public void OnItemClick(View view, int position) {
        // position indexes directly into data, the same list the adapter displays.
        IssueBean issueBean = data.get(position);
        intent = new Intent(getActivity(), ExpertsInquiryDetailActivity.class);
        intent.putExtra("id", issueBean.getId());
        startActivityForResult(intent, 101);
    }

    @Override
    public void collect(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Here data is the returned Intent, which shadows the list field; it is read only
                // when the result is RESULT_OK.
                if (getActivity().RESULT_OK == resultCode) {
                    boolean flag = data.getBooleanExtra("flag", false);
                    if (flag) {
                        loadData();
                    }
                }
                break;
        }
    }
}
