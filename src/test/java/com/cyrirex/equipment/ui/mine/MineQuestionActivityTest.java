/*
 * Exercises the "my questions" screen against the test server: questions and answers are posted
 * over HTTP with the MineTestCase helpers, then the screen is started and each test waits with
 * settle or settleOn until the pull-to-refresh list shows them. Taps on rows and row buttons are
 * checked through the activity or intent they start. Deletion is also checked by asking the server
 * for the list it still holds. The static helpers at the end add pictures to a question, reproduce
 * a recycled row view and pull the list out of a server reply.
 */
package com.cyrirex.equipment.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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

    /**
     * The rows live in the ListView wrapped by the pull-to-refresh view, so every read and tap
     * goes through that inner view.
     */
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
        // Waiting for the second title is enough to know the list has loaded, since both questions
        // arrive in one reply.
        settleOn(mine, "高加水位波动");

        // Position 1 is the earlier question because the list is expected to show the latest one
        // first; its detail must then show the single answer posted by EXPERT.
        list.performItemClick(row(list, 1), 1, 1);
        QuestionDetailActivity detail = follow(QuestionDetailActivity.class);
        settleOn(detail, "凝汽器真空下降");
        GridView experts = (GridView) detail.findViewById(R.id.grid);
        // One answer from one expert means the experts grid must hold exactly one entry.
        settle(() -> experts.getAdapter() != null && experts.getAdapter().getCount() == 1);
        assertEquals("1答案", text(detail, R.id.tv_answer));

        row(list, 0).findViewById(R.id.tv_edit).performClick();
        Intent edit = started(ReleaseProfileActivity.class);
        // Editing opens the release screen with flag 2 and the row's IssueBean, so the form can be
        // filled from it.
        assertEquals(2, edit.getIntExtra("flag", 0));
        assertEquals("高加水位波动", ((IssueBean) edit.getSerializableExtra("issueBean")).getTitle());

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        // Delete only takes effect once the popup's commit view is tapped.
        clickInPopup(R.id.commit);
        settle(() -> list.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server must agree with the screen: only the question that was not deleted is still
        // listed for this user.
        List<Map<String, Object>> left = listOf("app/my/my_inquiry", "user_token", loginAs(phone));
        assertEquals(1, left.size());
        assertEquals("凝汽器真空下降", left.get(0).get("title"));
    }

    @Test
    public void aTapDuringAReloadOrAFailedNextPageKeepsMyQuestions() throws Exception {
        String phone = "13769000042";
        newUser(phone, "老齐");
        // Eleven questions are one more than the ten rows the first page is expected to hold, so a
        // second page exists.
        for (int i = 1; i <= 11; i++) {
            ask(phone, "汽包水位计偏差 " + i);
        }
        MineQuestionActivity mine = start(MineQuestionActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) mine.findViewById(R.id.listview);
        ListView list = list(mine);
        settleOn(mine, "汽包水位计偏差 11");
        settle(() -> !pull.isPullRefreshing());

        // A pull down starts a reload, and the row touched while it runs must not leave the list
        // short of its ten rows.
        drag(pull, true);
        touchRow(list, 0);
        settle(() -> !pull.isPullRefreshing() && list.getAdapter().getCount() == 10);

        // Under failing, selecting the tenth row is expected to ask for the next page; afterwards
        // the loading state must be off so that a pull up can fetch the eleventh row.
        failing(() -> list.setSelection(9));
        assertFalse(pull.isPullLoading());
        drag(pull, false);
        settle(() -> list.getAdapter().getCount() == 11);
    }

    @Test
    public void aRowReusedForAQuestionWithOnePictureShowsOnlyThatPicture() throws Exception {
        String phone = "13769000049";
        newUser(phone, "老邓");
        // One question gets three pictures and the other one picture, so a recycled row carries
        // two extra image views that must be hidden.
        withPictures(phone, ask(phone, "除氧器振动"), "除氧器振动", "d1.png;d2.png;d3.png");
        withPictures(phone, ask(phone, "给水泵汽化"), "给水泵汽化", "g1.png");
        MineQuestionActivity mine = start(MineQuestionActivity.class);
        settleOn(mine, "给水泵汽化");

        // The row is bound first to the three-picture question, then reused for the one-picture
        // question.
        View row = reused(list(mine), "除氧器振动", "给水泵汽化");
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_one).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.image_two).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.image_three).getVisibility());
    }

    /** Gives the user's question these pictures (";"-separated), as editing it keeps them. */
    static void withPictures(String phone, String id, String title, String pictures) throws Exception {
        // Reposts the same title and content that ask sends, but with type "2" and the existing
        // id, so the question keeps its identity and gains img_url.
        post("Upload/ReleseInquiry", "uid", uid(phone), "bid", "101", "title", title, "content", title + "，请专家看看。",
                "type", "2", "id", id, "img_url", pictures);
    }

    /** The view the list made for the row titled from, bound again for the row titled to, as a scrolled list reuses it. */
    static View reused(ListView list, String from, String to) throws Exception {
        // Waits for the list to fill and lays out its rows before the adapter is queried.
        row(list, 0);
        ListAdapter rows = list.getAdapter();
        View view = null;
        for (String title : new String[]{from, to}) {
            // The adapter counts header and footer positions too, so only the positions between
            // them are data rows.
            for (int i = list.getHeaderViewsCount(); i < rows.getCount() - list.getFooterViewsCount(); i++) {
                // A throwaway view is built only to read the title at this position; the view kept
                // from the earlier match is then passed to getView as convertView, so an adapter
                // that recycles rebinds that same view (for example, "from" found at 2 gives view
                // V, then "to" at 1 is bound into V).
                if (title.equals(((TextView) rows.getView(i, null, list).findViewById(R.id.tv_title)).getText().toString())) {
                    view = rows.getView(i, view, list);
                }
            }
        }
        // Stays null if neither title is found.
        return view;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> listOf(String path, String... fields) throws Exception {
        // The reply is expected to nest the rows as data, then list.
        return (List<Map<String, Object>>) ((Map<String, Object>) post(path, fields).get("data")).get("list");
    }
}
