/*
 * Timer task that makes a ListView creep downward. Each run submits a job to a static pool of
 * three threads, that job posts a message to a Handler, and the Handler scrolls the list by one
 * pixel. The constructor also fills the list with a ListAdapter built from the given strings. The
 * scrolling speed depends only on how often a Timer runs this task.
 */
package com.cyrirex.equipment.Tool;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.cyrirex.equipment.adapter.ListAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TimeTaskScroll extends TimerTask {
    private ListView listView;
    /**
     * 内部自定义了一个线程池
     */
    private static ExecutorService mThreadPool;
    // 每收到一条消息列表向下滚动1像素
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Scrolls by 1 pixel with a duration of 0. This runs on the Looper thread that built
            // the task, normally the UI thread.
            listView.smoothScrollBy(1, 0);
        }
    };
    private static Map<String, Future<?>> mTaskTags = new LinkedHashMap<String, Future<?>>();

    public TimeTaskScroll(Context context, final ListView listView, List<String> list, boolean autoRun) {
        this.listView = listView;
        // The pool is static, so the first instance creates it and every later instance reuses it.
        if (mThreadPool == null)
            mThreadPool = Executors.newFixedThreadPool(3);
        listView.setAdapter(new ListAdapter(context, list, autoRun));
    }
    @Override
    public void run() {
        // The pool job only sends the message, so the view is touched only inside handleMessage.
        mThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                handler.sendMessage(message);
            }
        });

    }
}
