/*
 * Tests sending feedback opened from the settings screen. Text that is submitted must close the
 * screen with a success toast. Input that is only blank must be refused with a prompt while the
 * screen stays open.
 */
package com.cyrirex.equipment.ui.mine;

import com.cyrirex.equipment.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends MineTestCase {

    @Test
    public void feedbackIsSent() throws Exception {
        loginAs(RICH_USER);
        MineSettingActivity settings = start(MineSettingActivity.class);
        click(settings, R.id.ll_write);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        type(feedback, R.id.ed_feedback, "希望增加设备巡检提醒");

        shadowOf(feedback).clickMenuItem(R.id.commit);

        settle(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFeedbackIsRefused() throws Exception {
        loginAs(RICH_USER);
        FeedBackActivity feedback = start(FeedBackActivity.class);
        // Three spaces are expected to be refused just like empty input.
        type(feedback, R.id.ed_feedback, "   ");

        shadowOf(feedback).clickMenuItem(R.id.commit);

        assertEquals("请输入您的意见内容...", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
