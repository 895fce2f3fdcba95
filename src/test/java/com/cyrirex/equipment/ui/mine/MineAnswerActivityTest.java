/*
 * Covers the list of answers for the maintainer. Each row must show its question and answer text
 * and open the question's detail with the question's id. The second test checks row recycling: a
 * row first bound to an answer with three pictures and then reused for one with a single picture
 * must hide the extra question and answer image views. answerWithPictures builds a multipart
 * upload by hand so that an answer can carry a chosen number of picture parts.
 */
package com.cyrirex.equipment.ui.mine;

import android.view.View;
import android.widget.ListView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.inquiry.ExpertsInquiryDetailActivity;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

public class MineAnswerActivityTest extends MineTestCase {

    @Test
    public void answersITookPartInAreListedAndOpenTheirQuestion() throws Exception {
        newUser("13769000071", "老秦");
        String qid = ask("13769000071", "引风机轴承温度高");
        newMaintainer("13769000072", "小尤");
        answer("13769000072", qid, "检查冷却水和润滑油。");
        MineAnswerActivity mine = start(MineAnswerActivity.class);
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.listview)).getRefreshableView();
        settleOn(mine, "引风机轴承温度高");
        settleOn(mine, "检查冷却水和润滑油。");

        // performItemClick at position 0 goes through the list's item listener. The detail intent
        // it starts must carry the question id, not the answer id.
        list.performItemClick(row(list, 0), 0, 0);

        assertEquals(qid, started(ExpertsInquiryDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aRowReusedForAnAnswerWithFewerPicturesShowsOnlyItsOwn() throws Exception {
        newUser("13769000073", "老蒋");
        String many = ask("13769000073", "磨煤机出口温度高");
        String few = ask("13769000073", "空预器漏风");
        // One question gets three pictures and the other gets one, so the reused row has extra
        // image views left over to hide.
        MineQuestionActivityTest.withPictures("13769000073", many, "磨煤机出口温度高", "m1.png;m2.png;m3.png");
        MineQuestionActivityTest.withPictures("13769000073", few, "空预器漏风", "k1.png");
        newMaintainer("13769000074", "小沈");
        answerWithPictures("13769000074", many, 3);
        answerWithPictures("13769000074", few, 1);
        MineAnswerActivity mine = start(MineAnswerActivity.class);
        settleOn(mine, "空预器漏风");

        // The row comes from MineQuestionActivityTest.reused, given the three-picture title first
        // and the one-picture title second. Exactly one question image and one answer image must
        // then be visible.
        View row = MineQuestionActivityTest.reused(((PullToRefreshListView) mine.findViewById(R.id.listview))
                .getRefreshableView(), "磨煤机出口温度高", "空预器漏风");
        for (int id : new int[]{R.id.image_one, R.id.image_one_ans}) {
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.image_two, R.id.image_three, R.id.image_two_ans, R.id.image_three_ans}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
    }

    /** Answers the question as that maintainer with this many pictures, uploaded as the answer screen sends them. */
    private static void answerWithPictures(String phone, String qid, int pictures) throws Exception {
        // Every part opens with two dashes and the boundary, and the body closes with the boundary
        // followed by two dashes, as multipart/form-data requires. The same string goes into the
        // Content-Type header below.
        String boundary = "picturesboundary";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Name and value pairs are flattened into one array and read two at a time. An odd length
        // would index past the end.
        String[] fields = {"uid", uid(phone), "bid", qid, "content", "见附图。"};
        for (int i = 0; i < fields.length; i += 2) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n"
                    + fields[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // Each picture is a part named file0, file1 and so on, with a filename p0.png and so on,
        // and the three bytes PNG as its content. For example, pictures = 3 adds parts file0 to
        // file2.
        for (int i = 0; i < pictures; i++) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file" + i + "\"; filename=\"p" + i
                    + ".png\"\r\nContent-Type: image/png\r\n\r\nPNG\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        // setDoOutput turns the request into a POST with a body. getResponseCode then completes
        // the exchange and reads the reply's status.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "Upload/Answer").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            body.writeTo(out);
        }
        // Only status 200 is accepted; any other status fails the setup before a screen is
        // started.
        assertEquals(200, connection.getResponseCode());
    }
}
