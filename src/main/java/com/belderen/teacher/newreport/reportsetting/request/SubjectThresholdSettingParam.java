/*
 * Request carrying up to three Integer thresholds for one subject code; any threshold left unset
 * stays null.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

public class SubjectThresholdSettingParam extends RequestParam {
    /**
     * The three threshold setters each take any Integer, null included, and can be called in any
     * order.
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
