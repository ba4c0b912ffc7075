/*
 * Selects class-level or school-wide strengths and weaknesses by a subject code, a class group, an
 * exam number and a config type.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：班级、本校优劣项参数
 */
public class ReportOverviewModuleParam extends RequestParam {

    /**
     * 科目
     */
    private int subjectOrganEnum;
    /**
     * 班级ID
     */
    private long groupId;
    /**
     * examNo and configType have no field comments; configType is an int code that reads as 0 when
     * unset, and examNo stays null.
     */
    private String examNo;
    private int configType;

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setSubjectOrganEnum(int subjectOrganEnum) {
        this.subjectOrganEnum = subjectOrganEnum;
    }
}
