/*
 * Request parameters for a login call: login type, phone, password, SMS code, and the ticket with
 * its random string. Each field can only be written, through its own setter. The class itself
 * checks nothing, so any mix of filled and empty fields is passed on as set.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

public class LoginParam extends RequestParam {
    /**登录类型**/
    private int loginType;
    /**登录手机号**/
    private String phone;
    /**登录密码**/
    private String pwd;
    /**验证码校验**/
    private String randStr;
    /**短信验证码**/
    private String smsAuthCode;
    /**登录验证码**/
    private String ticket;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRandStr(String randStr) {
        this.randStr = randStr;
    }

    public void setSmsAuthCode(String smsAuthCode) {
        this.smsAuthCode = smsAuthCode;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
