// Stand-in for the JPush SDK (a cloud push service that can't be had here): it keeps the alias set
// for this device.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context ctx) {
    }

    public static void setAlias(Context ctx, int sequence, String alias) {
        ctx.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }
}
