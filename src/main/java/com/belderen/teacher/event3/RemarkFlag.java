/*
 * Wraps a single public boolean set at construction and mutable afterwards.
 */
package com.belderen.teacher.event3;

public class RemarkFlag {

    public boolean isRemark;

    public RemarkFlag(boolean isRemark) {
        this.isRemark = isRemark;
    }
}
