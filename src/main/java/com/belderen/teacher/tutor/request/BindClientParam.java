/*
 * Carries a client id, login token, platform and user type for a request built on RequestParam.
 * Values go in only through setters, and the class exposes no getters.
 */
package com.belderen.teacher.tutor.request;

import com.belderen.teacher.api.RequestParam;

public class BindClientParam extends RequestParam {

    private String clientId;
    private String loginToken;
    private String platform;
    /**
     * Stays 2 unless setUserType is called.
     */
    private int userType=2;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
