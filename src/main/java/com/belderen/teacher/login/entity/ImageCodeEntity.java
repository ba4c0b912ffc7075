/*
 * Holds a code key that callers read through its getter; nothing in this class sets it.
 */
package com.belderen.teacher.login.entity;

public class ImageCodeEntity {

    private String codeKey;

    public String getCodeKey() {
        return codeKey;
    }

}
