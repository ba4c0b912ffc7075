/*
 * Request parameter naming an exam by examNo, with an integer subjectOrganEnum code and a groupId,
 * each held as set.
 */
package com.belderen.teacher.newreport.report.request;

import com.belderen.teacher.api.RequestParam;

public class ExamCorrectRateParam extends RequestParam {

    /**
     * examNo stays null when unset, while the two numeric fields default to 0.
     */
    private String examNo;
    private int subjectOrganEnum;
    private long groupId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSubjectOrganEnum(int subjectOrganEnum) {
        this.subjectOrganEnum = subjectOrganEnum;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
