/*
 * Holds one maintenance plan card that is built in the app: a drawable resource id, a name,
 * description text and the label for its button.
 */
package com.cyrirex.equipment.bean;

/**
 * 维保方案卡片
 */
public class ExpertsConsult {

    /**
     * This is an int resource id, unlike the String image names and paths in the beans that come
     * from the server.
     */
    private int img;//图片资源id
    private String name;
    private String content;
    private String btnName;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }
}
