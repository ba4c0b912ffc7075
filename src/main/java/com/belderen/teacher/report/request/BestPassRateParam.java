/*
 * Request parameters for a best pass rate query: platform code, exam number, school, subject, task
 * and teacher, each with a getter and a setter.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class BestPassRateParam extends RequestParam {
    private int configPlatform;
    private String examNo;
    private long schoolId;
    /**
     * subject and taskId are boxed and stay null when unset, whereas the primitive configPlatform,
     * schoolId and teacherId read as 0.
     */
    private Integer subject;
    private Long taskId;
    private long teacherId;

    public int getConfigPlatform() {
        return configPlatform;
    }

    public String getExamNo() {
        return examNo;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public Integer getSubject() {
        return subject;
    }

    public Long getTaskId() {
        return taskId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setConfigPlatform(int configPlatform) {
        this.configPlatform = configPlatform;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubject(Integer subject) {
        this.subject = subject;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
