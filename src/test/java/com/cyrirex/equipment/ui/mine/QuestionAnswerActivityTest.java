/*
 * Tests the answers screen of one question, opened with the question id in the "id" extra. An
 * asker adopts an answer through a popup that takes a thank-you text, and the adoption is
 * confirmed both on screen and in the server's reply list. A second test forces a failed reload
 * and a failed next page, and checks that the list recovers from both.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class QuestionAnswerActivityTest extends MineTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void askerAdoptsAnAnswerWithThanksAndItShowsAsAdoptedEverywhere() throws Exception {
        String phone = "13769000051";
        // The answer comes from an account made a maintainer, because answers are posted by a
        // maintainer or an expert.
        newMaintainer("13769000052", "小卫");
        newUser(phone, "老蒋");
        String qid = ask(phone, "磨煤机出口温度低");
        String aid = answer("13769000052", qid, "检查热风门开度。");
        QuestionAnswerActivity answers = start(QuestionAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class).putExtra("id", qid));
        ListView list = ((PullToRefreshListView) answers.findViewById(R.id.listview)).getRefreshableView();
        settleOn(answers, "检查热风门开度。");

        // Choosing an answer opens a popup whose text box holds the thanks that tv_sure sends.
        row(list, 0).findViewById(R.id.ll_choose).performClick();
        ((EditText) inPopup(R.id.ed_content)).setText("谢谢，已解决");
        clickInPopup(R.id.tv_sure);

        settleOn(answers, "已采纳");
        // The server must record the adoption: adopt "1" and the thanks on the answer's reply
        // entry.
        List<Map<String, Object>> reply = (List<Map<String, Object>>) ((Map<String, Object>) post("app/inquiry/reply",
                "id", qid, "user_token", loginAs(phone)).get("data")).get("reply");
        assertEquals(aid, reply.get(0).get("id"));
        assertEquals("1", reply.get(0).get("adopt"));
        assertEquals("谢谢，已解决", reply.get(0).get("thank"));
    }

    @Test
    public void aFailedLoadEndsTheSpinnerAndAFailedNextPageIsAskedForAgain() throws Exception {
        newMaintainer("13769000054", "小岑");
        newUser("13769000053", "老卜");
        String qid = ask("13769000053", "一次风机喘振");
        // Eleven answers make a first page of ten and a second page of one.
        for (int i = 1; i <= 11; i++) {
            answer("13769000054", qid, "第" + i + "种可能。");
        }
        QuestionAnswerActivity answers = start(QuestionAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class).putExtra("id", qid));
        PullToRefreshListView pull = (PullToRefreshListView) answers.findViewById(R.id.listview);
        ListView list = pull.getRefreshableView();
        // Both conditions are needed: the first page has arrived and the initial refresh has
        // stopped.
        settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10 && !pull.isPullRefreshing());

        // A reload made under failing must still stop the spinner; the following good reload keeps
        // ten rows.
        failing(() -> drag(pull, true));
        assertFalse(pull.isPullRefreshing());
        drag(pull, true);
        settle(() -> list.getAdapter().getCount() == 10 && !pull.isPullRefreshing());

        // Selecting the tenth row asks for the next page under failing; the loading state must
        // then be off, or the later pull up could not bring the eleventh answer.
        failing(() -> list.setSelection(9));
        assertFalse(pull.isPullLoading());
        drag(pull, false);
        settle(() -> list.getAdapter().getCount() == 11);
    }
}
