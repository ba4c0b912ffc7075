/*
 * Points at one student's report download for a five-subject exam by task, class group, student
 * and exam number, each with a getter and a setter.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：五科下载报告参数
 */
public class StudentExamReportParam extends RequestParam {

    /**
     * 任务ID
     */
    private long taskId;
    /**
     * 班级ID
     */
    private long groupId;
    /**
     * 学生ID
     */
    private long studentId;
    /**
     * 考试编号
     */
    private String examNo;


    /**
     * Returns null when the exam number is unset, while the three numeric getters return 0 when
     * their values are unset.
     */
    public String getExamNo() {
        return examNo;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getStudentId() {
        return studentId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
