/*
 * Holds one student's answer record for one question in a homework task and class group, together
 * with an optional judged score, and exposes setters and getters for each value. judgeScore,
 * questionId and studentId are boxed, so they can stay null. groupId and taskInfoId read as 0
 * until they are set.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 作业相关的请求参数, 如: 记录学生作业过程
 */
public class HomeworkQuestionRecordParam extends RequestParam {
    private long groupId;
    private Float judgeScore;
    private Long questionId;
    private Long studentId;
    private long taskInfoId;

    public HomeworkQuestionRecordParam() {
    }

    public long getGroupId() {
        return groupId;
    }

    public Float getJudgeScore() {
        return judgeScore;
    }

    /**
     * Unboxes the stored Long questionId into a primitive long each time it is read.
     */
    public long getQuestionId() {
        return questionId;
    }

    public Long getStudentId() {
        return studentId;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setJudgeScore(Float judgeScore) {
        this.judgeScore = judgeScore;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    /**
     * Overloads the primitive setter. A long argument selects the version above, and a Long object
     * selects this one, which can also store null.
     */
    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }
}
