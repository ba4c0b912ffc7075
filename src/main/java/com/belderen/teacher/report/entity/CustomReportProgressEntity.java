/*
 * Reports the state of one custom report calculation. It records who requested it and for which
 * subject, when it was applied for and when it is expected to finish, a numeric progress value, a
 * task key, whether it failed, and whether it is queued together with how many tasks are ahead.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * description：自定义报告进度
 */
public class CustomReportProgressEntity extends ResponseEntity<CustomReportProgressEntity> {


    /**
     * The times are strings, so no parsing or time-zone handling happens in this class.
     */
    private String applyCalculTime;
    private String expectedFinishTime;
    /**
     * isFailed and isQueuing are separate flags, and no code here prevents both from being true.
     */
    private boolean isFailed;
    /**
     * Progress is a double, unlike the string progress fields elsewhere in this package, and this
     * class does not fix its scale as a fraction or a percent.
     */
    private double progress;
    private String subject;
    private String taskKey;
    private String teacher;

    private boolean isQueuing;
    /**
     * 前面排队人数
     */
    private int aheadTaskNum;

    public int getAheadTaskNum() {
        return aheadTaskNum;
    }

    public String getApplyCalculTime() {
        return applyCalculTime;
    }

    public String getExpectedFinishTime() {
        return expectedFinishTime;
    }

    public double getProgress() {
        return progress;
    }

    public String getSubject() {
        return subject;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getTeacher() {
        return teacher;
    }

    public boolean isFailed() {
        return isFailed;
    }

    public boolean isQueuing() {
        return isQueuing;
    }

    public void setAheadTaskNum(int aheadTaskNum) {
        this.aheadTaskNum = aheadTaskNum;
    }

    public void setApplyCalculTime(String applyCalculTime) {
        this.applyCalculTime = applyCalculTime;
    }

    public void setExpectedFinishTime(String expectedFinishTime) {
        this.expectedFinishTime = expectedFinishTime;
    }

    public void setFailed(boolean failed) {
        isFailed = failed;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setQueuing(boolean queuing) {
        isQueuing = queuing;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }
}
