/*
 * Request parameters for a district lookup: the parent area ID whose districts are wanted and how
 * many levels to trace back, which stays 1 unless a caller sets it.
 */
package com.belderen.teacher.login.request;

import com.belderen.teacher.api.RequestParam;

public class DistrictListParam extends RequestParam {
    /**
     * 回溯层级,默认1层
     */
    private int loopCount = 1;
    /***
     * 区域ID
     */
    private int parentId;

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
