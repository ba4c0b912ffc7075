/*
 * Request carrying only a group id. Its setter returns this, and ManageStudentParam builds on it.
 */
package com.belderen.teacher.classes.request;

import com.belderen.teacher.api.RequestParam;

public class SingleGroupIdParam extends RequestParam {

    private long groupId;

    public SingleGroupIdParam setGroupId(long groupId) {
        this.groupId = groupId;
        return this;
    }
}
