/*
 * Checks the personal centre: the Mine tab on the main screen opens it with the user's name, role,
 * points and follow counts read from the server. Each row must then start its screen with the
 * extras that screen reads, such as the info bean, a flag, a type or the point balance.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;

import com.cyrirex.equipment.MainActivity;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.mine.MyInfoBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyCenterActivityTest extends MineTestCase {

    @Test
    public void mineEntryOpensTheCentreWithMyDataFromTheServer() throws Exception {
        String token = newUser("13769000001", "老周");
        // Following EXPERT gives this new user one follow and no fans.
        post("app/user/collect", "user_token", token, "uid", uid(EXPERT));
        MainActivity main = start(MainActivity.class);
        // The Mine tab is expected to open the centre as a separate activity.
        click(main, R.id.tv_tab_mine);

        MyCenterActivity centre = follow(MyCenterActivity.class);

        settleOn(centre, "老周");
        assertEquals("用户", text(centre, R.id.tv_role));
        // A new ordinary user starts with 0 points.
        assertEquals("积分 0", text(centre, R.id.tv_score));
        assertEquals("1", text(centre, R.id.tv_follow));
        assertEquals("0", text(centre, R.id.tv_fans));
    }

    @Test
    public void centreOpensEachScreenWithTheExtrasItReads() throws Exception {
        loginAs(RICH_USER);
        MyCenterActivity centre = start(MyCenterActivity.class);
        settleOn(centre, "钱工");

        click(centre, R.id.ll_role);
        // The role screen receives the whole info bean, checked here by its nickname.
        assertEquals("钱工", ((MyInfoBean.Info) started(RoleMessageActivity.class).getSerializableExtra("info")).nickname);
        click(centre, R.id.ll_data);
        assertEquals(1, started(MineDataActivity.class).getIntExtra("flag", 0));
        click(centre, R.id.ll_fans);
        assertEquals(SocialContactActivity.FANS, started(SocialContactActivity.class).getIntExtra("type", 0));
        click(centre, R.id.ll_follow);
        assertEquals(SocialContactActivity.ATTENTION, started(SocialContactActivity.class).getIntExtra("type", 0));
        click(centre, R.id.ll_integral);
        // Points history is opened with a string type "1", not an int extra.
        assertEquals("1", started(IntegralBillActivity.class).getStringExtra("type"));
        click(centre, R.id.ll_draw);
        Intent draw = started(ApplyDrawActivity.class);
        // The balance handed to the withdraw screen must match the server's integral field for
        // this user.
        assertEquals(server.user(RICH_USER).get("integral"), draw.getStringExtra("score"));
    }
}
