/*
 * Event carrying a name string that is stored from the constructor argument.
 */
package com.cyrirex.equipment.bean.eventbus;

public class ExpertsInquiryRefresh {
    public String name;
    public ExpertsInquiryRefresh(String name) {
        this.name = name;
    }
}
