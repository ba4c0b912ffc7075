/*
 * Holds the group id and invite code of a created virtual class, and is read through getters only.
 */
package com.belderen.teacher.classes.entity;

public class CreateVirtualClassEntity {

    private long groupId;
    private String inviteCode;

    public long getGroupId() {
        return groupId;
    }

    public String getInviteCode() {
        return inviteCode;
    }
}
