package com.cyrirex.equipment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrirex.equipment.bean.account.LoginBean;
import com.cyrirex.equipment.http.ApiManager;
import com.cyrirex.equipment.ui.inquiry.EquipmentSelection2Activity;
import com.cyrirex.equipment.ui.login.CropPhotoActivity;
import com.cyrirex.equipment.ui.login.LabelActivity;
import com.cyrirex.equipment.ui.yunwei.EquipmentActivity;
import com.cyrirex.equipment.utils.GlobalParams;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once in-process; the
 * address setting points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("equipment.server", server.baseUrl());
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Runs the main looper until the condition holds, as replies arrive from the io threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the next activity that the app starts and takes it. */
    protected static Intent nextStarted() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // lets ButterKnife's click debounce re-arm, as time passes between a person's taps
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing this text in the latest dialog, as a person taps a sheet item. */
    protected static void clickInDialog(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views of a type in the latest dialog, in layout order. */
    protected static <T extends View> List<T> inDialog(Class<T> type) {
        List<T> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, views);
        return views;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> views) {
        if (type.isInstance(view)) {
            views.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, views);
            }
        }
    }

    /** Waits for the list to fill from the server, then taps a row. */
    protected static void tapRow(ListView list, int position) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the stand-in directly, as an admin or another device would. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Map.class);
        }
    }

    /** The page at this address, as a WebView would load it; a page the stand-in doesn't serve throws. */
    protected static String page(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Registers a phone account on the stand-in; returns its token. */
    @SuppressWarnings("unchecked")
    protected static String register(String phone, String password) throws Exception {
        post("tool/captcha/get_captcha", "usercode", phone);
        Map<String, Object> reply = post("app/in/register", "usercode", phone, "password", password,
                "captcha", server.captchaOf(phone));
        return (String) ((Map<String, Object>) reply.get("data")).get("user_token");
    }

    /** Logs the account (password 123456) in on this device, as LoginActivity leaves it; returns its token. */
    protected static String loginAs(String phone) throws Exception {
        Map<String, Object> reply = post("app/in/login", "usercode", phone, "password", "123456");
        Gson gson = new Gson();
        LoginBean bean = gson.fromJson(gson.toJson(reply.get("data")), LoginBean.class);
        GlobalParams.savaUserBean(RuntimeEnvironment.getApplication(), bean);
        GlobalParams.savaFirstLogin(true);
        return bean.user_token;
    }

    /** Like waitUntil, but lets time pass, so posted delays (pull-to-refresh, delayed loads) run. */
    protected static void settle(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
    }

    /** Whether this text shows in a visible text view at or under the view. */
    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next started screen's intent, checked to be of that class. */
    protected static Intent started(Class<? extends Activity> cls) throws Exception {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The started activity, checked to be of that class, started as the app started it. */
    protected static <T extends Activity> T follow(Class<T> cls) throws Exception {
        return start(cls, started(cls));
    }

    /** Starts the picker the screen opened for a result, lets the test pick, and hands the result back. */
    protected static <T extends Activity> void pick(Activity from, Class<T> picker, Picking<T> picking) throws Exception {
        Intent request = started(picker);
        T screen = start(picker, request);
        picking.pick(screen);
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    protected interface Picking<T> {
        void pick(T screen) throws Exception;
    }

    /** Picks a year and month in the date dialog that the view opens, and confirms it. */
    protected static void pickMonth(Activity screen, int id, int year, int month) {
        click(screen, id);
        List<NumberPicker> pickers = inDialog(NumberPicker.class);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a phone account that has skipped to the ordinary-user role. */
    protected static void registerUser(String phone, String password) throws Exception {
        post("app/my/choose_char", "user_token", register(phone, password));
    }

    /**
     * Fills the work fields that the maintainer forms of PerfectDataActivity and MineDataActivity share:
     * 华能电厂, 检修工程师, from (year - 5)-03 to (year - 1)-06, the third experience, the second generator,
     * the first label, and the first and third fields.
     */
    protected static void fillMaintainerWork(Activity profile, int year) throws Exception {
        type(profile, R.id.iv_service_unit, "华能电厂");
        type(profile, R.id.tv_post, "检修工程师");
        pickMonth(profile, R.id.tv_stop_time, year - 1, 6);
        pickMonth(profile, R.id.tv_start_time, year - 5, 3);
        click(profile, R.id.ll_experience);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(profile, R.id.ll_generator_set);
        pick(profile, EquipmentActivity.class, generator -> tapRow((ListView) generator.findViewById(R.id.lv_repository), 1));
        click(profile, R.id.ll_label);
        pick(profile, LabelActivity.class, label -> tapRow((ListView) label.findViewById(R.id.lv_label), 0));
        click(profile, R.id.ll_field);
        pick(profile, EquipmentSelection2Activity.class, field -> {
            tapRow((ListView) field.findViewById(R.id.listview), 0);
            tapRow((ListView) field.findViewById(R.id.listview), 2);
            click(field, R.id.tv_sava);
        });
    }

    /** Sends the app's requests to a port where nothing listens, as when the network drops, or back to the stand-in. */
    protected static void offline(boolean off) throws Exception {
        Field service = ApiManager.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, off ? ApiManager.getService("http://127.0.0.1:1/") : null);
    }

    /** A finger drags the list from its top to its bottom (a pull-down) or back up (a pull-up) and lets go. */
    protected static void drag(PullToRefreshListView view, boolean down) {
        float x = view.getWidth() / 2f;
        float from = down ? 5 : view.getHeight() - 5;
        float to = down ? view.getHeight() - 5 : 5;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
    }

    /** A finger taps the row at this position where it shows now, before the screen runs again. */
    protected static void touchRow(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Takes the step while the server answers with an error page, until the screen has told of the error. */
    protected static void failing(Step step) throws Exception {
        Field service = ApiManager.class.getDeclaredField("service");
        service.setAccessible(true);
        Object working = service.get(null);
        service.set(null, ApiManager.getService(server.baseUrl() + "down/"));
        int toasts = ShadowToast.shownToastCount();
        try {
            step.take();
            settle(() -> ShadowToast.shownToastCount() > toasts);
        } finally {
            service.set(null, working);
        }
    }

    protected interface Step {
        void take() throws Exception;
    }

    /** Takes a photo with the profile screen's camera, the screen being recreated meanwhile; the crop gets that photo. */
    protected static void cameraPhotoAfterRecreation(ActivityController<? extends Activity> screen) throws Exception {
        click(screen.get(), R.id.iv_headimage);
        clickInDialog(screen.get().getString(R.string.photo));
        Intent camera = nextStarted();
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        screen.recreate();
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);

        assertEquals(new File(shot.getPath()), new File(started(CropPhotoActivity.class).getStringExtra("path")));
    }
}
