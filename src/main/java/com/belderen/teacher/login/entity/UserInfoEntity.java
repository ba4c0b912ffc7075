/*
 * Read-only holder of one teacher account with its school and subject. Every field has a getter
 * and none has a setter.
 */
package com.belderen.teacher.login.entity;

/**
 * A teacher's account details, as the teacher-detail and teacher-search calls return them.
 */
public class UserInfoEntity {

    private long subAccountId;
    private String subAccountName;
    /**
     * Kept as a key string; nothing here turns it into an image.
     */
    private String headImgKey;
    private String phone;
    private long schoolId;
    private String schoolName;
    /**
     * The subject is held both as a numeric code and as a display name, and the two are read
     * separately.
     */
    private int subjectCode;
    private String subjectName;

    public long getSubAccountId() {
        return subAccountId;
    }

    public String getSubAccountName() {
        return subAccountName;
    }

    public String getHeadImgKey() {
        return headImgKey;
    }

    public String getPhone() {
        return phone;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
