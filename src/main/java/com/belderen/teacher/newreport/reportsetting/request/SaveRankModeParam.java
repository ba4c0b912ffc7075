/*
 * Holds the parameters for saving a rank mode: exam number, school, grade, the chosen rank mode as
 * an int, and a flag for overriding the system default configuration. Like RankModeParam, it
 * offers setters only.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 功能：保存成绩等级的排名模式
 */

public class SaveRankModeParam extends RequestParam {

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
     * 是否覆盖掉系统默认配置
     */
    private boolean overrideSysDefault;
    /**
     * 排名模式
     */
    private int rankMode;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setOverrideSysDefault(boolean overrideSysDefault) {
        this.overrideSysDefault = overrideSysDefault;
    }

    /**
     * rankMode reads 0 and overrideSysDefault reads false if their setters are never called.
     */
    public void setRankMode(int rankMode) {
        this.rankMode = rankMode;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
