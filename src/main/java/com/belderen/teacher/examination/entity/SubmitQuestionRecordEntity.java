/*
 * Response payload that adds one boolean flag, false until set, on top of ResponseEntity typed
 * with itself.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

public class SubmitQuestionRecordEntity extends ResponseEntity<SubmitQuestionRecordEntity>{

    //指定批阅类型是否有更改
    private boolean assignTypeChange;

    public boolean isAssignTypeChange() {
        return assignTypeChange;
    }

    public void setAssignTypeChange(boolean assignTypeChange) {
        this.assignTypeChange = assignTypeChange;
    }
}
