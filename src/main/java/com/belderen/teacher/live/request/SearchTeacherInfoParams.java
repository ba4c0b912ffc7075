/*
 * Paged request parameters for a teacher search, adding schoolId and subAccountName to the paging
 * fields inherited from PageRequestParam.
 */
package com.belderen.teacher.live.request;

import com.belderen.teacher.api.PageRequestParam;

/**
 * 搜索老师参数
 */

public class SearchTeacherInfoParams extends PageRequestParam {

    /**
     * pageNo : 2
     * pageSize : 2
     * schoolId : 1
     * subAccountName : 测试
     */

    private long schoolId;
    /**
     * Stays null until set.
     */
    private String subAccountName;

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }
}
