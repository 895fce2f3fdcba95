/*
 * Holds one list of CompanyCallBean entries, read and set through accessors.
 */
package com.cyrirex.equipment.bean;

import java.util.List;

public class CompanyBean {

    List<CompanyCallBean> list;

    public List<CompanyCallBean> getList() {
        return list;
    }

    public void setList(List<CompanyCallBean> list) {
        this.list = list;
    }
}
