/*
 * Holds one company entry for installation calls or for renting and selling idle equipment. It has
 * a name, text, a thumbnail, one phone number for each of the two uses and a relative address for
 * the detail page.
 */
package com.cyrirex.equipment.bean;

/**
 * 安装呼叫公司 / 闲置设备租售
 */
public class CompanyCallBean {

    public String name;
    public String content;
    public String thumb;
    public String calling;//安装呼叫电话
    public String tel;//租售电话
    public String url;//详情页相对地址

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCalling() {
        return calling;
    }

    public String getTel() {
        return tel;
    }

    public String getUrl() {
        return url;
    }
}
