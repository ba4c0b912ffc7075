/*
 * Carries up to three Integer thresholds for one subject code; each threshold is boxed, so an
 * unset one stays null.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class SubjectThresholdSettingParam extends RequestParam {

    /**
     * Nothing here requires the thresholds to be in ascending order.
     */
    private Integer firstThreshold;
    private Integer secondThreshold;
    private int subjectCode;
    private Integer thirdThreshold;

    public void setFirstThreshold(Integer firstThreshold) {
        this.firstThreshold = firstThreshold;
    }

    public void setSecondThreshold(Integer secondThreshold) {
        this.secondThreshold = secondThreshold;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setThirdThreshold(Integer thirdThreshold) {
        this.thirdThreshold = thirdThreshold;
    }
}
