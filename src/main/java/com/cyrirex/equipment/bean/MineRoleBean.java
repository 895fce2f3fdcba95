/*
 * A title, a tip and the isHava flag, all set once in the constructor.
 */
package com.cyrirex.equipment.bean;

public class MineRoleBean {

    public String title,tip;
    public boolean isHava;

    public MineRoleBean( String title, String tip, boolean isHava) {
        this.title = title;
        this.tip = tip;
        this.isHava = isHava;
    }
}
