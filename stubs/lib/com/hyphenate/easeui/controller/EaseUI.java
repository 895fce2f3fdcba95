// Stand-in for EaseUI, the Hyphenate chat UI kit (no registry serves it): plain views over the
// in-memory conversations of the Hyphenate stand-in.
package com.hyphenate.easeui.controller;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.chat.EMOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps the chat screens in the foreground and the notifier. */
public class EaseUI {
    private static EaseUI instance;
    private final List<Activity> activityList = new ArrayList<Activity>();
    private EaseNotifier notifier;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        notifier = new EaseNotifier();
        notifier.init(context.getApplicationContext());
        activityList.clear();
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public synchronized void popActivity(Activity activity) {
        activityList.remove(activity);
    }

    public synchronized boolean hasForegroundActivies() {
        return !activityList.isEmpty();
    }
}
