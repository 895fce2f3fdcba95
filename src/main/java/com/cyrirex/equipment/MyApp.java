/*
 * Application that fills the shared statics at start-up (its own instance, the context and
 * AppActivityUtil) and starts the push, share and chat SDKs. It also runs one-shot location
 * lookups: a caller registers with addLocationResultListner, then calls startLocation. The result
 * is geocoded into mCurAddress, and each registered listener is told once, success or failure, and
 * then dropped.
 */
package com.cyrirex.equipment;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.cyrirex.equipment.utils.AppActivityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

public class MyApp extends Application {
    private static MyApp instance;
    public static Context applicationContext;
    public static AppActivityUtil appActivityUtil;
    //定位到的地址
    public static String mCurAddress;
    /**
     * Listeners waiting for the next location result; the list is emptied each time a result is
     * delivered.
     */
    private static List<onLocationResultListener> locationListeners = new ArrayList<>();

    public interface onLocationResultListener {
        void onSuccess();

        void onFail();
    }

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = this;
        appActivityUtil = AppActivityUtil.getInstance();
        JPushInterface.init(this);
        ShareSDK.initSDK(this);
        // DemoHelper.init sets up the chat client and its UI library with default options.
        DemoHelper.getInstance().init(this);
    }

    public static void addLocationResultListner(onLocationResultListener listener) {
        locationListeners.add(listener);
    }

    //单次定位，结果通知所有监听者
    public static void startLocation() {
        LocationManager manager = (LocationManager) applicationContext.getSystemService(Context.LOCATION_SERVICE);
        // With enabledOnly true, getBestProvider returns only an enabled provider, so null means
        // there is nothing to ask and the listeners fail at once.
        String provider = manager == null ? null : manager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            onLocation(null);
            return;
        }
        try {
            // Results arrive on the main looper, so listeners are called on the main thread.
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    onLocation(null);
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Thrown when location permission is not granted, and reported as a failure.
            onLocation(null);
        }
    }

    private static void onLocation(Location location) {
        // Cleared first so that a failed lookup never leaves an earlier address in place.
        mCurAddress = null;
        if (location != null) {
            try {
                List<Address> list = new Geocoder(applicationContext, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address address = list.get(0);
                    // Province and city are joined by "-": admin area "Guangdong" and locality
                    // "Shenzhen" give "Guangdong-Shenzhen".
                    mCurAddress = address.getAdminArea() + "-" + address.getLocality();
                }
            } catch (Exception e) {
                mCurAddress = null;
            }
        }
        // The listeners are copied and the list cleared before any is called. Each listener is
        // therefore notified once, and one that registers again inside its callback waits for the
        // next startLocation.
        List<onLocationResultListener> listeners = new ArrayList<>(locationListeners);
        locationListeners.clear();
        for (onLocationResultListener listener : listeners) {
            if (mCurAddress != null) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
    }
}
