/*
 * Tests the lesson detail screen. Live lessons (type 1) and replays (type 2) are opened by id, and
 * playback runs on Robolectric's ShadowMediaPlayer, which is given either media info or an
 * exception for the lesson clip. Viewer counts and collections are read straight from the test
 * server's store while holding its lock. The tests cover play, pause and seek, the full-room and
 * VIP refusals, a start tapped before data arrives, a load failure, the seat freed on leaving, and
 * a collected lesson showing in the lesson tab of MineCollectActivity.
 */
package com.cyrirex.equipment.ui.room;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrirex.equipment.R;
import com.cyrirex.equipment.ui.fragment.mine.ClassRoomFragment;
import com.cyrirex.equipment.ui.mine.MineCollectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Every MediaPlayer created in these tests gets the shadow below.
 */
@Config(shadows = ClassRoomDetailsActivityTest.MainLooperPreparedMediaPlayer.class)
public class ClassRoomDetailsActivityTest extends RoomTestCase {

    /**
     * A real MediaPlayer reports "prepared" on the looper of the thread that made it (here the main
     * one), even after a blocking prepare() on another thread; Robolectric's calls back in place.
     */
    @Implements(MediaPlayer.class)
    public static class MainLooperPreparedMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        @Override
        protected void prepare() {
            // The real prepare is posted to the main looper, so a prepare called from a worker
            // thread reports back on the main thread only once that looper runs, which the tests
            // wait for.
            new Handler(Looper.getMainLooper()).post(super::prepare);
        }
    }

    /**
     * Set by the create listener in the playback test to the last player made, so the test can
     * read its state.
     */
    private static MediaPlayer player;

    private static ClassRoomDetailsActivity open(int type, String cid, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomDetailsActivity.class)
                .putExtra("type", type).putExtra("id", cid);
        ClassRoomDetailsActivity lesson = start(ClassRoomDetailsActivity.class, intent);
        waitUntil(() -> title.equals(((TextView) lesson.findViewById(R.id.question_title)).getText().toString()));
        // Returns only after the title has appeared, so the lesson data has been applied.
        return lesson;
    }

    private static int viewers(String cid) throws Exception {
        // The store's lock is held during the read, so other code that locks the same store cannot
        // change the row halfway through.
        synchronized (store()) {
            // The store keeps the viewer count as a string.
            return Integer.parseInt(row("lessons", "cid", cid).get("look_nums"));
        }
    }

    @Test
    public void liveLessonPlaysPausesAndSeeks() throws Exception {
        loginNewUser();
        String clip = server.baseUrl() + "sbgl/upload_all/head/news_img/lesson_demo.wav";
        // 60000 ms of media makes the total time read "01:00".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
        ClassRoomDetailsActivity lesson = open(1, "2", "发电机定子绕组检修实操");
        assertEquals("主讲人 :李明 检修班长", ((TextView) lesson.findViewById(R.id.tv_speak)).getText().toString());

        click(lesson, R.id.btn_start);
        waitUntil(() -> player.isPlaying());
        assertEquals("01:00", ((TextView) lesson.findViewById(R.id.video_totaltime)).getText().toString());
        assertEquals(View.GONE, lesson.findViewById(R.id.rl_first_show).getVisibility());

        click(lesson, R.id.play);
        assertFalse(player.isPlaying());
        SeekBar seekbar = lesson.findViewById(R.id.seekbar);
        // Half the bar's maximum is expected to map to 30000 ms of the 60000 ms clip.
        seekbar.setProgress(seekbar.getMax() / 2);
        // setProgress does not count as a user drag, so the end-of-drag callback that seeks is
        // called by hand.
        lesson.onStopTrackingTouch(seekbar);
        waitUntil(() -> player.getCurrentPosition() == 30000);
        click(lesson, R.id.play);
        assertTrue(player.isPlaying());
    }

    @Test
    public void fullLiveRoomAndReplayAreForVipsOnly() throws Exception {
        loginNewUser();
        // Live room 3 is full for this user, so opening it alone shows the refusal.
        open(1, "3", "锅炉安全阀校验");
        assertNotNull(windowText("很遗憾，房间人员已满"));

        ClassRoomDetailsActivity replay = open(2, "4", "变压器油色谱分析入门");
        click(replay, R.id.btn_start);
        assertNotNull(windowText("很遗憾，只有VIP用户才能播放"));
        // After the refusal the start button stays visible, so playback can be tried again.
        assertEquals(View.VISIBLE, replay.findViewById(R.id.btn_start).getVisibility());
    }

    @Test
    public void startTappedBeforeTheLessonArrivesWaitsForItAndAFullRoomStaysClosed() throws Exception {
        loginNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomDetailsActivity.class)
                .putExtra("type", 1).putExtra("id", "3");
        ClassRoomDetailsActivity lesson;
        // Starting the screen and tapping start happen while the store's lock is held, so the tap
        // lands before any server work that needs the same lock can finish.
        synchronized (store()) {
            lesson = start(ClassRoomDetailsActivity.class, intent);
            click(lesson, R.id.btn_start);
        }
        waitUntil(() -> windowText("很遗憾，房间人员已满") != null);
        // A second tap after the refusal must be refused again, not let into the room.
        click(lesson, R.id.btn_start);
        assertNotNull(windowText("很遗憾，房间人员已满"));
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.btn_start).getVisibility());
    }

    @Test
    public void aVideoThatFailsToLoadSaysSoAndGivesTheStartButtonBack() throws Exception {
        loginNewUser();
        String clip = server.baseUrl() + "sbgl/upload_all/head/news_img/lesson_demo.wav";
        // Preparing the lesson clip throws, which must end in the failure toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource(clip), new IOException("connection reset"));
        ClassRoomDetailsActivity lesson = open(1, "2", "发电机定子绕组检修实操");

        click(lesson, R.id.btn_start);
        waitUntil(() -> "视频加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The progress bar is hidden again and the start button is back.
        assertEquals(View.GONE, lesson.findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.btn_start).getVisibility());
    }

    @Test
    public void leavingFreesTheSeat() throws Exception {
        loginNewUser();
        // The count before opening is the baseline; opening the lesson must add one viewer and
        // leaving must take it away.
        int before = viewers("2");
        ClassRoomDetailsActivity lesson = open(1, "2", "发电机定子绕组检修实操");
        assertEquals(before + 1, viewers("2"));

        // The toolbar's up button is an ImageButton child, so clicking every such child presses
        // it.
        for (int i = 0; i < lesson.getToolbar().getChildCount(); i++) {
            if (lesson.getToolbar().getChildAt(i) instanceof ImageButton) {
                lesson.getToolbar().getChildAt(i).performClick();
            }
        }
        waitUntil(lesson::isFinishing);
        assertEquals(before, viewers("2"));

        lesson = open(1, "2", "发电机定子绕组检修实操");
        assertEquals(before + 1, viewers("2"));
        // The back key is a second way out and must free the seat as well.
        lesson.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitUntil(lesson::isFinishing);
        assertEquals(before, viewers("2"));
    }

    /** My collections' lesson tab, once it has loaded. */
    private static View myLessons() throws Exception {
        // Page 2 of the pager is the lesson tab.
        MineCollectActivity mine = start(MineCollectActivity.class);
        ((ViewPager) mine.findViewById(R.id.view_pager)).setCurrentItem(2);
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassRoomFragment) {
                View tab = f.getView();
                // The tab has loaded once its list has an adapter or its empty tip is shown.
                waitUntil(() -> listIn(tab).getAdapter() != null || tab.findViewById(R.id.ll_tip1).isShown());
                return tab;
            }
        }
        // Fails the test when no lesson fragment is attached.
        throw new AssertionError("no lesson tab");
    }

    @Test
    public void collectedLessonIsInMyCollectionsUntilUncollectedAndAgainOnceRecollected() throws Exception {
        // The uid is taken from the server record of the newly logged-in user.
        String uid = String.valueOf(server.user(loginNewUser()).get("uid"));
        ClassRoomDetailsActivity lesson = open(2, "4", "变压器油色谱分析入门");
        click(lesson, R.id.rb_collect);
        // The toggle reaches the server asynchronously, so the test waits for the store to hold
        // one collect row.
        waitUntil(() -> collects(uid) == 1);

        ListView mine = rowsOf(listIn(myLessons()), 1);
        assertEquals("变压器油色谱分析入门", text(mine.getChildAt(0), R.id.title));
        tapRow(mine, 0);
        Intent again = nextStarted();
        // Tapping a collected lesson opens the detail screen again for lesson "4".
        assertEquals(ClassRoomDetailsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("4", again.getStringExtra("id"));

        click(lesson, R.id.rb_collect);
        waitUntil(() -> collects(uid) == 0);
        // A freshly opened tab shows the empty tip once the only lesson is uncollected.
        View tab = myLessons();
        assertTrue(tab.findViewById(R.id.ll_tip1).isShown());

        // collected again, the open tab shows its rows in place of the tip
        click(lesson, R.id.rb_collect);
        // The same tab view is watched, so it must refresh itself after the lesson is collected
        // again.
        waitUntil(() -> listIn(tab).isShown() && !tab.findViewById(R.id.ll_tip1).isShown());
        assertEquals("变压器油色谱分析入门", text(rowsOf(listIn(tab), 1).getChildAt(0), R.id.title));
    }

    private static int collects(String uid) throws Exception {
        synchronized (store()) {
            int n = 0;
            for (Map<String, String> c : rows("collects")) {
                // Only rows by this user that target lesson "4" are counted.
                n += uid.equals(c.get("uid")) && "4".equals(c.get("target")) ? 1 : 0;
            }
            return n;
        }
    }
}
