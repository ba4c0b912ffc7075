/*
 * Entry of the online export list. It extends ResponseEntity with List<DownloadDetailEntity> as
 * the type argument, so one response carries a list of these entries. Each names what to download,
 * whether it is enabled, and its group and subject.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 在线导出
 */

public class DownloadDetailEntity extends ResponseEntity<List<DownloadDetailEntity>> {

    /**
     * downloadContent : 预览
     * enable : true
     * groupId : 0
     * groupName : 0
     * subject : 0
     * subjectName : 0
     */

    private int downloadCode;
    /**
     * Only the content, group name, subject name and enable flag have getters. downloadCode,
     * groupId and subject can be set but not read through this class.
     */
    private String downloadContent;
    private boolean enable;
    private long groupId;
    private String groupName;
    private int subject;
    private String subjectName;

    public String getDownloadContent() {
        return downloadContent;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setDownloadCode(int downloadCode) {
        this.downloadCode = downloadCode;
    }

    public void setDownloadContent(String downloadContent) {
        this.downloadContent = downloadContent;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
