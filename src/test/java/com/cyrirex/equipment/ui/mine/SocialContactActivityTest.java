/*
 * Checks the fans and follows lists that open from the personal centre. One new user follows the
 * seeded expert and a second new user follows the first, so each list has known entries. Following
 * back from the fans list and unfollowing from the follows list are then checked, the last through
 * the server's own follow list.
 */
package com.cyrirex.equipment.ui.mine;

import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class SocialContactActivityTest extends MineTestCase {

    private static ListView list(SocialContactActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myFansAndFollowsWithFollowAndUnfollow() throws Exception {
        String fan = newUser("13769000091", "小施");
        String me = newUser("13769000092", "老孔");
        // 老孔 follows the expert and 小施 follows 老孔, so 老孔 has one fan and one follow to begin with.
        post("app/user/collect", "user_token", me, "uid", uid(EXPERT));
        post("app/user/collect", "user_token", fan, "uid", uid("13769000092"));
        // The device is logged in as 老孔 again before the centre is opened.
        loginAs("13769000092");
        MyCenterActivity centre = start(MyCenterActivity.class);
        settleOn(centre, "老孔");

        click(centre, R.id.ll_fans);
        SocialContactActivity fans = follow(SocialContactActivity.class);
        settleOn(fans, "小施");
        // Following the fan back turns the row's button to "取消".
        row(list(fans), 0).findViewById(R.id.tv_attention).performClick();
        settleOn(fans, "取消");

        click(centre, R.id.ll_follow);
        SocialContactActivity follows = follow(SocialContactActivity.class);
        settleOn(follows, "孙立新");
        // After following back, the follows list holds the expert and 小施.
        assertEquals(2, list(follows).getAdapter().getCount());
        // Unfollowing row 0 must leave one row; the server check below shows the expert was
        // removed and 小施 kept.
        row(list(follows), 0).findViewById(R.id.tv_attention).performClick();
        settle(() -> list(follows).getAdapter().getCount() == 1);

        List<Map<String, Object>> now = (List<Map<String, Object>>) ((Map<String, Object>) post("app/my/my_follow",
                "user_token", loginAs("13769000092")).get("data")).get("follow");
        assertEquals(1, now.size());
        assertEquals("小施", now.get(0).get("nickname"));
    }
}
