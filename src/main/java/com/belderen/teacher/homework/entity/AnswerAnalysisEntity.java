/*
 * Holds the result for one answer choice: the choice, how many chose it, its correctness and
 * score-grade values, and the students who gave it. It has getters only, and isRight is kept as an
 * int, not a boolean.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>Summary:答案分析</p>
 */

public class AnswerAnalysisEntity implements Serializable{
    private String choice;// 对应的选择
    private int count;// 选择的人数
    private int isRight;// 是否为正确答案
    private int scoreGrade;// 分数等级
    private ArrayList<StudentBaseEntity> userAnsewerInfos; // 作答的学生

    public String getChoice() {
        return choice;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getCount() {
        return count;
    }

    public int getScoreGrade() {
        return scoreGrade;
    }

    public ArrayList<StudentBaseEntity> getUserAnsewerInfos() {
        return userAnsewerInfos;
    }
}
