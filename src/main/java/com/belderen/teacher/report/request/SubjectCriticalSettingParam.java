/*
 * Carries a per-subject critical setting: a subject code plus a left minus value and a right
 * addition value.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class SubjectCriticalSettingParam extends RequestParam {

    /**
     * Both offsets are boxed Integers, so an unset value reads null rather than 0, and callers
     * must check before unboxing.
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
