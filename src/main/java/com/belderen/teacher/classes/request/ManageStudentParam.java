/*
 * Extends the single group id request with a list of student sub-account ids and an operation
 * type.
 */
package com.belderen.teacher.classes.request;

import java.util.List;

public class ManageStudentParam extends SingleGroupIdParam {


    private List<Long> studentSubAccountIdList;

    private int operateType;

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up in this
     * request.
     */
    public void setStudentIds(List<Long> studentIds) {
        studentSubAccountIdList = studentIds;
    }
}
