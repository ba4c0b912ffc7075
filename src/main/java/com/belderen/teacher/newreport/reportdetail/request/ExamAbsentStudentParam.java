/*
 * Selects absent students for a five-subject exam by a subject code, a class group and an exam
 * number.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：获取缺考学生(五科)参数
 */
public class ExamAbsentStudentParam extends RequestParam {

    /**
     * 学科
     */
    private int subjectOrganEnum;
    /**
     * 班级ID
     */
    private long groupId;
    /**
     * 考试编号
     */
    private String examNo;


    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * subjectOrganEnum is kept as a raw int code rather than as an enum type, and it reads as 0
     * when unset.
     */
    public void setSubjectOrganEnum(int subjectOrganEnum) {
        this.subjectOrganEnum = subjectOrganEnum;
    }
}
