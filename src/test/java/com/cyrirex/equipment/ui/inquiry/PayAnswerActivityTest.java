/*
 * Tests the payment screen for three kinds of purchase: "answer" to see all answers of a question,
 * "vip" for a membership plan and "paper" for a test paper. pay starts the screen with the type,
 * postage, id and paytime extras; payWithPoints waits for the balance line, selects points and
 * commits. The tests then check the popup or the next screen, and read points and paid flags back
 * from the server. The VIP test takes the charge as postage times 100, and the paper and question
 * tests expect a charge of 100. Two tests change the server's routes or the network and restore
 * them in finally blocks.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.mine.WebViewActivity;
import com.cyrirex.equipment.ui.room.PaperListDetailsActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.cyrirex.equipment.wxapi.WXPayEntryActivity;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayAnswerActivityTest extends InquiryTestCase {

    private static PayAnswerActivity pay(String type, String postage, String id, int paytime) {
        return start(PayAnswerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayAnswerActivity.class)
                .putExtra("type", type).putExtra("postage", postage).putExtra("id", id).putExtra("paytime", paytime));
    }

    private static PopupWindow popup() {
        // Returns the latest popup known to the application shadow, which may be null or already
        // dismissed, so callers also check isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void payWithPoints(PayAnswerActivity screen) throws Exception {
        // Waits for the balance label first, so the points option is chosen only after the screen
        // has loaded.
        settleOn(root(screen), "积分余额：");
        click(screen, R.id.ll_score);
        click(screen, R.id.tv_commit);
    }

    @SuppressWarnings("unchecked")
    private static String paid(Object question) throws Exception {
        Map<String, Object> data = (Map<String, Object>) post("app/inquiry/info", "id", String.valueOf(question),
                "user_token", GlobalParams.getToken(RuntimeEnvironment.getApplication())).get("data");
        // The tests expect paid to be "1" once the logged-in user has paid for the question, and
        // "0" before that.
        return (String) data.get("paid");
    }

    @Test
    public void payWithPointsToSeeAllAnswers() throws Exception {
        loginAs(USER);
        int before = points(USER);
        Object id = question("发电机定子线棒温度偏高").get("id");
        ExpertsInquiryDetailActivity detail = ExpertsInquiryDetailActivityTest.open(id);
        settleOn(root(detail), "满负荷时个别线棒");
        click(detail, R.id.tv_more_txt);
        // The link opens a web screen whose page, fetched with page(...), must contain the
        // privilege text.
        popup().getContentView().findViewById(R.id.tv_look).performClick();
        assertTrue(page(started(WebViewActivity.class).getStringExtra("url")).contains("运维人员特权"));
        // The popup is opened a second time before the pay choice is tapped.
        click(detail, R.id.tv_more_txt);
        popup().getContentView().findViewById(R.id.tv_pay).performClick();

        PayAnswerActivity pay = follow(PayAnswerActivity.class);
        payWithPoints(pay);
        // Payment finishes asynchronously, so the success popup with the view-answers text is
        // awaited before its button is tapped.
        settle(() -> popup() != null && popup().isShowing() && shows(popup().getContentView(), "立即查看答案"));
        popup().getContentView().findViewById(R.id.tv_upgrade).performClick();

        ExAnswerMoreActivity answers = follow(ExAnswerMoreActivity.class);
        settleOn(root(answers), "冷却水支路");
        // Paying for the answers costs 100 points, so for example 500 becomes 400, and the server
        // marks the question as paid.
        assertEquals(before - 100, points(USER));
        assertEquals("1", paid(id));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFailedAnswersLoadStopsTheRefresh() throws Exception {
        loginAs(USER);
        String id = String.valueOf(question("发电机定子线棒温度偏高").get("id"));
        // The replies route is removed from the server's private routes map by reflection so that
        // the answers request fails. The finally block puts it back.
        Field f = StubServer.class.getDeclaredField("routes");
        f.setAccessible(true);
        Map<String, Object> routes = (Map<String, Object>) f.get(server);
        Object replies = routes.remove("app/inquiry/reply");
        try {
            ExAnswerMoreActivity answers = start(ExAnswerMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    ExAnswerMoreActivity.class).putExtra("id", id));
            // The host error text must appear, and the list's pull refresh must have stopped
            // rather than stay spinning after the failure.
            settleOn(root(answers), answers.getString(R.string.host_error));
            assertFalse(((PullToRefreshListView) answers.findViewById(R.id.lv_view)).isPullRefreshing());
        } finally {
            routes.put("app/inquiry/reply", replies);
        }
    }

    @Test
    public void weChatAndAlipayLeaveTheAnswersLocked() throws Exception {
        loginAs(PAPER_BUYER);
        int before = points(PAPER_BUYER);
        String id = String.valueOf(question("变压器油色谱乙炔超标").get("id"));
        // An answer purchase with postage "1" and paytime 0.
        PayAnswerActivity pay = pay("answer", "1", id, 0);
        settleOn(root(pay), "积分余额：");

        // Choosing the first external option and committing opens WXPayEntryActivity, which must
        // finish at once with the cancel toast.
        click(pay, R.id.ll_wechatpay);
        click(pay, R.id.tv_commit);
        WXPayEntryActivity weChat = follow(WXPayEntryActivity.class);
        assertTrue(weChat.isFinishing());
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        click(pay, R.id.ll_alipay);
        click(pay, R.id.tv_commit);
        // The second external option is given one second of wall-clock time. settle only polls
        // until that time has passed, so a late reply would have had time to arrive.
        long end = System.currentTimeMillis() + 1000;
        settle(() -> System.currentTimeMillis() > end);
        // After both options nothing has been paid: no success popup is showing, the screen stays
        // open, paid stays "0" and the points are unchanged.
        assertTrue(popup() == null || !popup().isShowing());
        assertFalse(pay.isFinishing());
        assertEquals("0", paid(id));
        assertEquals(before, points(PAPER_BUYER));
    }

    @Test
    public void tooFewPointsShowsTheServersReason() throws Exception {
        loginAs(POOR_USER);
        PayAnswerActivity pay = pay("answer", "1", String.valueOf(question("发电机定子线棒温度偏高").get("id")), 0);
        payWithPoints(pay);
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the server's reason word for word, and the account keeps its 20
        // points.
        assertEquals("积分不足，需要100积分，您当前有20积分", ShadowToast.getTextOfLatestToast());
        assertEquals(20, points(POOR_USER));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void payForVipWithPoints() throws Exception {
        loginAs(VIP_BUYER);
        int before = points(VIP_BUYER);
        // The postage of the first plan in vip_info is used, so the expected charge follows the
        // server's plan price.
        Map<String, Object> plan = ((java.util.List<Map<String, Object>>) ((Map<String, Object>) post("app/my/vip_info",
                "user_token", GlobalParams.getToken(RuntimeEnvironment.getApplication())).get("data")).get("list")).get(0);
        String postage = String.valueOf(plan.get("postage"));
        PayAnswerActivity pay = pay("vip", postage, null, 1);
        payWithPoints(pay);
        settle(() -> popup() != null && popup().isShowing() && shows(popup().getContentView(), "VIP有效期"));

        assertTrue(GlobalParams.isVip(pay));
        // The vip field holds an expiry in epoch seconds, so it is compared with the current
        // milliseconds divided by 1000.
        assertTrue(Long.parseLong(server.user(VIP_BUYER).get("vip")) > System.currentTimeMillis() / 1000L);
        // The charge is postage times 100, cut to an int; for example, postage "1" costs 100
        // points.
        assertEquals(before - (int) (Double.parseDouble(postage) * 100), points(VIP_BUYER));
        popup().getContentView().findViewById(R.id.tv_iknow).performClick();
        // Tapping the confirm button ends the screen with result code 103.
        assertEquals(103, shadowOf(pay).getResultCode());

        // a VIP sees all the answers without paying for the question
        ExpertsInquiryDetailActivity detail = ExpertsInquiryDetailActivityTest.open(question("变压器油色谱乙炔超标").get("id"));
        // After membership, the more link must lead straight to the full answers screen with no
        // payment step between.
        settleOn(root(detail), "主变例行试验");
        click(detail, R.id.tv_more_txt);
        settleOn(root(follow(ExAnswerMoreActivity.class)), "缩短取样周期");
    }

    @Test
    public void payForAPaperWithPoints() throws Exception {
        loginAs(PAPER_BUYER);
        int before = points(PAPER_BUYER);
        PayAnswerActivity pay = pay("paper", "1", "5", 0);
        payWithPoints(pay);

        // A paper bought with points starts the paper details screen for id "5", and the pay
        // screen finishes.
        Intent paper = nextStarted();
        assertEquals(PaperListDetailsActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("5", paper.getStringExtra("id"));
        assertTrue(pay.isFinishing());
        assertEquals(before - 100, points(PAPER_BUYER));
        // The paper list for bid "5" and states "3" must now show paper 5 as paid.
        Map<String, Object> bought = list("app/lession/test_list", "bid", "5", "states", "3", "user_token",
                GlobalParams.getToken(RuntimeEnvironment.getApplication())).get(0);
        assertEquals("5", bought.get("pid"));
        assertEquals("1", bought.get("paid"));
    }
}
