package com.belderen.teacher.api;

import com.belderen.teacher.live.entity.CourseEntity;
import com.belderen.teacher.live.entity.EvaluationEntity;
import com.belderen.teacher.live.request.CourseIdParams;
import com.belderen.teacher.live.request.CourseParams;
import com.belderen.teacher.live.request.UpdateCourseTeacherParams;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service. Each method posts its params object as the request body. Paths come from
 * LiveCoursePaths because annotation values must be compile-time constants. Teacher and admin
 * course lists take the same params but hit different routes.
 */
public interface LiveCourseApi {


    /**
     * 老师获取直播课程列表
     */
    @POST(LiveCoursePaths.teacherCourseListPath)
    ApiCall.Wrapper<ResponseEntity<List<CourseEntity>>> listTeacherCourses(@Body CourseParams params);

    /**
     * 更换老师
     */
    @POST(LiveCoursePaths.updateCourseTeacherPath)
    ApiCall.Wrapper<ResponseEntity> updateCourseTeacher(@Body UpdateCourseTeacherParams params);

    /**
     * 老师获取直播课code
     */
    @POST(LiveCoursePaths.courseCodePath)
    ApiCall.Wrapper<ResponseEntity<String>> getCourseCode(@Body CourseIdParams params);

    /**
     * 老师获取直播课sign
     */
    @POST(LiveCoursePaths.courseSignPath)
    ApiCall.Wrapper<ResponseEntity<String>> getCourseSign(@Body CourseIdParams params);

    /**
     * 获取直播课列表
     */
    @POST(LiveCoursePaths.adminCourseListPath)
    ApiCall.Wrapper<ResponseEntity<List<CourseEntity>>> listAdminCourses(@Body CourseParams params);

    /**
     * 获取课程评测结果
     */
    @POST(LiveCoursePaths.courseEvaluationResultPath)
    ApiCall.Wrapper<ResponseEntity<EvaluationEntity>> getCourseEvaluation(@Body CourseIdParams params);
}
