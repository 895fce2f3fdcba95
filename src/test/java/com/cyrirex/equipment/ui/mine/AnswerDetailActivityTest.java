package com.cyrirex.equipment.ui.mine;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.cyrirex.equipment.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AnswerDetailActivityTest extends MineTestCase {

    @Test
    public void theAnswerDetailShowsItsAnswersAndTogglesFollowAndLike() throws Exception {
        AnswerDetailActivity detail = start(AnswerDetailActivity.class);
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
        ListView answers = (ListView) detail.findViewById(R.id.listview);

        click(detail, R.id.tv_attention_author);
        assertEquals("已关注", text(detail, R.id.tv_attention_author));
        row(answers, 0).findViewById(R.id.ll_choose).performClick();
        settleOn(detail, "133");
        click(detail, R.id.tv_answer_more);
        started(QuestionAnswerActivity.class);
    }
}
