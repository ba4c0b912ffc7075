/*
 * Describes one downloadable detail of a custom report. It is tied to a group by a long id and a
 * name and to a subject by an int code and a name, and it has a content string, an int download
 * code and an enabled flag. Like CustomExamReportStatusEntity, it passes a list of itself as the
 * ResponseEntity type argument.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * description:自定义报告下载详情
 */
public class DownloadDetailEntity extends ResponseEntity<List<DownloadDetailEntity>> {

    private int downloadCode;
    private String downloadContent;
    /**
     * enable is false until setEnable is called.
     */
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
