/*
 * Holds a student and a question by numeric id, along with a display name and a question number.
 * Unlike the two-id holders in this package, every field here has a setter, so an instance can
 * change after it is built.
 */
package com.belderen.teacher.judgment.event;

/**
 * 学生-问题信息事件
 */

public class StudentQuestionInfo {

    private long studentId;
    private long questionId;
    private String studentName;
    /**
     * The question number is kept as a String rather than a number, so whatever label the caller
     * passes is stored unchanged.
     */
    private String questionNo;

    public StudentQuestionInfo(long studentId, long questionId, String studentName, String questionNo) {
        this.studentId = studentId;
        this.questionId = questionId;
        this.studentName = studentName;
        this.questionNo = questionNo;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
