/*
 * Holds the request parameters for the chart that compares, per group, the number of students
 * above a score line and their ranking, drawn with a polyline. It carries an exam number, school
 * id, query type, group ids and subject organ codes. Each value is only written through its
 * setter.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 各组线以上人数、排名（带折线）对比图接口请求参数
 * 
 */

public class UpperLineParam extends RequestParam {
    
    private String examNo;
    private long schoolId;
    private int queryType;
    private List<Long> groupIdList;
    private List<Integer> subjectOrganCodeList;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectOrganCodeList(List<Integer> subjectOrganCodeList) {
        this.subjectOrganCodeList = subjectOrganCodeList;
    }
}
