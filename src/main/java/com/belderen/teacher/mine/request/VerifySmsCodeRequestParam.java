/*
 * Adds the SMS code to be checked to the phone number request it extends.
 */
package com.belderen.teacher.mine.request;

import com.belderen.teacher.login.request.SinglePhoneNumParam;

public class VerifySmsCodeRequestParam extends SinglePhoneNumParam {

    private String smsCode;

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
