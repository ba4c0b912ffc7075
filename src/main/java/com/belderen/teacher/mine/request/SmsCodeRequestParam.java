/*
 * Adds an image code key and the user's typed image code to the phone number request it extends;
 * both setters return this, so they chain.
 */
package com.belderen.teacher.mine.request;

import com.belderen.teacher.login.request.SinglePhoneNumParam;

/**
 * 获取短信验证码
 */

public class SmsCodeRequestParam extends SinglePhoneNumParam {

    private String imageCodeKey;

    private String inputImageCode;

    public SmsCodeRequestParam setImageCodeKey(String imageCodeKey) {
        this.imageCodeKey = imageCodeKey;
        return this;
    }

    public SmsCodeRequestParam setInputImageCode(String inputImageCode) {
        this.inputImageCode = inputImageCode;
        return this;
    }
}
