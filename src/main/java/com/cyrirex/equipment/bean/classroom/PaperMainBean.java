/*
 * Groups papers into three separate lists named list_y, list_p and list_r.
 */
package com.cyrirex.equipment.bean.classroom;

import java.util.List;

public class PaperMainBean {
    public List<PaperBean> list_y;
    public List<PaperBean> list_p;
    public List<PaperBean> list_r;
}
