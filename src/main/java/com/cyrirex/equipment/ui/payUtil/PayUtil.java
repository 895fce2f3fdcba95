/*
 * Keeps the Activity passed to its constructor and has no other state or behaviour.
 */
package com.cyrirex.equipment.ui.payUtil;

import android.app.Activity;

public class PayUtil {
    private Activity mActivity;

    public PayUtil(Activity activity) {
        this.mActivity = activity;
    }
}
