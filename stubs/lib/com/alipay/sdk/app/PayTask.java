// Stand-in for the Alipay SDK (a billing service that can't be had here): there is no Alipay to
// pay in, so every payment is answered "cancelled by the user" (resultStatus 6001, unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the signed order; returns resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /** Whether an Alipay account is signed in on this device: none is. */
    public boolean checkAccountIfExist() {
        return false;
    }
}
