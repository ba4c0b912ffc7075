/*
 * Holds the single tutorialexerciseid for a delete request. Its setter returns this, so it can be
 * chained.
 */
package com.belderen.teacher.tutor.request;

import com.belderen.teacher.api.RequestParam;

public class TutorDeleteParam extends RequestParam {
    private long tutorialexerciseid;//辅导编号

    public TutorDeleteParam setTutorialexerciseid(long tutorialexerciseid) {
        this.tutorialexerciseid = tutorialexerciseid;
        return this;
    }
}
