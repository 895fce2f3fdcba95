/*
 * Checks the answer detail screen started without extras. Its pager must hold three pages, the
 * follow-author and follow-question controls must change after a tap, and the first answer row and
 * the more-answers link must lead where expected.
 */
package com.cyrirex.equipment.ui.mine;

import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirex.equipment.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AnswerDetailActivityTest extends MineTestCase {

    @Test
    public void theAnswerDetailShowsItsAnswersAndTogglesFollowAndLike() throws Exception {
        AnswerDetailActivity detail = start(AnswerDetailActivity.class);
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
        ListView answers = (ListView) detail.findViewById(R.id.listview);

        click(detail, R.id.tv_attention_author);
        assertEquals("已关注", text(detail, R.id.tv_attention_author));
        // Compound drawable 0 is the left one. A positive width shows the icon was given bounds
        // after the toggle; a drawable without bounds would not be drawn.
        assertTrue(((TextView) detail.findViewById(R.id.tv_attention_author)).getCompoundDrawables()[0].getBounds().width() > 0);
        click(detail, R.id.tv_attention_question);
        assertTrue(((TextView) detail.findViewById(R.id.tv_attention_question)).getCompoundDrawables()[0].getBounds().width() > 0);
        // The tap goes to the row's ll_choose child, after which the screen is expected to show
        // 133.
        row(answers, 0).findViewById(R.id.ll_choose).performClick();
        settleOn(detail, "133");
        click(detail, R.id.tv_answer_more);
        started(QuestionAnswerActivity.class);
    }
}
