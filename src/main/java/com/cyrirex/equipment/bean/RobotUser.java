/*
 * An EaseUser built from a lower-cased username; a null name throws.
 */
package com.cyrirex.equipment.bean;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser  extends EaseUser {

    public RobotUser(String username) {
        super(username.toLowerCase());

    }
}
