/*
 * Asks for an exam's subjects, with one flag for all subjects and one for comprehensive subjects.
 * Both flags are primitive booleans, so they read back false unless set. Nothing here stops both
 * from being true at once.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 考试科目
 *
 */
public class ReportSubjectParam extends RequestParam {

    /**
     * 是否全部学科
     */
    private boolean allSubject;
    /**
     * 是否综合科目
     */
    private boolean comprehensive;
    /**
     * 考试编号
     */
    private String examNo;


    public String getExamNo() {
        return examNo;
    }

    public boolean isAllSubject() {
        return allSubject;
    }

    public boolean isComprehensive() {
        return comprehensive;
    }

    public void setAllSubject(boolean allSubject) {
        this.allSubject = allSubject;
    }

    public void setComprehensive(boolean comprehensive) {
        this.comprehensive = comprehensive;
    }


    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

}
