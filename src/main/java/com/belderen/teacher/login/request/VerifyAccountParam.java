/*
 * Request body for verifying an account before activation: the teacher's identity, phone, school,
 * SMS code and captcha result. ActivateAccountParam extends it, so any field added here is also
 * sent with activation.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Check, before activation, that an account, name and school belong together and the SMS code is right.
 */
public class VerifyAccountParam extends RequestParam {

    private String userAccount;
    private String name;
    private String phone;
    /**
     * A primitive long, so a school that is never set reads as 0.
     */
    private long schoolId;
    private String smsCode;
    private String ticket;
    private String randomStr;

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }
}
