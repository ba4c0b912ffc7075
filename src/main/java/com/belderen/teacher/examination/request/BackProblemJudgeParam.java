/*
 * Its only field is the int id that names the problem paper; no other value is sent with it.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Sends a problem paper back to normal marking.
 */
public class BackProblemJudgeParam extends RequestParam {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
