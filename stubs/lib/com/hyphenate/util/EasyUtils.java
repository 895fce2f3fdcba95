// Stand-in for the Hyphenate chat SDK (a cloud chat service that can't be had here): conversations are
// kept in memory on this device, one set per signed-in chat user.
package com.hyphenate.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EasyUtils {
    private static Application tracked;
    private static final List<Activity> alive = new ArrayList<Activity>();

    /** Follows the app's activities from now on (EMClient.init calls this). */
    public static synchronized void track(Application app) {
        if (app == tracked) {
            return;
        }
        tracked = app;
        alive.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (EasyUtils.class) {
                    alive.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (EasyUtils.class) {
                    alive.remove(activity);
                }
            }
        });
    }

    /** True when this activity is the app's only one (finishing or not). */
    public static synchronized boolean isSingleActivity(Activity activity) {
        return alive.size() == 1 && alive.get(0) == activity;
    }
}
