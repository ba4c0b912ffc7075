package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Activation of a verified account: the teacher's details, the SMS code, the captcha ticket and the new password.
 */
public class ActivateAccountParam extends RequestParam {

    private String userAccount;
    private String name;
    private String phone;
    private long schoolId;
    private String smsCode;
    private String ticket;
    private String randomStr;
    private String pwd;
    private String confirmPwd;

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

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
