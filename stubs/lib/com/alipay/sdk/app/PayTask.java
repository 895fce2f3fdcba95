// Stand-in for the Alipay SDK (a billing service that can't be had here): there is no Alipay to
// pay in, so every payment is answered "cancelled by the user" (resultStatus 6001, unpaid). Only
// test code may set PAID_FOR_TESTS to have it answered as paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Set only by tests: payments are then answered as paid. */
    public static volatile boolean PAID_FOR_TESTS = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the signed order; returns resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo) {
        if (PAID_FOR_TESTS) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /** Whether an Alipay account is signed in on this device: none is. */
    public boolean checkAccountIfExist() {
        return false;
    }
}
