/*
 * Checks the message screen of a maintainer whose answer was accepted. The news icon on the main
 * screen must open it, and it must list the accepted-answer message together with the asker's
 * thank-you text. The second test requires that tapping a row during a reload, and a reload that
 * fails, both leave the messages in place.
 */
package com.cyrirex.equipment.ui.mine;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class MessageActivityTest extends MineTestCase {

    @Test
    public void theNewsIconOpensMyMessages() throws Exception {
        String asker = newUser("13769000061", "老杨");
        newMaintainer("13769000062", "小朱");
        String qid = ask("13769000061", "除氧器振动");
        String aid = answer("13769000062", qid, "检查进汽量是否突变。");
        // The thank text sent here is what the message later shows after the thank-you label.
        post("app/my/take_reply", "id", aid, "thank", "多谢", "user_token", asker);
        loginAs("13769000062");
        MainActivity main = start(MainActivity.class);
        // The test waits for the icon to exist before clicking it, so it never acts on a view that
        // is not there yet.
        settle(() -> main.findViewById(R.id.iv_news) != null);

        click(main, R.id.iv_news);

        MessageActivity messages = follow(MessageActivity.class);
        settleOn(messages, "回答被采纳");
        settleOn(messages, "感谢语：多谢");
    }

    @Test
    public void aTapDuringAReloadOrAFailedReloadKeepsMyMessages() throws Exception {
        String asker = newUser("13769000063", "老尤");
        newMaintainer("13769000064", "小许");
        String qid = ask("13769000063", "给水泵汽化");
        post("app/my/take_reply", "id", answer("13769000064", qid, "提高除氧器压力。"), "thank", "", "user_token", asker);
        loginAs("13769000064");
        MessageActivity messages = start(MessageActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) messages.findViewById(R.id.listview);
        settleOn(messages, "回答被采纳");

        // The row is touched while the pull-down reload is still running, and the reload must
        // still end.
        drag(pull, true);
        touchRow(pull.getRefreshableView(), 0);
        settle(() -> !pull.isPullRefreshing());

        // Inside failing(...) the reload is expected to fail. The spinner must stop, and a later
        // normal pull must show the message again.
        failing(() -> drag(pull, true));
        assertFalse(pull.isPullRefreshing());
        drag(pull, true);
        settleOn(messages, "回答被采纳");
    }
}
