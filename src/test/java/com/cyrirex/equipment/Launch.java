/*
 * Drives the app through its launch sequence under Robolectric, starting from the manifest's
 * launch intent. Each pass of the loop builds the activity named by the intent's component and
 * runs the main looper. If that activity finished itself, the loop takes the next activity it
 * started and repeats. print then walks the final window's view tree depth first, in child order,
 * writing one indented line per visible text.
 */
package com.cyrirex.equipment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a person would (mvn test -Dtest=Launch): the backend stand-in unless
 * -Dequipment.server is given, then the manifest's launcher activity, following the screens it
 * opens by itself, and prints the visible texts of the screen that stays.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Only filled in when absent, so a server given with -Dequipment.server on the command
        // line is kept.
        if (System.getProperty("equipment.server") == null) {
            System.setProperty("equipment.server", StubServer.start(0).baseUrl());
        }
        System.out.println("server: " + System.getProperty("equipment.server"));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            // setup() takes the activity through create, start, resume and making it visible.
            // asSubclass throws a ClassCastException if the named class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Work the activity posted to the main looper runs now, so a redirect that is posted
            // rather than done inline has happened before isFinishing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // A screen that finishes itself is followed to the one it started. For example, with
            // nobody logged in, MainActivity finishes and starts LoginActivity, so the next pass
            // builds LoginActivity. A screen that stays ends the loop.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so an empty EditText with a hint still
            // appears in the output.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
