/*
 * Request to rename a student within one group. Each setter returns this so the three values can
 * be chained.
 */
package com.belderen.teacher.classes.request;

import com.belderen.teacher.api.RequestParam;

public class RenameStudentParam extends RequestParam {

    private String comment;
    private long groupId;
    private long studentId;


    /**
     * The new name goes into the field named comment. There is no field called name.
     */
    public RenameStudentParam setComment(String name) {
        this.comment = name;
        return this;
    }

    public RenameStudentParam setGroupId(long groupId) {
        this.groupId = groupId;
        return this;
    }

    public RenameStudentParam setStudentId(long studentId) {
        this.studentId = studentId;
        return this;
    }
}
