/*
 * Holds a school id and name that are fixed at construction, with getters as the only access.
 */
package com.belderen.teacher.login.model;

public class SchoolInfo {
    private long schoolId;
    private String schoolName;

    public SchoolInfo(long schoolId, String schoolName) {
        this.schoolId = schoolId;
        this.schoolName = schoolName;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
