/*
 * Request parameters carrying only a phone number, which is written through the single setter.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

public class ErrorCountParams extends RequestParam {
    /**手机号码*/
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
