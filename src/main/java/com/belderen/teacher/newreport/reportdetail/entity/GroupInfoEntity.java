/*
 * Response payload with the list of groups for the attention list; the list is null until set.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;

import java.util.List;

/**
 * 文件描述：获取重点关注列的组
 */
public class GroupInfoEntity extends ResponseEntity<GroupInfoEntity> {

    private List<MajorGroupInfo> groupList;

    public List<MajorGroupInfo> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<MajorGroupInfo> groupList) {
        this.groupList = groupList;
    }
}
