/*
 * Holds a group-list result: the group entries, the subject ids that go with them and a showMsg
 * flag, each a plain field with a getter and a setter. It extends ResponseEntity parameterised
 * with its own type.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 功能简述:获取组
 */
public class GroupListEntity extends ResponseEntity<GroupListEntity> {
    private List<GroupEntity> groupInfos;

    public List<GroupEntity> getGroupInfos() {
        return groupInfos;
    }

    /**
     * A primitive flag, so isShowMsg() returns false until setShowMsg(true) is called.
     */
    private boolean showMsg;

    public List<Integer> getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(List<Integer> subjectIds) {
        this.subjectIds = subjectIds;
    }

    private List<Integer> subjectIds;
    public void setGroupInfos(List<GroupEntity> groupInfos) {
        this.groupInfos = groupInfos;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public boolean isShowMsg() {
        return showMsg;
    }
}
