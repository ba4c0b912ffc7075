/*
 * Request carrying a group id plus an operation type that is always 1, because nothing here
 * changes it.
 */
package com.belderen.teacher.classes.request;

import com.belderen.teacher.api.RequestParam;

public class SingleGroupIdStrParam extends RequestParam {

    private long groupId;
    private int operateType = 1;

    public SingleGroupIdStrParam setGroupId(long groupId) {
        this.groupId = groupId;
        return this;
    }
}
