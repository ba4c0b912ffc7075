/*
 * Request parameters for asking for an SMS code: the phone number plus the ticket and random
 * string pair, the same pair that LoginParam carries.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

public class SendSmsCodeParam extends RequestParam {
    /**登录手机号**/
    private String phone;
    private String randStr;
    private String ticket;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRandStr(String randStr) {
        this.randStr = randStr;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
