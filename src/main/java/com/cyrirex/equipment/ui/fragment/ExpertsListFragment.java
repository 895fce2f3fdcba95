/*
 * Fills a recycler list through ListFragment's hooks. loadListData supplies the request for the
 * current page, addData appends each reply's items to the shared data list, setOrNotifyAdapter
 * shows them, and isNoMoreData tells the base class whether to expect more pages. Tapping any row
 * opens the experts detail screen without extras.
 */
package com.cyrirex.equipment.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.cyrirex.equipment.adapter.ExpertsListRecycAdapter;
import com.cyrirex.equipment.bean.BaseListResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.interfaces.OnItemClickListener;
import com.cyrirex.equipment.ui.ListFragment;
import com.cyrirex.equipment.ui.inquiry.ExpertsDetailActivity;

import rx.Observable;

public class ExpertsListFragment extends ListFragment<BaseListResult<String>,String>{

    private ExpertsListRecycAdapter adapter;


    private Intent intent;

    @Override
    protected boolean isRefre() {
        return false;
    }

    @Override
    public void addData(BaseListResult<String> bean) {
        data.addAll(bean.data);

    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter==null){
            // The first call sets the layout manager and passes the adapter the shared data list.
            // Later calls only notify it of the changes addData made.
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter=new ExpertsListRecycAdapter(mActivity,data);
            recycler_view.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
        // The click listener is set on every call, including the one that creates the adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                intent = new Intent(getActivity(), ExpertsDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().getWikiList(page+"","");
    }

    @Override
    public int isNoMoreData(BaseListResult<String> bean) {
        // Example: with total "25" and pages of 10, a loaded count of 10 or 20 gives NORMAL and 25
        // gives NO_MORE_DATA. A null reply or one with no items gives EMPTY_DATA, and total must
        // parse as a decimal int or parseInt throws.
        if (bean == null || bean.data.size() == 0) { //没有数据
            return EMPTY_DATA;
        } else if (data != null && data.size() >= Integer.parseInt(bean.total)) { //有数据,已是最大条数
            return NO_MORE_DATA;
        } else {
            return NORMAL;
        }
    }
}
