/*
 * Tests the question detail screen opened by id. It must show the question, one adopted answer and
 * the replies as rendered text without raw tags, and open the photo viewer from the banner. A user
 * must be able to follow the question and its author and like an answer, and the window is dimmed
 * while the purchase popup is open. open is also used by other test classes; info and zan read the
 * question's flags and an answer's like count from the server so that UI actions can be checked
 * there.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.Tool.CusConvenientBanner;
import com.cyrirex.equipment.bean.AdoptReplyBean;
import com.cyrirex.equipment.utils.GlobalParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ExpertsInquiryDetailActivityTest extends InquiryTestCase {

    /**
     * String.valueOf turns the Object id read from a server map into the string extra; for
     * example, a numeric 12 becomes "12".
     */
    static ExpertsInquiryDetailActivity open(Object id) {
        return start(ExpertsInquiryDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExpertsInquiryDetailActivity.class).putExtra("id", String.valueOf(id)));
    }

    @Test
    public void showsQuestionAdoptedAnswerRepliesAndPhotos() throws Exception {
        loginAs(USER);
        ExpertsInquiryDetailActivity detail = open(question("汽轮机启动时振动偏大怎么办？").get("id"));

        settleOn(root(detail), "过临界转速时1号瓦振动");
        // The adapters are read only after the first text has appeared. By then, the adopted list
        // must hold one answer and the reply list two.
        assertEquals(1, ((ListView) detail.findViewById(R.id.lv_adopt)).getAdapter().getCount());
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_repository)).getAdapter().getCount());
        settleOn(root(detail), "谢谢王工，问题解决了！");
        settleOn(root(detail), "过临界时振动大而后下降");
        // No view may show a literal "<p>", so answer HTML must be rendered rather than displayed
        // as markup.
        assertFalse(shows(root(detail), "<p>"));

        // a question with photos: its banner opens the photo viewer
        Map<String, Object> withPhoto = question("锅炉结焦严重");
        // The question is looked up by title, so the test does not depend on which id the seed
        // gave it.
        ExpertsInquiryDetailActivity photoDetail = open(withPhoto.get("id"));
        settleOn(root(photoDetail), "燃用新煤种后");
        ViewPager banner = ((CusConvenientBanner) photoDetail.findViewById(R.id.convenientBanner)).getViewPager();
        // The banner's ViewPager creates its pages later, so the test waits for a child before
        // clicking it.
        settle(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        ExpertsInquiryBigImgActvity big = follow(ExpertsInquiryBigImgActvity.class);
        // The viewer must receive both photos of the question.
        assertEquals(2, ((ViewPager) big.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void followQuestionAndAuthorAndLikeAnAnswer() throws Exception {
        loginAs(MAINTAINER);
        Object id = question("汽缸上下缸温差超限").get("id");
        ExpertsInquiryDetailActivity detail = open(id);
        settleOn(root(detail), "停机后上下缸温差");

        // One tap follows the question and the other follows its author. The server's info must
        // then report both collect and follow as "1".
        click(detail, R.id.iv_problemfou);
        click(detail, R.id.iv_authoreqcx);
        settle(() -> "1".equals(info(id).get("collect")) && "1".equals(info(id).get("follow")));

        Object liked = question("汽轮机启动时振动偏大怎么办？").get("id");
        // A second detail screen is opened for the liked question; only its reply list is used.
        ListView replies = (ListView) open(liked).findViewById(R.id.lv_repository);
        settle(() -> replies.getAdapter() != null && replies.getAdapter().getCount() > 0);
        // Rows must be created before getChildAt(0) can reach the like button.
        shadowOf(replies).populateItems();
        AdoptReplyBean answer = (AdoptReplyBean) replies.getAdapter().getItem(0);
        // The like count is read from the server before the tap; for example, 3 must become 4.
        int before = zan(liked, answer.getId());
        replies.getChildAt(0).findViewById(R.id.iv_agree).performClick();
        // Waits on the adapter's own bean, whose iszan must turn "1" after the tap, before the
        // server count is read.
        settle(() -> "1".equals(answer.getIszan()));
        assertEquals(before + 1, zan(liked, answer.getId()));
    }

    @Test
    public void backOnThePurchaseChoicesUndimsTheScreen() throws Exception {
        loginAs(POOR_USER);
        ExpertsInquiryDetailActivity detail = open(question("汽轮机启动时振动偏大怎么办？").get("id"));
        settleOn(root(detail), "过临界转速时1号瓦振动");
        click(detail, R.id.tv_more_txt);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // Opening the popup must set the window alpha to 0.5; a delta of 0 demands that exact
        // value.
        assertEquals(0.5f, detail.getWindow().getAttributes().alpha, 0f);

        // A full back key press, down then up, is injected. It must dismiss the popup and restore
        // the alpha to 1.
        ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(1f, detail.getWindow().getAttributes().alpha, 0f);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> info(Object id) throws Exception {
        return (Map<String, Object>) post("app/inquiry/info", "id", String.valueOf(id),
                "user_token", GlobalParams.getToken(RuntimeEnvironment.getApplication())).get("data");
    }

    private static int zan(Object question, String answer) throws Exception {
        // Only the first 50 replies are searched. An answer that is missing or beyond them throws
        // AssertionError instead of returning a count.
        for (Map<String, Object> a : list("app/inquiry/reply", "id", String.valueOf(question), "page", "1", "limit", "50")) {
            if (answer.equals(a.get("id"))) {
                // The map holds Objects, so the value goes through String.valueOf before it is
                // parsed as an int.
                return Integer.parseInt(String.valueOf(a.get("zan")));
            }
        }
        throw new AssertionError("no answer " + answer);
    }
}
