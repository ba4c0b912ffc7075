/*
 * Serves as both the response envelope and its payload: the data is another LoginEntity, whose
 * access and refresh tokens are read.
 */
package com.belderen.teacher.login.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * Login answer: the envelope {status, msg, data} whose data carries the two tokens.
 */
public class LoginEntity extends ResponseEntity<LoginEntity> {

    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
