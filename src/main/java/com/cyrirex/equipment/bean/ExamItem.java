/*
 * Holds one exam question: its title, four option texts, the letter of the correct option and a
 * states flag.
 */
package com.cyrirex.equipment.bean;

/**
 * 考试题目，question_true 为正确选项 "A"-"D"
 */
public class ExamItem {

    public String title;
    public String question_one;
    public String question_two;
    public String question_three;
    public String question_four;
    /**
     * The letter picks one of the four option fields in order; for example, "C" means
     * question_three.
     */
    public String question_true;
    public String states;//"3" 为限时考试
    /**
     * This field has no getter or setter, so code fills and reads the public field directly.
     */
    public String tvCorrect;//正确选项的文字，本地使用

    public String getTitle() {
        return title;
    }

    public String getQuestion_one() {
        return question_one;
    }

    public String getQuestion_two() {
        return question_two;
    }

    public String getQuestion_three() {
        return question_three;
    }

    public String getQuestion_four() {
        return question_four;
    }

    public String getQuestion_true() {
        return question_true;
    }

    public String getStates() {
        return states;
    }
}
