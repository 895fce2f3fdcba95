/*
 * Holds a list of IssueBean entries behind a getter and setter.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

public class IssueList {

    List<IssueBean> list;

    public List<IssueBean> getList() {
        return list;
    }

    public void setList(List<IssueBean> list) {
        this.list = list;
    }
}
