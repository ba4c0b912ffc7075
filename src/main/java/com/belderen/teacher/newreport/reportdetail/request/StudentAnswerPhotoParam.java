/*
 * Locates one student's answer photo for a single question within a task, using three primitive
 * long IDs with getters and setters.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：学生作答照片参数
 */
public class StudentAnswerPhotoParam extends RequestParam {

    /**
     * 任务
     */
    private long taskId;
    /**
     * 学生
     */
    private long studentId;
    /**
     * 题目
     */
    private long questionId;

    /**
     * Each getter returns 0 if its matching setter was never called, since none of these fields
     * can be null.
     */
    public long getQuestionId() {
        return questionId;
    }

    public long getStudentId() {
        return studentId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
