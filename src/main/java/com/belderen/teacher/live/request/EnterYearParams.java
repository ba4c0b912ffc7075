/*
 * Request parameters for one grade entry, an education stage and an entry year, used as elements
 * of the gradeList in CourseParams. Both default to 0 until set.
 */
package com.belderen.teacher.live.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 课程信息查询参数{年级}
 */

public class EnterYearParams extends RequestParam {
    /**
     * educationStage : 2
     * entryYear : 2
     */

    private int educationStage;
    private int entryYear;

    public void setEducationStage(int educationStage) {
        this.educationStage = educationStage;
    }

    public void setEntryYear(int entryYear) {
        this.entryYear = entryYear;
    }
}
