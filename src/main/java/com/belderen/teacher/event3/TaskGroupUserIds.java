/*
 * Bundles three long ids, task, group and user, set all at once through the three-argument
 * constructor or one by one through setters; the no-argument constructor leaves each id at 0.
 */
package com.belderen.teacher.event3;

public class TaskGroupUserIds {
    private long taskId;
    private long groupId;
    private long userId;

    public TaskGroupUserIds() {
    }

    public long getGroupId() {
        return groupId;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getUserId() {
        return userId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public TaskGroupUserIds(long taskId, long groupId, long userId) {
        this.taskId = taskId;
        this.groupId = groupId;
        this.userId = userId;
    }
}
