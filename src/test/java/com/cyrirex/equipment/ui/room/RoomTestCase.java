package com.cyrirex.equipment.ui.room;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrirex.equipment.AppTestCase;
import com.cyrirex.equipment.MyApp;
import com.cyrirex.equipment.R;
import com.cyrirex.equipment.utils.GlobalParams;
import com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the classroom and exam tests: a logged-in user, the stand-in's rows, popup windows. */
public abstract class RoomTestCase extends AppTestCase {
    private static int lastPhone;

    /** Registers a fresh user and logs the app in as it (not VIP); returns the phone. */
    protected static String loginNewUser() throws Exception {
        String phone;
        do {
            phone = "1366000" + String.format("%04d", ++lastPhone);
        } while (server.user(phone) != null);
        registerUser(phone, "123456");
        GlobalParams.saveuser_token(String.valueOf(server.user(phone).get("user_token")));
        GlobalParams.savaUserType("0");
        GlobalParams.savaVip(MyApp.applicationContext, "0");
        GlobalParams.savaFirstLogin(true);
        return phone;
    }

    /** The stand-in's store, as an admin sees it; callers lock it while they touch it. */
    protected static Object store() throws Exception {
        Field f = StubServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return f.get(server);
    }

    /** The live rows of a stand-in table. */
    @SuppressWarnings("unchecked")
    protected static List<Map<String, String>> rows(String table) throws Exception {
        Object store = store();
        Method m = store.getClass().getDeclaredMethod("table", String.class);
        m.setAccessible(true);
        return (List<Map<String, String>>) m.invoke(store, table);
    }

    /** The live row of that table whose field has that value. */
    protected static Map<String, String> row(String table, String field, String value) throws Exception {
        for (Map<String, String> r : rows(table)) {
            if (value.equals(r.get(field))) {
                return r;
            }
        }
        return null;
    }

    /** The live user record (to give points, as the user would have earned them). */
    @SuppressWarnings("unchecked")
    protected static Map<String, String> liveUser(String phone) throws Exception {
        Object store = store();
        Method m = store.getClass().getDeclaredMethod("byPhone", String.class);
        m.setAccessible(true);
        return (Map<String, String>) m.invoke(store, phone);
    }

    /** The list inside a pull-to-refresh list, found under that view. */
    protected static ListView listIn(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.listview)).getRefreshableView();
    }

    /** The row views of a list once it has rows from the server. */
    protected static ListView rowsOf(ListView list, int count) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        shadowOf(list).populateItems();
        return list;
    }

    /** The text of the view with that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text views of every window on screen, popups included, topmost last. */
    protected static List<TextView> windowTexts() {
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> out = new ArrayList<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            collectTexts(windows.getRootView(name), out);
        }
        return out;
    }

    /** The last shown view on screen with exactly this text (a popup's button, say), or null. */
    protected static TextView windowText(String text) {
        TextView found = null;
        for (TextView t : windowTexts()) {
            if (text.equals(t.getText().toString()) && t.isShown()) {
                found = t;
            }
        }
        return found;
    }

    /** Taps the popup's view showing this text. */
    protected static void tapText(String text) {
        windowText(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
