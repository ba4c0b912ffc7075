/*
 * Holds login endpoint paths as implicitly static final constants, which lets LoginApi place them
 * inside its @POST annotations.
 */
package com.belderen.teacher.api;

/**
 * 描述：登录地址.
 */
public interface LoginApiPaths {

    /**
     * Shared by LoginApi's three login methods, so editing it redirects all of them.
     */
    String loginPath = "api/wireless/login";
    String imageCodePath = "api/wireless/validate/imgcode";
    String loginErrorCountPath = "api/wireless/op/errorcount";
    String loginSmsCodePath = "api/wireless/login/sms/authcode";
    String modifyPasswordSmsCodePath = "api/wireless/modifypwd/sms/authcode";
    String activeAccountSmsCodePath = "api/wireless/useractive/sms/authcode";
    String releaseSmsCodePath = "api/wireless/release/sms/authcode";
    String logoutPath = "api/wireless/logout";
    String exchangeTokenPath = "api/wireless/exchangetoken";
    String qrCodeFillTokenPath = "api/v100/ssonew/qrcode/filltoken";
}
