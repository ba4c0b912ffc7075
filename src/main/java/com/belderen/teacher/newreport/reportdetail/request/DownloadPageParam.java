/*
 * Describes a paged request for an offline report package: the school, the exam the package is
 * built for, the chosen class groups and subjects, an export content type code, an optional second
 * exam to compare against and a sort direction.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * description：离线报告分页参数
 */
public class DownloadPageParam extends RequestParam {

    /**
     * 学校
     */
    private long schoolId;
    /**
     * 生成离线包的考试编号
     */
    private String examNo;
    /**
     * 生成离线包考试对应的班级ID
     */
    private List<Long> groupIds;
    /**
     * 选择了的科目
     */
    private List<Integer> subjects;
    /**
     * 导出类型
     */
    private int newExportContentTypeCode;
    /**
     * 离线包对比的另一场考试
     */
    private String compareExamNo;
    /**
     * 是否升序排序
     */
    private Boolean ascOrder;

    /**
     * ascOrder is a wrapper Boolean, so besides true and false it stays null when this setter is
     * never called.
     */
    public void setAscOrder(Boolean ascOrder) {
        this.ascOrder = ascOrder;
    }

    public void setCompareExamNo(String compareExamNo) {
        this.compareExamNo = compareExamNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * The list setters store the given references as they are, so any later change the caller
     * makes to those lists also shows through here.
     */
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
