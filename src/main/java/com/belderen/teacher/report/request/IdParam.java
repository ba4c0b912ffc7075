/*
 * Request holding one int id, which can be set but has no getter here.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class IdParam extends RequestParam {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
