/*
 * Carries the values for a request that compares an exam with other exam groups, or restores the
 * default comparison, filled in one field at a time through setters.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Class CompareExamParam
 * 对比考试参数
 *
 */
public class CompareExamParam extends RequestParam {

    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 对比考试组ID列表
     */
    private List<Long> groupIdList;
    /**
     * 是否要恢复默认
     */
    private int reDefault;
    /**
     * 数据权限：学校标识
     */
    private long schoolId;
    /**
     * 科目编码
     * */
    private int subjectCode;
    /**
     * 老师的userId
     */
    private long teacherId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * object.
     */
    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    /**
     * An int rather than a boolean, so it reads 0 when never set.
     */
    public void setReDefault(int reDefault) {
        this.reDefault = reDefault;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
