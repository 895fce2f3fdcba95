package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.IssueBean;
import com.cyrirex.equipment.ui.inquiry.ReleaseProfileActivity;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MineQuestionActivityTest extends MineTestCase {

    private static ListView list(MineQuestionActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
    }

    @Test
    public void myQuestionsAreListedOpenedWithTheirExpertsEditedAndDeleted() throws Exception {
        String phone = "13769000041";
        newUser(phone, "老韩");
        String first = ask(phone, "凝汽器真空下降");
        ask(phone, "高加水位波动");
        answer(EXPERT, first, "先查真空泵和轴封供汽。");
        MineQuestionActivity mine = start(MineQuestionActivity.class);
        ListView list = list(mine);
        settleOn(mine, "高加水位波动");

        list.performItemClick(row(list, 1), 1, 1);
        QuestionDetailActivity detail = follow(QuestionDetailActivity.class);
        settleOn(detail, "凝汽器真空下降");
        GridView experts = (GridView) detail.findViewById(R.id.grid);
        settle(() -> experts.getAdapter() != null && experts.getAdapter().getCount() == 1);
        assertEquals("1答案", text(detail, R.id.tv_answer));

        row(list, 0).findViewById(R.id.tv_edit).performClick();
        Intent edit = started(ReleaseProfileActivity.class);
        assertEquals(2, edit.getIntExtra("flag", 0));
        assertEquals("高加水位波动", ((IssueBean) edit.getSerializableExtra("issueBean")).getTitle());

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        clickInPopup(R.id.commit);
        settle(() -> list.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> left = listOf("app/my/my_inquiry", "user_token", loginAs(phone));
        assertEquals(1, left.size());
        assertEquals("凝汽器真空下降", left.get(0).get("title"));
    }

    @Test
    public void aTapDuringAReloadOrAFailedNextPageKeepsMyQuestions() throws Exception {
        String phone = "13769000042";
        newUser(phone, "老齐");
        for (int i = 1; i <= 11; i++) {
            ask(phone, "汽包水位计偏差 " + i);
        }
        MineQuestionActivity mine = start(MineQuestionActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) mine.findViewById(R.id.listview);
        ListView list = list(mine);
        settleOn(mine, "汽包水位计偏差 11");
        settle(() -> !pull.isPullRefreshing());

        IntegralBillActivityTest.drag(pull, true);
        IntegralBillActivityTest.touchRow(list, 0);
        settle(() -> !pull.isPullRefreshing() && list.getAdapter().getCount() == 10);

        IntegralBillActivityTest.failing(() -> list.setSelection(9));
        assertFalse(pull.isPullLoading());
        IntegralBillActivityTest.drag(pull, false);
        settle(() -> list.getAdapter().getCount() == 11);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> listOf(String path, String... fields) throws Exception {
        return (List<Map<String, Object>>) ((Map<String, Object>) post(path, fields).get("data")).get("list");
    }
}
