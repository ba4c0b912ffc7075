/*
 * Group in an export selection tree: an id, a name, a major id, a task id, a check flag and
 * optional child groups of the same type. It is Serializable, so a group is stored or passed
 * whole, children included. Equality and hashing use groupId only, so lists and sets treat two
 * groups with the same id as one, whatever their name or check state.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

/**
 * 导出分组
 */

public class MajorGroupInfo implements Serializable {

    /**
     * Children have the same type, so a tree of any depth serializes with its root.
     */
    private List<MajorGroupInfo> children;//一级
    private long groupId;
    private String groupName;
    private int majorId;//id标志
    private boolean check;
    private long taskId;

    public List<MajorGroupInfo> getChildren() {
        return children;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMajorId() {
        return majorId;
    }

    public long getTaskId() {
        return taskId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setChildren(List<MajorGroupInfo> children) {
        this.children = children;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * 按groupId判断是否相同
     */
    @Override
    public boolean equals(@Nullable Object o) {
        MajorGroupInfo majorGroupInfo = (MajorGroupInfo) o;
        if (majorGroupInfo == null) {
            return false;
        } else {
            // Name, majorId, taskId, check and children play no part in equality.
            return groupId == majorGroupInfo.getGroupId();
        }
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits of the id into the lower 32, the same mix Long.hashCode uses;
        // groupId 31 hashes to 31. Equal ids give equal hashes, as equals requires.
        return (int) (groupId ^ (groupId >>> 32));
    }
}
