/*
 * Holds three long ids as request parameters: task info, teacher and question. The task-info and
 * question ids can be read back through getters. The teacher id can only be set, and all three
 * stay 0 until set.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

public class ExamJudgementScoreSettingParam extends RequestParam {

    private long taskInfoId;

    private long teacherId;

    private long questionId;

    public long getQuestionId() {
        return questionId;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
