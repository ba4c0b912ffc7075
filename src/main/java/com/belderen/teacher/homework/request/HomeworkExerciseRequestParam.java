/*
 * Request parameters naming one homework task and the questions whose answer information is
 * wanted; both are filled through setters, and unset values stay null and 0.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 作业题目作答信息请求参数.
 */
public class HomeworkExerciseRequestParam extends RequestParam {
    private List<Long> questionIds;
    private long taskInfoId;

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
