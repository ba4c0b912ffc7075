/*
 * Declares the tutoring endpoints as Retrofit POST calls. Each takes its parameter object as the
 * request body and returns an RxJava Observable of the shared ResponseEntity wrapper. Paths
 * resolve against the base URL of the Retrofit instance that creates the interface, which the
 * presenters get from ApiClient.createTeacherApi.
 */
package com.belderen.teacher.tutor.api;

import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.tutor.entity.TutorDetailEntity;
import com.belderen.teacher.tutor.entity.TutorListItemEntity;
import com.belderen.teacher.tutor.entity.TutorialContentEntity;
import com.belderen.teacher.tutor.request.TutorDeleteParam;
import com.belderen.teacher.tutor.request.TutorDetailParam;
import com.belderen.teacher.tutor.request.TutorListParam;
import com.belderen.teacher.tutor.request.TutorUpdateParam;
import com.belderen.teacher.tutor.request.TutorialContentParam;
import com.belderen.teacher.tutor.request.UnReadParam;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The tutoring calls on the teacher host: students' requests for help with an exercise, and the
 * teacher's tutoring (text, pictures, a video) of it.
 */
public interface TutorApi {

    @POST("api/wireless/tutorial/list")
    Observable<ResponseEntity<TutorListItemEntity>> fetchTutorList(@Body TutorListParam param);

    /**
     * The data is a plain count, which TutorListPresenter unboxes after a null check.
     */
    @POST("api/wireless/tutorial/unread/count")
    Observable<ResponseEntity<Integer>> fetchUnreadCount(@Body UnReadParam param);

    @POST("api/wireless/tutorial/detail")
    Observable<ResponseEntity<TutorDetailEntity>> fetchTutorDetail(@Body TutorDetailParam param);

    @POST("api/wireless/tutorial/content")
    Observable<ResponseEntity<TutorialContentEntity>> fetchTutorialContent(@Body TutorialContentParam param);

    /**
     * Returns the wrapper with no typed data; TutorDetailPresenter reads only its success flag and
     * message.
     */
    @POST("api/wireless/tutorial/delete")
    Observable<ResponseEntity> deleteTutor(@Body TutorDeleteParam param);

    /**
     * Adding and updating take the same parameter type.
     */
    @POST("api/wireless/tutorial/add")
    Observable<ResponseEntity> addTutor(@Body TutorUpdateParam param);

    @POST("api/wireless/tutorial/update")
    Observable<ResponseEntity> updateTutor(@Body TutorUpdateParam param);
}
