/*
 * Event with a single boolean logout flag that is set by the constructor.
 */
package com.cyrirex.equipment.bean.eventbus;

public class LoginOut {
    public LoginOut(boolean isLoginOut) {
        this.isLoginOut = isLoginOut;
    }

    public boolean isLoginOut;
}
