/*
 * Three ids that can only be read: no setter or constructor assigns them, so they stay 0 unless
 * set by reflection, as Gson does.
 */
package com.belderen.teacher.homework.entity;

/**
 * 作业报告生成结果: the push message that a homework report is ready.
 */
public class CreateReportResultEntity {

    private long groupId;
    private long taskId;
    private long userId;

    public long getGroupId() {
        return groupId;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getUserId() {
        return userId;
    }
}
