/*
 * Parameters for a download page: exam and comparison exam, groups, subjects, school, an export
 * content type code and a sort direction.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 描述：下载页面参数实体
 */
public class DownloadPageParam extends RequestParam {
    /**
     * Boolean rather than boolean, so it has three states: true, false, or null when not set.
     */
    private Boolean ascOrder;
    private String compareExamNo;
    private String examNo;
    /**
     * Lists are stored by reference and may be null.
     */
    private List<Long> groupIds;
    /**
     * Primitive int that reads as 0 when unset; its codes are not defined in this class.
     */
    private int newExportContentTypeCode;
    private long schoolId;
    private List<Integer> subjects;

    public void setAscOrder(Boolean ascOrder) {
        this.ascOrder = ascOrder;
    }

    public void setCompareExamNo(String compareExamNo) {
        this.compareExamNo = compareExamNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public void setNewExportContentTypeCode(int newExportContentTypeCode) {
        this.newExportContentTypeCode = newExportContentTypeCode;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }
}
