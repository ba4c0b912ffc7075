/*
 * Request parameters carrying a single uuid string, written through one setter.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

public class UUIDParam extends RequestParam {
    private String uuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
