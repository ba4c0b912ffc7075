/*
 * Relative endpoint paths used by the methods of LiveCourseApi.
 */
package com.belderen.teacher.api;

/**
 * 直播课相关
 **/
public interface LiveCoursePaths {

    /**
     * None of these paths has a leading slash, so each is appended after the base URL's own path.
     */
    String teacherCourseListPath = "api/v100/live/teacher/course/list";
    String adminCourseListPath = "api/v100/live/liveadmin/course/list";
    String courseSignPath = "api/v100/live/teacher/course/sign";
    String courseCodePath = "api/v100/live/teacher/course/code";
    String courseEvaluationResultPath = "api/v100/live/course/evaluation/result";
    String updateCourseTeacherPath = "api/v100/live/liveadmin/update/course/teacher";
}
