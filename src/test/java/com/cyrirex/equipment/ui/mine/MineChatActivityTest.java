/*
 * Checks the consultation list. After the user asks for cloud tokens for uid 7003 and then uid
 * 7004, the list must hold two entries, with the later request's name first. With no consultation,
 * the empty tip must show.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.mine.MineChatBean;
import com.cyrirex.equipment.huanxin.ChatTestSupport;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MineChatActivityTest extends ChatTestSupport {

    @Test
    public void listsMyConsultationsNewestFirst() throws Exception {
        String token = newUser();
        post("app/user/get_cloud_token", "user_token", token, "uid", "7003");
        post("app/user/get_cloud_token", "user_token", token, "uid", "7004");

        MineChatActivity screen = start(MineChatActivity.class);
        later(200);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
        // The check tests both for an adapter and for its count, because the adapter may not be
        // set yet when the wait begins.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Item 0 must be the name that the chats test pairs with a7004, the second request made
        // above.
        assertEquals("赵志强", ((MineChatBean) list.getAdapter().getItem(0)).getNametrue());
        assertEquals("刘芳", ((MineChatBean) list.getAdapter().getItem(1)).getNametrue());
    }

    @Test
    public void noConsultationShowsTheEmptyTip() throws Exception {
        newUser();
        MineChatActivity screen = start(MineChatActivity.class);
        later(200);
        waitUntil(() -> screen.findViewById(R.id.ll_tip1).getVisibility() == View.VISIBLE);
    }
}
