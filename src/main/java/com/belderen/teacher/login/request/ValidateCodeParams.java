/*
 * Request body for checking a solved captcha; the ticket and random string are set separately and
 * checked together.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Check of a solved captcha: its ticket and random string.
 */
public class ValidateCodeParams extends RequestParam {

    private String ticket;
    private String randStr;

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setRandStr(String randStr) {
        this.randStr = randStr;
    }
}
