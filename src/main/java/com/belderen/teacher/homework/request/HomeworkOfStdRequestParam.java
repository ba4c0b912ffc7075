/*
 * Asks for the first size records of one student's work on a task; size and studentId read 0 when
 * unset.
 */
package com.belderen.teacher.homework.request;

public class HomeworkOfStdRequestParam extends TaskIdRequestParam {
    /**
     * 返回前若干条数据
     */
    private int size;
    /**
     * 学生id
     */
    private long studentId;

    public void setSize(int size) {
        this.size = size;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }
}
