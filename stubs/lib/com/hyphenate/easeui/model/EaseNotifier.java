// Stand-in for EaseUI, the Hyphenate chat UI kit (no registry serves it): plain views over the
// in-memory conversations of the Hyphenate stand-in.
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.controller.EaseUI;

/** Shows a status-bar notification for a new message while no chat screen is in front. */
public class EaseNotifier {
    private static final int NOTIFY_ID = 0x0555;
    private static final String CHANNEL_ID = "hyphenate_chat";
    private Context appContext;
    private NotificationManager notificationManager;

    public EaseNotifier init(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return this;
    }

    public synchronized void onNewMsg(EMMessage message) {
        if (appContext == null || message == null || EaseUI.getInstance().hasForegroundActivies()) {
            return;
        }
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "chat", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(appContext, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appContext);
        }
        Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getFrom())
                .setContentText(text)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }
}
