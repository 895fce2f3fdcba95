/*
 * Builds the list from the chat SDK's local conversations, sorted by each one's last message time,
 * and fills names and avatars from the UserInfoDao cache. The list is rebuilt on every onResume. A
 * tap fetches the partner from the server in openChat, which stores the qust value, an isEditor
 * preference and the partner's cache entry before starting ChatActivity, so the next rebuild can
 * show that partner's names.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirex.equipment.DemoHelper;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.adapter.MineChatAdapter;
import com.cyrirex.equipment.bean.ChatBean;
import com.cyrirex.equipment.bean.ExpertBean;
import com.cyrirex.equipment.bean.mine.MineChatBean;
import com.cyrirex.equipment.bean.netbean.BaseResult;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.http.Response;
import com.cyrirex.equipment.http.RxHttp;
import com.cyrirex.equipment.huanxin.db.UserInfoDao;
import com.cyrirex.equipment.huanxin.ui.ChatActivity;
import com.cyrirex.equipment.ui.BaseActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.utils.SharedPreferencesUtils;
import com.cyrirex.equipment.utils.ToastCommom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话列表: the chats on this device, newest first. A tap reopens the chat the way an expert's
 * profile opens it.
 */
public class MineChatsActivity extends BaseActivity {
    private ListView lv_chats;
    private TextView tv_empty;
    /**
     * Shared with the adapter; loadData clears and refills it in place so the adapter keeps the
     * same list.
     */
    private final List<MineChatBean> mList = new ArrayList<>();
    private MineChatAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_chats;
    }

    @Override
    protected boolean isCanBack() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initToolbar();
        setToolbarTitle("我的会话");
        lv_chats = (ListView) findViewById(R.id.lv_chats);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        adapter = new MineChatAdapter(mList, this);
        lv_chats.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void loadData() {
        DemoHelper.getInstance().loginChat();
        // Copied into a list because the SDK returns a map, which cannot be sorted.
        List<EMConversation> conversations = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped for newest first: last messages at 100 and 200 ms put
                // the 200 conversation ahead.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        UserInfoDao dao = new UserInfoDao(this);
        mList.clear();
        for (EMConversation conversation : conversations) {
            MineChatBean bean = new MineChatBean();
            // Drops the first character of the conversation id, the "a" prefix that openChat puts
            // before a uid, so "a42" gives uid 42.
            bean.uid = conversation.conversationId().substring(1);
            ChatBean cached = dao.getChat(bean.uid);
            if (cached != null) {
                bean.nickname = cached.getInfo().getNickname();
                bean.nametrue = cached.getInfo().getNametrue();
                bean.thumb = cached.getInfo().getThumb();
                bean.label = cached.getInfo().getLabel();
            } else {
                // With no cached partner only the raw conversation id is shown, prefix included.
                bean.nickname = conversation.conversationId();
            }
            mList.add(bean);
        }
        adapter.notifyDataSetChanged();
        // The empty hint shows only when there are no conversations.
        tv_empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        lv_chats.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openChat(mList.get(position).getUid());
            }
        });
    }

    /** Asks for the partner and the gate state, caches the partner, then opens the chat. */
    private void openChat(String uid) {
        new RxHttp<BaseResult<ChatBean>>().send(ApiManager.getService().getcloud_token(GlobalParams.getToken(this), uid),
                new Response<BaseResult<ChatBean>>(mActivity, true) {
                    @Override
                    public void onNext(BaseResult<ChatBean> bean) {
                        super.onNext(bean);
                        if (bean.code == 200) {
                            // On code 200 the partner's qust value and an isEditor flag, "1" only
                            // when paid is "1" and "0" otherwise, are stored before the chat
                            // opens.
                            GlobalParams.saveUserqust(mActivity, bean.data.getQust());
                            SharedPreferencesUtils.setSharedPreferences(mActivity, "isEditor",
                                    "1".equals(bean.data.getPaid()) ? "1" : "0");
                            // Caching here is what lets loadData show this partner's names instead
                            // of the raw id.
                            new UserInfoDao(mActivity).saveData(bean.data);
                            ExpertBean info = bean.data.getInfo();
                            Intent intent = new Intent(mActivity, ChatActivity.class);
                            // The chat id is the uid with an "a" prefix, the form loadData strips.
                            intent.putExtra("userId", "a" + info.getUid());
                            // Titles the chat with the real name, or the nickname when the real
                            // name is the empty string.
                            intent.putExtra("toName", "".equals(info.getNametrue()) ? info.getNickname() : info.getNametrue());
                            startActivity(intent);
                        } else {
                            ToastCommom.createToastConfig().ToastShow(MyApp.getInstance(), bean.desc);
                        }
                    }
                });
    }
}
