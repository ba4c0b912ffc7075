/*
 * Permission request body; setMenuCode returns this so calls chain.
 */
package com.belderen.teacher.main.request;

import com.belderen.teacher.api.RequestParam;

public class PermissionParam extends RequestParam {

    private String menuCode;

    public PermissionParam setMenuCode(String menuCode) {
        this.menuCode = menuCode;
        return this;
    }
}
