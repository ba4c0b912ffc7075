/*
 * Request parameters carrying a single SMS verification code, written through one setter.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

public class ReleaseAccountParam extends RequestParam {
    /**验证码**/
    private String smsCode;

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
