/*
 * Holds the same five fields as CriticalParam: exam number, query type, group ids, subject codes
 * and the own school id. Each setter stores its argument as given and keeps lists by reference.
 * Unset numbers read 0 and unset references stay null.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class UpperLineParam extends RequestParam {
    /**
     * 考试No
     */
    private String examNo;
    /**
     * 查询类型
     */
    private int queryType;
    /**
     * 智能组id
     */
    private List<Long> groupIdList;
    /**
     * 科目OrganCode
     */
    private List<Integer> subjectOrganCodeList;
    /**
     * 自己学校id
     */
    private long schoolId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setSubjectOrganCodeList(List<Integer> subjectOrganCodeList) {
        this.subjectOrganCodeList = subjectOrganCodeList;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
