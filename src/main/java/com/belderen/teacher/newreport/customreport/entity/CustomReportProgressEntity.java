/*
 * Response describing the progress of a custom report calculation. It gives the number of tasks
 * ahead in the queue, the request time and expected finish time as unparsed strings, a numeric
 * progress value, a task key, and the teacher and subject. It also carries queuing and failure
 * flags.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;

public class CustomReportProgressEntity extends ResponseEntity<CustomReportProgressEntity>{


    /**
     * aheadTaskNum : 0
     * applyCalculTime : string
     * expectedFinishTime : string
     * progress : 1.0
     * taskKey : string
     * teacher : string
     * isQueuing
     * isFailed
     */

    private int aheadTaskNum;
    private String applyCalculTime;
    private String expectedFinishTime;
    /**
     * Stored as a double exactly as received, with no scaling or range check in this class.
     */
    private double progress;
    private String taskKey;
    private String teacher;
    /**
     * The accessors for this field are isQueuing and setQueuing, without the "is" prefix doubled.
     */
    private boolean isQueuing;
    private boolean isFailed;
    /**
     * Not in the sample payload listed above, but it is read and written the same way as the other
     * fields.
     */
    private String subject;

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

    public String getSubject() {
        return subject;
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

    /**
     * Writes the isFailed field; like isQueuing, it defaults to false if the response leaves it
     * out.
     */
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
