/*
 * Searches repositories by keyword and shows the results in a pull-to-refresh list with paging.
 * The keyboard search action and a pull-down both clear dataAll, set page to 1 and call
 * getSearchData, while a pull-up bumps page and calls it again. Each successful response is
 * appended to dataAll, which feeds the adapter and is indexed by item clicks to open the detail
 * screen. empty() swaps the empty view and the list, and the delete icon follows whether the
 * search field holds text.
 */
package com.cyrirex.equipment.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrirex.equipment.http.HttpUrl;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.HomeLvAdapter;
import com.cyrirex.equipment.bean.RepositoryBean;
import com.cyrirex.equipment.bean.RepositoryList;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.MyTimeUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshBase;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {
    @Bind(R.id.et_search_name)
    EditText etSearchName;
    @Bind(R.id.lv_view)
    PullToRefreshListView listview;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    private Intent intent;
    /**
     * Only the most recent page from the server; replaced on every successful response.
     */
    private List<RepositoryBean> data = new ArrayList<>();
    /**
     * Every page loaded since the last reset, in request order; the adapter shows it and item
     * clicks index into it by position.
     */
    private List<RepositoryBean> dataAll = new ArrayList<>();
    /**
     * The keyboard search action and pull-down reset page to 1, and pull-up adds one before each
     * request.
     */
    private int page = 0;
    /**
     * Page size sent with each request.
     */
    private int limit = 10;
    /**
     * Passed to empty() when the server reports a count of "0"; at 0 that shows the empty view.
     */
    private int type = 0;
    private HomeLvAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    protected int getTitleId() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void loadData() {
        // No request is made on open; the list fills only after a keyboard search or a pull.
        ll_empty.setVisibility(View.GONE);
    }

    private void getSearchData() {
        // Sends the token, the current text of the search field, and page and limit as strings, so
        // the keyword is read at request time, not when the search began.
        new RxHttp<BaseResult<RepositoryList>>().send(ApiManager.getService().getRepositorySearch(GlobalParams.getToken(mActivity), etSearchName.getText().toString(),
                page + "", limit + ""), new Response<BaseResult<RepositoryList>>(mActivity, true) {
            @Override
            public void onNext(BaseResult<RepositoryList> baseResult) {
                super.onNext(baseResult);
                if (baseResult.code == 200) {
                    data = baseResult.data.getList();
                    // Appends rather than replaces, so pull-up pages stack; a fresh search must
                    // clear dataAll first, as the search action and pull-down do.
                    dataAll.addAll(data);
                    // The count is compared as a string: "0" shows the empty view through type,
                    // while anything else, such as "25", shows the list and rebinds it to dataAll.
                    if (baseResult.data.getCount().equals("0")){
                        empty(type);
                    }else {
                        empty(1);
                        setAdapter(dataAll);
                    }
                    // Both indicators are closed whichever gesture started the request.
                    listview.onPullDownRefreshComplete();
                    listview.onPullUpRefreshComplete();
                } else {
                    listview.onPullDownRefreshComplete();
                    listview.onPullUpRefreshComplete();
                    // On a non-200 code the server's desc is shown as a toast and dataAll is left
                    // as it was.
                    ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), baseResult.desc);
                }
            }
        });
    }


    /**
     * type 为 0 时显示空视图，为 1 时显示列表
     */
    private void empty(int type) {

        // Values other than 0 and 1 change neither view.
        switch (type) {
            case 0:
                ll_empty.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                break;
            case 1:
                ll_empty.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setAdapter(List<RepositoryBean> data) {
        // The adapter is built once with the list and attached to the inner ListView; later calls
        // pass the list to setData instead.
        if (adapter == null) {
            adapter = new HomeLvAdapter(HomeSearchActivity.this, data);
            listview.getRefreshableView().setAdapter(adapter);
            listview.onPullDownRefreshComplete();

        } else {
            adapter.setData(data);
            listview.onPullDownRefreshComplete();
            listview.onPullUpRefreshComplete();
        }
    }

    @Override
    public void initListener() {
        // Makes the keyboard show a search key, which is the action myTextActionListener waits
        // for.
        etSearchName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchName.addTextChangedListener(myTextChanged);
        etSearchName.setOnEditorActionListener(myTextActionListener);
        listview.getRefreshableView().setDividerHeight(0);
        listview.setAutoRefresh(false);
        listview.setPullLoadEnabled(true);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listview.setLastUpdatedLabel(MyTimeUtils.getStringDate());
                dataAll.clear();
                page=1;
                getSearchData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page moves before the request: after a search at page 1, the first pull-up asks
                // for page 2; a pull-up before any search goes from 0 to 1.
                page++;
                getSearchData();
            }
        });
        listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(HomeSearchActivity.this, RepositoryDetailActivity.class);
                // The detail screen gets a full url made from the server base and the item's
                // relative url, plus the item's id and the whole bean.
                intent.putExtra("url", HttpUrl.server("http://203.0.113.10:5000/") + dataAll.get(position).getUrl());
                intent.putExtra("id", dataAll.get(position).getRid());
                // Putting the bean as an extra needs RepositoryBean to be Serializable or
                // Parcelable.
                intent.putExtra("item", dataAll.get(position));
                startActivity(intent);
            }
        });
    }

    private TextView.OnEditorActionListener myTextActionListener =
            new TextView.OnEditorActionListener() {
                public boolean onEditorAction(
                        TextView v, int actionId, KeyEvent event) {
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // A new search starts over, so the old keyword's results are dropped.
                        dataAll.clear();
                        page = 1;
                        getSearchData();
                        return true;
                    }
                    return false;
                }

            };
    private TextWatcher myTextChanged = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The delete icon is visible only while the field holds text.
            if (!TextUtils.isEmpty(s.toString())) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.iv_delete, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires onTextChanged, which hides the delete icon; the list and
                // dataAll are left untouched.
                etSearchName.setText("");
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }
}
