/*
 * Event carrying a single success flag that is given to its constructor.
 */
package com.cyrirex.equipment.bean.eventbus;

/**
 * 申请提现成功
 */
public class ApplyCash {
    public ApplyCash(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess;
}
