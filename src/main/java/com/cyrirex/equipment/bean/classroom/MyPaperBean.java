/*
 * One exam the user has taken: its id, the paper name, the score and the exam time in seconds, all
 * as Strings that MineTestAdapter shows.
 */
package com.cyrirex.equipment.bean.classroom;

/**
 * 我参加过的考试
 */
public class MyPaperBean {

    public String id;
    public String name;//考卷名称
    public String score;//得分
    public String ctime;//考试时间（秒）

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getCtime() {
        return ctime;
    }
}
