/*
 * Event carrying a name string that is passed to its only constructor.
 */
package com.cyrirex.equipment.bean.eventbus;

public class EquiSelete {
    public String name;
    public EquiSelete(String name) {
        this.name = name;
    }
}
