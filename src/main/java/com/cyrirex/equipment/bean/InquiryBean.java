/*
 * Two string fields, finish and unfinish, that are public and also exposed through accessors; no
 * conversion to numbers happens here.
 */
package com.cyrirex.equipment.bean;

public class InquiryBean {

    public String finish;
    public String unfinish;

    public String getUnfinish() {
        return unfinish;
    }

    public void setUnfinish(String unfinish) {
        this.unfinish = unfinish;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }
}
