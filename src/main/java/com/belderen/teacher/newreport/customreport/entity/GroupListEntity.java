/*
 * Response for the group list used by a custom report. It holds the groups, the subject ids tied
 * to them, and a showMsg flag.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity;

import java.util.List;

public class GroupListEntity extends ResponseEntity<GroupListEntity>{


    /**
     * showMsg : true
     * subjectIds : [0]
     */

    private boolean showMsg;
    /**
     * Subject ids are Integer values here, while the group entries come as full GroupEntity
     * objects.
     */
    private List<Integer> subjectIds;
    /**
     * Uses the GroupEntity type nested in ReportSubjectEntity, so any change to that class changes
     * how this list is read.
     */
    private List<GroupEntity> groupInfos;

    public List<GroupEntity> getGroupInfos() {
        return groupInfos;
    }

    public List<Integer> getSubjectIds() {
        return subjectIds;
    }

    public boolean isShowMsg() {
        return showMsg;
    }

    public void setGroupInfos(List<GroupEntity> groupInfos) {
        this.groupInfos = groupInfos;
    }

    public void setShowMsg(boolean showMsg) {
        this.showMsg = showMsg;
    }

    public void setSubjectIds(List<Integer> subjectIds) {
        this.subjectIds = subjectIds;
    }
}
