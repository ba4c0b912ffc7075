/*
 * Request parameters naming a school by schoolId.
 */
package com.belderen.teacher.live.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 学校信息请求参数
 */

public class SchoolInfoParams extends RequestParam {

    /**
     * schoolId : 1
     * schoolTypeCode : 1
     */

    private long schoolId;
    /**
     * Starts at 1 and has no setter, so every instance carries type code 1.
     */
    private int schoolTypeCode = 1;

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
