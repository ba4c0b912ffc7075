/*
 * Holds the parameters for querying rank modes: exam number, school, grade and a flag asking for
 * the system default configuration. The class offers setters only.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 功能：排名模式参数
 */

public class RankModeParam extends RequestParam {

    private String examNo;
    /**
     * 学校Id
     */
    private long schoolId;
    /**
     * 年级id
     */
    private Integer gradeId;
    /**
     * 是否获取系统默认配置
     */
    private boolean querySysDefault;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }


    /**
     * gradeId is an Integer and may stay null, unlike the primitive schoolId, which reads 0 if
     * never set.
     */
    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setQuerySysDefault(boolean querySysDefault) {
        this.querySysDefault = querySysDefault;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
