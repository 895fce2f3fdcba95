package com.cyrirex.equipment.ui.mine;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;

import org.junit.Test;

public class MessageActivityTest extends MineTestCase {

    @Test
    public void theNewsIconOpensMyMessages() throws Exception {
        String asker = newUser("13769000061", "老杨");
        newMaintainer("13769000062", "小朱");
        String qid = ask("13769000061", "除氧器振动");
        String aid = answer("13769000062", qid, "检查进汽量是否突变。");
        post("app/my/take_reply", "id", aid, "thank", "多谢", "user_token", asker);
        loginAs("13769000062");
        MainActivity main = start(MainActivity.class);
        settle(() -> main.findViewById(R.id.iv_news) != null);

        click(main, R.id.iv_news);

        MessageActivity messages = follow(MessageActivity.class);
        settleOn(messages, "回答被采纳");
        settleOn(messages, "感谢语：多谢");
    }
}
