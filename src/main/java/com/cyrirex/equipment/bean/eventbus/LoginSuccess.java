/*
 * Event with one boolean field, isLoginOut, filled in from the constructor.
 */
package com.cyrirex.equipment.bean.eventbus;

public class LoginSuccess {
    public LoginSuccess(boolean isLoginOut) {
        this.isLoginOut = isLoginOut;
    }

    public boolean isLoginOut;
}
