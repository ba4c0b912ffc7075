/*
 * Asks for the student border setting of an exam for one grade and subject, listing the tasks
 * whose borders are wanted. The outer values are fixed through the constructor, while each
 * TaskInfo is built empty and filled by setters.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 查询重点分层学生界限的请求参数: the subject's tasks whose borders are asked.
 */
public class StudentBorderParam extends RequestParam {
    private long teacherId;
    private long schoolId;
    private String examNo;
    private int configPlatform;
    private int gradeId;
    private int subject;
    private List<TaskInfo> taskInfos;

    public StudentBorderParam(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId, int subject, List<TaskInfo> taskInfos) {
        this.teacherId = teacherId;
        this.schoolId = schoolId;
        this.examNo = examNo;
        this.configPlatform = configPlatform;
        this.gradeId = gradeId;
        this.subject = subject;
        this.taskInfos = taskInfos;
    }

    /**
     * Names one task by id and name; an unset name goes out as null.
     */
    public static class TaskInfo {
        private long taskId;
        private String taskName;

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }
}
