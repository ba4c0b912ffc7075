/*
 * Request body holding the current password and the new one, set through setters; the class itself
 * checks neither.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Change of the password with the old one.
 */
public class ModifyPasswordParam extends RequestParam {

    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
