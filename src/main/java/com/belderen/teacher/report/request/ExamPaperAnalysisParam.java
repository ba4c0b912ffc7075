/*
 * Parameters for an exam paper analysis report: exam number, group, school and task, each with a
 * getter and a setter.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：试卷分析报告参数
 */
public class ExamPaperAnalysisParam extends RequestParam {
    private String examNo;
    /**
     * groupId is a boxed Long and may be null; schoolId and taskId are primitives that default to
     * 0.
     */
    private Long groupId;
    private long schoolId;
    private long taskId;

    public String getExamNo() {
        return examNo;
    }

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
