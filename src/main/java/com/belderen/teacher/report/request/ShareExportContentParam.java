/*
 * Carries an export share: one email address, the export content ids, a group, a task and an
 * all-groups flag.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class ShareExportContentParam extends RequestParam {

    private String email;
    /**
     * The content ids arrive as one String, not a list, and are kept as given.
     */
    private String exportContentIds;
    private long groupId;
    /**
     * Stored as an int rather than a boolean, so any integer value is kept.
     */
    private int isExportAllGroup;
    private long taskId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExportContentIds(String exportContentIds) {
        this.exportContentIds = exportContentIds;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setIsExportAllGroup(int isExportAllGroup) {
        this.isExportAllGroup = isExportAllGroup;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
