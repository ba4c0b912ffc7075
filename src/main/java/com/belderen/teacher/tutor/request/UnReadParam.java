/*
 * Holds one int flag for an unread request. setFlag returns this so it can be chained.
 */
package com.belderen.teacher.tutor.request;

import com.belderen.teacher.api.RequestParam;

public class UnReadParam extends RequestParam {
    private int flag;

    public UnReadParam setFlag(int flag) {
        this.flag = flag;
        return this;
    }
}
