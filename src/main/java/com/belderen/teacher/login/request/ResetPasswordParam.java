/*
 * Request for a password reset: the phone, the code sent to it, the new password, and the captcha
 * ticket with its random string. Each value is set separately.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Reset of a forgotten password with an SMS code sent to the phone.
 */
public class ResetPasswordParam extends RequestParam {

    private String phone;
    private String smsCode;
    private String newPassword;
    /**
     * ticket and randomStr belong together as the result of one solved captcha.
     */
    private String ticket;
    private String randomStr;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }
}
