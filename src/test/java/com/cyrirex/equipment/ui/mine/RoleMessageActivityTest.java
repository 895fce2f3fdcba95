/*
 * Walks an ordinary user from the personal centre into the role screen. It switches between the
 * user, maintainer and expert tabs and checks the privilege heading and action label each one
 * shows. It also checks the refusal to apply as an expert first, the explanation page, and the
 * maintainer application, which opens the profile screen with flag 2.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.mine.MyInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RoleMessageActivityTest extends MineTestCase {

    @Test
    public void userSeesThePrivilegesOfEachRoleAndAppliesToBecomeAMaintainer() throws Exception {
        newUser("13769000021", "老褚");
        MyCenterActivity centre = start(MyCenterActivity.class);
        settleOn(centre, "老褚");
        click(centre, R.id.ll_role);
        RoleMessageActivity role = follow(RoleMessageActivity.class);
        assertEquals("个人特权", text(role, R.id.tv_show));
        // The ordinary-user tab lists seven privileges.
        assertEquals(7, ((ListView) role.findViewById(R.id.listview)).getAdapter().getCount());

        click(role, R.id.role3);
        assertEquals("专家特权", text(role, R.id.tv_show));
        click(role, R.id.tv_sava);
        // Applying to be an expert without being a maintainer is refused with a toast.
        assertEquals("请先成为运维在申请成为专家!", ShadowToast.getTextOfLatestToast());

        click(role, R.id.role2);
        assertEquals("运维特权", text(role, R.id.tv_show));
        assertEquals("成为运维", text(role, R.id.tv_sava));
        click(role, R.id.role_complain);
        // The maintainer explanation link must open a page whose content contains its title.
        assertTrue(page(started(WebViewActivity.class).getStringExtra("url")).contains("运维说明"));
        click(role, R.id.tv_sava);

        Intent apply = started(MineDataActivity.class);
        assertEquals(2, apply.getIntExtra("flag", 0));
        assertEquals("老褚", ((MyInfoBean.Info) apply.getSerializableExtra("info")).nickname);
        MineDataActivity profile = start(MineDataActivity.class, apply);
        // In flag 2 mode the profile screen labels the name field "姓名".
        settle(() -> "姓名".equals(text(profile, R.id.nickName)));
    }
}
