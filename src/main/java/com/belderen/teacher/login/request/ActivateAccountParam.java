/*
 * Extends the verification request with the new password and its confirmation, so activation sends
 * every verification field as well as both passwords.
 */
package com.belderen.teacher.login.request;

/**
 * Activation of a verified account: the teacher's details, the SMS code, the captcha ticket and the new password.
 */
public class ActivateAccountParam extends VerifyAccountParam {

    private String pwd;
    private String confirmPwd;

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
