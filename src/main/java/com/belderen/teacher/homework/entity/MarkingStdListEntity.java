/*
 * Splits the students of a marking session into two StudentEntity lists, those whose work has been
 * marked and those whose work has not. Both lists have getters only.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * 同类作业标准答案列表
 */

public class MarkingStdListEntity {

    //已批阅的列表，里面的练册Id用来获取相关信息
    private List<StudentEntity> judgeEndStudentInfos;

    //未批阅的列表
    private List<StudentEntity> judgeNotStudentInfos;

    public List<StudentEntity> getJudgeEndStudentInfos() {
        return judgeEndStudentInfos;
    }

    public List<StudentEntity> getJudgeNotStudentInfos() {
        return judgeNotStudentInfos;
    }

}
