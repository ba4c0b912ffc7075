/*
 * Request for the grade list that carries a request type, set through a fluent setter.
 */
package com.belderen.teacher.classes.request;

import com.belderen.teacher.api.RequestParam;

public class GradeListParam extends RequestParam {


    /**
     * Returns this so the setter can be chained straight after the constructor.
     */
    public GradeListParam setReqType(int reqType) {
        this.reqType = reqType;
        return this;
    }

    private int reqType;

}
