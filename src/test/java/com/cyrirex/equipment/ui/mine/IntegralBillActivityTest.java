package com.cyrirex.equipment.ui.mine;

import com.cyrirex.equipment.R;

import org.junit.Test;

public class IntegralBillActivityTest extends MineTestCase {

    @Test
    public void thePointsBillShowsWhatIEarned() throws Exception {
        String asker = newUser("13769000081", "老何");
        newMaintainer("13769000082", "小吕");
        String qid = ask("13769000081", "空预器漏风率高");
        post("app/my/take_reply", "id", answer("13769000082", qid, "检查密封片间隙。"), "thank", "", "user_token", asker);
        loginAs("13769000082");
        MyCenterActivity centre = start(MyCenterActivity.class);
        settleOn(centre, "积分 10");

        click(centre, R.id.ll_integral);

        IntegralBillActivity bill = follow(IntegralBillActivity.class);
        settleOn(bill, "积分账单");
        settleOn(bill, "回答被采纳 +10 积分");
        settleOn(bill, "增加");
    }
}
