/*
 * Holds an exam number, a group id, a school id and a task id for one request, each read and
 * written through a plain getter and setter pair with no checks.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

public class ExamPaperAnalysisParam extends RequestParam {
    /**
     * 考试No
     */
    private String examNo;
    /**
     * 智能组id
     */
    private Long groupId;
    /**
     * 学校id
     */
    private long schoolId;
    /**
     * 作业Id
     */
    private long taskId;

    public String getExamNo() {
        return examNo;
    }

    /**
     * groupId is a boxed Long, so unlike schoolId and taskId it returns null rather than 0 until
     * it is set.
     */
    public Long getGroupId() {
        return groupId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
