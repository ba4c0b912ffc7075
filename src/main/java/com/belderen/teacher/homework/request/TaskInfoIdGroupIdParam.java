/*
 * Identifies a homework task together with one class group. Both ids are primitive longs that read
 * as 0 until their setters are called.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 作业班级id.
 */
public class TaskInfoIdGroupIdParam extends RequestParam {
    private long groupId;
    private long taskInfoId;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
