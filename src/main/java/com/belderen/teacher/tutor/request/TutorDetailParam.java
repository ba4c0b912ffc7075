/*
 * Holds istutorial, size and tutorialexerciseid for a tutor-detail request. Each setter returns
 * this, so a caller can build the whole object in one chained expression.
 */
package com.belderen.teacher.tutor.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description：辅导题详情
 * <br>
 */

public class TutorDetailParam extends RequestParam {

    /**
     * All three fields stay zero until their setters are called.
     */
    private int istutorial;
    private int size;
    private long tutorialexerciseid;//辅导编号

    public TutorDetailParam setIstutorial(int istutorial) {
        this.istutorial = istutorial;
        return this;
    }

    public TutorDetailParam setSize(int size) {
        this.size = size;
        return this;
    }

    public TutorDetailParam setTutorialexerciseid(long tutorialexerciseid) {
        this.tutorialexerciseid = tutorialexerciseid;
        return this;
    }
}
