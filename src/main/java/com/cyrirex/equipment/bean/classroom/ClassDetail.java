package com.cyrirex.equipment.bean.classroom;

/**
 * 我的预约 课程详情接口bean
 */

public class ClassDetail {
    /**
     * Both fields start null; collect holds its codes as text, e.g. "1", not 1.
     */
    public CLassInfo info;
    // 课堂是否被收藏 1收藏 2 未收藏
    public String collect;
}
