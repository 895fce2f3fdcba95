// Stand-in for ShareSDK's Platform: authorising gives this device's local account for the platform.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike ShareSDK, which fetches the account from the platform, this stub makes up a random id
     * per platform on first use, keeps it in preferences and never reports a cancel.
     */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ShareSDK.context == null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, new IllegalStateException("ShareSDK not initialised"));
                    return;
                }
                SharedPreferences prefs = ShareSDK.context.getSharedPreferences("sharesdk_" + name, Context.MODE_PRIVATE);
                String userId = prefs.getString("userId", null);
                if (userId == null) {
                    userId = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("userId", userId).apply();
                }
                db.userId = userId;
                db.userName = name + "用户" + userId.substring(0, 4);
                db.userIcon = "";
                HashMap<String, Object> res = new HashMap<>();
                res.put("id", db.userId);
                res.put("nickname", db.userName);
                listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
            }
        });
    }
}
