/*
 * Search request for students in a group by name, with an optional filter on entry year.
 */
package com.belderen.teacher.classes.request;

import com.belderen.teacher.api.RequestParam;

public class SearchStudentParam extends RequestParam {

    public long groupId;

    /**
     * 学生名
     */
    public String studentName;

    /**
     * 过滤条件：入学年份
     */
    public Integer enterYear;

}
