/*
 * Lists repository entries in the RecyclerView inherited from ListFragment, filtered by an id
 * passed in at creation. onAttach copies that id into bids, and every request sends the token,
 * bids, page and a limit of 10. A receiver for the "tab" action can later replace bids, but only
 * once registerBoradcastReceiver has been called. Tapping a row opens the detail screen with a
 * URL, the entry's rid and the entry itself. Paging stops once the number of loaded rows reaches
 * the count the server reports.
 */
package com.cyrirex.equipment.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.adapter.HomeLvRecycAdapter;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.bean.RepositoryList;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.interfaces.OnItemClickListener;
import com.cyrirex.equipment.ui.ListFragment;
import com.cyrirex.equipment.ui.home.RepositoryDetailActivity;
import com.cyrirex.equipment.utils.GlobalParams;

import rx.Observable;

/**
 * 专家库
 */
public class RepositoryFragment extends ListFragment<BaseResult<RepositoryList>, RepositoryBean> {

    private HomeLvRecycAdapter adapter;
    private Intent intent;
    private int limit = 10;
    /**
     * This page's own rid, read from its arguments in onAttach; replaced by any "tab" broadcast's
     * rid extra.
     */
    String bids;

    /**
     * The id is stored under the key "type" and copied into bids in onAttach.
     */
    public static RepositoryFragment newInstance(String types) {
        RepositoryFragment newFragment = new RepositoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", types);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected boolean isRefre() {
        return true;
    }

    @Override
    public void addData(BaseResult<RepositoryList> result) {
        // Logs the page size and then the running total after appending.
        Log.e("----data----", "" + result.data.getList().size());
        data.addAll(result.data.getList());
        Log.e("----data----", "" + data.size());
    }

    @Override
    public void setOrNotifyAdapter() {
        if (adapter == null) {
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter = new HomeLvRecycAdapter(mActivity, data);
            recycler_view.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The click listener is set again on every call, not only when the adapter is created; it
        // reads data at tap time.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                intent = new Intent(getActivity(), RepositoryDetailActivity.class);
                // The URL is the entry's own url appended to the value returned by HttpUrl.server.
                intent.putExtra("url", HttpUrl.server("http://203.0.113.10:5000/") + data.get(position).getUrl());
                intent.putExtra("id", data.get(position).getRid());
                // The entry is passed whole as an extra, so RepositoryBean must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("item", data.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Arguments are already set by newInstance when the fragment attaches.
        bids = getArguments().getString("type");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The receiver only swaps bids and starts no reload, so a new rid takes effect on the next
     * loadListData.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("tab")) {
                bids = intent.getStringExtra("rid");
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("tab");
        //注册广播        
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public Observable loadListData() {
        return ApiManager.getService().getRepositoryList(GlobalParams.getToken(getActivity()), bids, page + "", limit + "");
    }

    @Override
    public int isNoMoreData(BaseResult<RepositoryList> result) {
        // result.data must be non-null whenever result is.
        if (result == null || result.data.getList().size() == 0) return EMPTY_DATA;
        // count arrives as a string and is parsed on every page; e.g. count "25" gives NORMAL at
        // 20 rows and NO_MORE_DATA at 30. A non-numeric count throws NumberFormatException.
        if (data != null && data.size() >= Integer.parseInt(result.data.getCount())) return NO_MORE_DATA;
        return NORMAL;
    }

    @Override
    public String getDataSuccess(BaseResult<RepositoryList> result) {
        // Code 200 gives an empty string; any other code yields the server's desc.
        return result.code == 200 ? "" : result.desc;
    }
}
