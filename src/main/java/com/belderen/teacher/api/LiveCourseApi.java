/*
 * Declares the live-course HTTP calls as a Retrofit service interface. Each method POSTs its
 * parameter object as the request body to a path constant from LiveCoursePaths, which resolves
 * against the base URL of the Retrofit instance that creates the service. Each returns an RxJava 1
 * Observable of a ResponseEntity wrapping the payload.
 */
package com.belderen.teacher.api;

import com.belderen.teacher.live.entity.CourseEntity;
import com.belderen.teacher.live.entity.EvaluationEntity;
import com.belderen.teacher.live.request.CourseIdParams;
import com.belderen.teacher.live.request.CourseParams;
import com.belderen.teacher.live.request.UpdateCourseTeacherParams;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit generates the implementation at runtime. Annotation values must be compile-time
 * constants, and the LiveCoursePaths fields qualify because they are static final string literals.
 */
public interface LiveCourseApi {


    /**
     * 老师获取直播课程列表
     */
    @POST(LiveCoursePaths.teacherCourseListPath)
    Observable<ResponseEntity<List<CourseEntity>>> fetchTeacherCourses(@Body CourseParams params);

    /**
     * 更换老师
     */
    @POST(LiveCoursePaths.updateCourseTeacherPath)
    Observable<ResponseEntity> updateCourseTeacher(@Body UpdateCourseTeacherParams params);

    /**
     * 老师获取直播课code
     */
    @POST(LiveCoursePaths.courseCodePath)
    Observable<ResponseEntity<String>> getCourseCode(@Body CourseIdParams params);

    /**
     * 老师获取直播课sign
     */
    @POST(LiveCoursePaths.courseSignPath)
    Observable<ResponseEntity<String>> getCourseSign(@Body CourseIdParams params);

    /**
     * 获取直播课列表
     */
    @POST(LiveCoursePaths.adminCourseListPath)
    Observable<ResponseEntity<List<CourseEntity>>> fetchAdminCourses(@Body CourseParams params);

    /**
     * 获取课程评测结果
     */
    @POST(LiveCoursePaths.courseEvaluationResultPath)
    Observable<ResponseEntity<EvaluationEntity>> fetchCourseEvaluation(@Body CourseIdParams params);
}
