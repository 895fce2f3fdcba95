package com.cyrirex.equipment.ui.inquiry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.login.CropPhotoActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the consult screens: the seeded demo accounts (seed-inquiry.json, password 123456),
 * waiting for a text, picking photos and reading the stand-in's questions.
 */
public abstract class InquiryTestCase extends AppTestCase {
    /** 运维老李 (maintainer); 张工 (asked questions 1, 2, 4); 小刘 (20 points); 周工, 吴工 (points to spend). */
    protected static final String MAINTAINER = "13800007011", USER = "13800007012", POOR_USER = "13800007013",
            VIP_BUYER = "13800007014", PAPER_BUYER = "13800007015";

    /** Waits until the screen shows this text somewhere. */
    protected static void settleOn(View root, String text) throws Exception {
        settle(() -> shows(root, text));
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    protected static void returnResult(Activity from, Activity finished) {
        assertEquals(true, finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Picks a photo from the album for the slot button, through the crop screen. */
    protected static void pickPhoto(Activity screen, int slot) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen, slot);
        clickInDialog(screen.getString(R.string.camera));
        Intent album = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        CropPhotoActivity crop = follow(CropPhotoActivity.class);
        shadowOf(crop).clickMenuItem(R.id.action_commit);
        returnResult(screen, crop);
    }

    /** The stand-in's rows of a list endpoint. */
    @SuppressWarnings("unchecked")
    protected static List<Map<String, Object>> list(String path, String... fields) throws Exception {
        Map<String, Object> data = (Map<String, Object>) post(path, fields).get("data");
        return (List<Map<String, Object>>) data.get(data.containsKey("list") ? "list" : "reply");
    }

    /** The seeded or posted question with this title. */
    protected static Map<String, Object> question(String title) throws Exception {
        for (Map<String, Object> q : list("app/inquiry/search", "search", title, "page", "1", "limit", "100")) {
            if (title.equals(q.get("title"))) {
                return q;
            }
        }
        throw new AssertionError("no question " + title);
    }

    protected static int points(String phone) {
        return Integer.parseInt(server.user(phone).get("integral"));
    }
}
