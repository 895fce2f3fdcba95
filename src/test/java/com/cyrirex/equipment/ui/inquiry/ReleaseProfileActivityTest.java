/*
 * Posts a question through the posting screen and reads it back from the server to check what was
 * stored. Each test first runs openAndPickBoard, which picks a board through the equipment picker;
 * then it fills in the title and description, attaches photos, sends, and waits for the screen to
 * finish. The edit test rebuilds an IssueBean from the server's map and reopens the screen with
 * the EDIT flag. It then checks that the question keeps its id and that its photo names stay
 * joined by ";".
 */
package com.cyrirex.equipment.ui.inquiry;

import android.content.Intent;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.bean.IssueBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReleaseProfileActivityTest extends InquiryTestCase {

    /** Opens the posting screen as the consult tab's button does, and picks 锅炉 / 汽水系统. */
    private ReleaseProfileActivity openAndPickBoard() throws Exception {
        ReleaseProfileActivity release = start(ReleaseProfileActivity.class);
        click(release, R.id.ll_type);
        // follow returns the picker that the tap on R.id.ll_type launched, so the rows below are
        // tapped on that picker and not on the posting screen.
        EquipmentSelectionActivity picker = follow(EquipmentSelectionActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.lv_repository);
        // Row 2 of the first level is tapped, and settleOn waits until the second level shows
        // 汽水系统. Only then is row 1 tapped; tapping earlier would hit a row of the first level.
        tapRow(list, 2);
        settleOn(root(picker), "汽水系统");
        tapRow(list, 1);
        // The picker's result reaches the posting screen only through returnResult, and the
        // equipment name below is read after it.
        returnResult(release, picker);
        // The expected label starts with two spaces and joins the two levels with a hyphen.
        assertEquals("  锅炉-汽水系统", ((android.widget.TextView) release.findViewById(R.id.tv_equipment_name)).getText().toString());
        return release;
    }

    @Test
    public void postQuestionWithPhotoShowsInItsBoard() throws Exception {
        loginAs(USER);
        ReleaseProfileActivity release = openAndPickBoard();
        type(release, R.id.et_title, "给水泵汽化");
        type(release, R.id.et_search_name, "启动给水泵时入口压力低，出现汽化声。");
        pickPhoto(release, R.id.iv_add1);
        // a second pick for the same slot replaces the first
        pickPhoto(release, R.id.iv_add1);

        click(release, R.id.tv_send);
        // Finishing is the signal that the post was sent, so the server is queried only after it.
        settle(release::isFinishing);

        // The test expects the new post at index 0 of page 1 of this board's list.
        Map<String, Object> posted = list("app/inquiry/lists", "bid", "302", "page", "1", "limit", "10").get(0);
        assertEquals("给水泵汽化", posted.get("title"));
        assertEquals("张工", posted.get("nickname"));
        // One ".png" name with no ";" shows that the second pick replaced the first and was not
        // added next to it.
        assertTrue(String.valueOf(posted.get("img")).endsWith(".png"));
        assertFalse(String.valueOf(posted.get("img")).contains(";"));
    }

    @Test
    public void emptyTitleIsRefused() throws Exception {
        loginAs(USER);
        ReleaseProfileActivity release = openAndPickBoard();
        type(release, R.id.et_search_name, "只有描述");
        click(release, R.id.tv_send);

        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // The screen staying open shows that the empty title stopped the send before anything was
        // posted.
        assertFalse(release.isFinishing());
    }

    @Test
    public void editOwnQuestionKeepsItsPhotos() throws Exception {
        loginAs(USER);
        ReleaseProfileActivity release = openAndPickBoard();
        type(release, R.id.et_title, "凝汽器真空低");
        type(release, R.id.et_search_name, "真空缓慢下降。");
        pickPhoto(release, R.id.iv_add1);
        click(release, R.id.tv_send);
        settle(release::isFinishing);
        Map<String, Object> posted = question("凝汽器真空低");
        // The Gson round trip turns the server's map into the IssueBean that the edit screen takes
        // as its "issueBean" extra.
        IssueBean bean = new Gson().fromJson(new Gson().toJson(posted), IssueBean.class);

        ReleaseProfileActivity edit = start(ReleaseProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReleaseProfileActivity.class).putExtra("flag", ReleaseProfileActivity.EDIT).putExtra("issueBean", bean));
        type(edit, R.id.et_title, "凝汽器真空低（已查漏）");
        click(edit, R.id.tv_send);
        settle(edit::isFinishing);

        Map<String, Object> edited = question("凝汽器真空低（已查漏）");
        // The same id means the edit updated the question rather than posting a new one. The same
        // img means that changing only the text leaves the photos as they were.
        assertEquals(posted.get("id"), edited.get("id"));
        assertEquals(posted.get("img"), edited.get("img"));

        // a photo added in the next slot joins the one already there
        ReleaseProfileActivity again = start(ReleaseProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReleaseProfileActivity.class).putExtra("flag", ReleaseProfileActivity.EDIT)
                .putExtra("issueBean", new Gson().fromJson(new Gson().toJson(edited), IssueBean.class)));
        pickPhoto(again, R.id.iv_add2);
        click(again, R.id.tv_send);
        settle(again::isFinishing);
        // Splitting on ";" gives two names. The one kept from the first post comes first and the
        // new slot's photo second.
        String[] img = String.valueOf(question("凝汽器真空低（已查漏）").get("img")).split(";");
        assertEquals(2, img.length);
        assertEquals(posted.get("img"), img[0]);
    }
}
