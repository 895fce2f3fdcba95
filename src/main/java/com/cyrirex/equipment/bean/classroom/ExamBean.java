/*
 * Exam outcome holding rank, score, total score and percentage as integers, and the time as text.
 */
package com.cyrirex.equipment.bean.classroom;

public class ExamBean {
    /**
     * 排名
     */
    public int rank;
    /**
     * 得分
     */
    public int result;
    /**
     * 总分
     */
    public int all;
    /**
     * 时间
     */
    public String time;

    /**
     * 百分率
     */
    public int percent;
}
