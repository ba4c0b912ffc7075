/*
 * Holds the user-account endpoint paths as compile-time constants for UserApi's @POST annotations.
 * All of them are relative and share one prefix, so they resolve against the base URL's path.
 */
package com.belderen.teacher.api;

/**
 * 描述：用户信息相关地址.
 */
public interface UserApiPaths {
    String ownSchoolsPath = "api/v100/user_new/fetch/teacher/own/schools";
    String modifyPasswordBySmsPath = "api/v100/user_new/account/modifyPasswordBySmsCode";
    String selfPhoneReleasePath = "api/v100/user_new/self/phone/release";
    String subAccountBaseInfoPath = "api/v100/user_new/subAccount/modify/baseInfo";
    String modifyPasswordByOldPath = "api/v100/user_new/account/modifyPasswordByOldPassword";
    String schoolInfoPagePath = "api/v100/user_new/page/fetch/school/info";
    String regionTreeInfoPath = "api/v100/user_new/fetch/region/tree/info";
    String activeInfoCheckPath = "api/v100/user_new/check/teacherOrStudent/active/info";
    String activeAccountPath = "api/v100/user_new/active/account";
    String updateTeacherGroupRelationPath = "api/v100/user_new/teacher//updateTeacherGroupRelation";
    /**
     * Three UserApi methods post here, to create, update and manage virtual classes, and all three
     * send the same parameter type.
     */
    String manageGroupPath = "api/v100/user_new/teacher/group/manage";
    /**
     * Shared by the update and refresh student-relation methods, which send the same parameter
     * type.
     */
    String updateStudentsGroupRelationPath = "api/v100/user_new/teacher/updateStudentsGroupRelation";
    String teacherDetailPath = "api/v100/user_new/teacher/detail";
    String pageOperationPath = "api/v100/user_new/fetch/page/operation";
    String teacherInfoListPath = "api/v100/user_new/teacher/info/list";
    String schoolDetailInfoPath = "api/v100/user_new/fetch/school/detail/info";
    String enterYearGradesPath = "api/v100/user_new/enterYearGrades";
}
