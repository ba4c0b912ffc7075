/*
 * Request naming a menu code for a permission check; the setter returns this, so it can be chained
 * off the constructor.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 权限判断请求参数
 *
 */
public class PermissionParam extends RequestParam{
    private String menuCode;

    public PermissionParam setMenuCode(String menuCode) {
        this.menuCode = menuCode;
        return this;
    }
}
