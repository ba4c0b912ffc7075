/*
 * Request carrying a subject code and two Integer offsets, leftMinus and rightAddition, for one
 * subject's critical setting, with getters and setters for each.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

public class SubjectCriticalSettingParam extends RequestParam {

    /**
     * Both offsets are boxed, so a null stands for an unset value, while subjectCode falls back to
     * 0 when never set.
     */
    private Integer leftMinus;
    private Integer rightAddition;
    private int subjectCode;

    public Integer getLeftMinus() {
        return leftMinus;
    }

    public Integer getRightAddition() {
        return rightAddition;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public void setLeftMinus(Integer leftMinus) {
        this.leftMinus = leftMinus;
    }

    public void setRightAddition(Integer rightAddition) {
        this.rightAddition = rightAddition;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
