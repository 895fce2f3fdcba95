/*
 * Holds a list of ExpertBean entries behind a getter and setter.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

public class ExpertList {

    List<ExpertBean> list;

    public List<ExpertBean> getList() {
        return list;
    }

    public void setList(List<ExpertBean> list) {
        this.list = list;
    }
}
