/*
 * A maintainer opens a known question's detail screen, follows its answer button to the write
 * screen, and sends an answer with a photo. The test then checks the reply on screen and in the
 * server's reply list. The write screen's result is handed back to the detail screen before the
 * list is read.
 */
package com.cyrirex.equipment.ui.inquiry;

import android.widget.ListView;

import com.cyrirex.equipment.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WriteAnswerActivityTest extends InquiryTestCase {

    @Test
    public void maintainerWritesAnAnswerWithAPhotoAndItShowsUnderTheQuestion() throws Exception {
        loginAs(MAINTAINER);
        Object id = question("锅炉结焦严重").get("id");
        ExpertsInquiryDetailActivity detail = ExpertsInquiryDetailActivityTest.open(id);
        // Waits for text from the question body before tapping, so the tap reaches a loaded
        // screen.
        settleOn(root(detail), "燃用新煤种后");
        click(detail, R.id.etGambitDetail);

        WriteAnswerActivity write = follow(WriteAnswerActivity.class);
        type(write, R.id.ed_content, "适当降低炉膛出口烟温，加强吹灰。");
        pickPhoto(write, R.id.iv_add1);
        // a second pick for the same slot replaces the first
        pickPhoto(write, R.id.iv_add1);
        click(write, R.id.iv_send);
        settle(write::isFinishing);
        returnResult(detail, write);

        ListView replies = (ListView) detail.findViewById(R.id.lv_repository);
        // settleOn waits for the new reply text to appear in the list view.
        settleOn(replies, "加强吹灰");
        List<Map<String, Object>> answers = list("app/inquiry/reply", "id", String.valueOf(id), "page", "1", "limit", "10");
        assertEquals("运维老李", answers.get(0).get("nickname"));
        // The newest reply is at index 0, and it holds one ".png" name with no ";", so the
        // repeated pick for slot 1 kept only one photo.
        assertTrue(String.valueOf(answers.get(0).get("img")).endsWith(".png"));
        assertFalse(String.valueOf(answers.get(0).get("img")).contains(";"));
    }
}
