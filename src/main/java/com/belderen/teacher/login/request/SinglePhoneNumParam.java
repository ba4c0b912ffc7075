/*
 * Request parameters with one phone number; the setter returns the object itself, so creating and
 * filling it can be chained in one expression.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

public class SinglePhoneNumParam extends RequestParam {
    private String phoneNumber;

    public SinglePhoneNumParam setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }
}
