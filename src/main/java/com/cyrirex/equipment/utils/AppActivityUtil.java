/*
 * Keeps a process-wide record of activities in a lazily created singleton, so exit can finish
 * every one still alive. Entries are weak references, so recording an activity does not stop it
 * from being garbage-collected.
 */
package com.cyrirex.equipment.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开过的 Activity，exit() 时全部关闭（不结束进程）
 */
public class AppActivityUtil {

    private static AppActivityUtil instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private AppActivityUtil() {
    }

    public static synchronized AppActivityUtil getInstance() {
        if (instance == null) {
            instance = new AppActivityUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // 顺便清掉已回收的引用
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get() == null) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public void exit() {
        // The list is copied and cleared first, so an addActivity call made while activities
        // finish cannot disturb this loop.
        List<WeakReference<Activity>> list = new ArrayList<>(activities);
        activities.clear();
        for (WeakReference<Activity> reference : list) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
