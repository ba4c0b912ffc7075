/*
 * Loads, searches and reassigns live courses, choosing between admin and teacher endpoints by the
 * liveManager flag given at construction. loadNormalCourses and loadSpecialCourses both go through
 * loadCourses. loadCourses picks loadAdminCourses or loadTeacherCourses and passes on a type that
 * later decides which view callbacks receive the result. searchCourses makes the same choice for
 * name searches. Every request is added to one CompositeSubscription, runs on an IO thread and
 * reports on the main thread. attachView must be called first, since it creates that container and
 * hands this presenter to the view; detachView cancels all pending requests.
 */
package com.belderen.teacher.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.LiveCourseApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract4.LiveCourseContract;
import com.belderen.teacher.live.entity.CourseEntity;
import com.belderen.teacher.live.request.CourseParams;
import com.belderen.teacher.live.request.EnterYearParams;
import com.belderen.teacher.live.request.UpdateCourseTeacherParams;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class LiveCoursePresenterImpl implements LiveCourseContract.LiveCoursePresenter {
    /**
     * Type 1 routes results to the normal course callbacks; any other value, including
     * TYPE_SPECIAL_COURSE, routes them to the special course callbacks.
     */
    private final static int TYPE_COURSE = 1;
    private final static int TYPE_SPECIAL_COURSE = 2;
    private LiveCourseContract.LiveCourseView view;
    private CompositeSubscription subscriptions;
    /**
     * When true, requests go to the admin endpoints with the caller's subject code; when false,
     * they go to the teacher endpoints with the subject forced to 0.
     */
    private boolean liveManager;

    /**
     * The flag cannot change later, so switching between admin and teacher endpoints needs a new
     * presenter.
     */
    public LiveCoursePresenterImpl(boolean liveManager) {
        this.liveManager = liveManager;
    }

    /**
     * Builds the same filter as buildCourseFilterParams plus the course name. The name is set
     * whatever its value, while the grade and subject are added only when positive.
     */
    private CourseParams buildCourseParams(long beginTime, long endTime, int stage, int entryYear,
                                           int subjectCode, String name) {
        CourseParams courseParams = new CourseParams();
        courseParams.setStartDate(beginTime);
        courseParams.setEndDate(endTime);
        courseParams.setCourseName(name);
        // The grade filter is sent only for a positive entry year, and stage is used only inside
        // it, so with entryYear 0 the stage argument is ignored.
        if (entryYear > 0) {
            // The list always holds a single entry built from the one stage and entry year passed
            // in.
            List<EnterYearParams> gradeList = new ArrayList<EnterYearParams>();
            EnterYearParams enterYearParams = new EnterYearParams();
            enterYearParams.setEducationStage(stage);
            enterYearParams.setEntryYear(entryYear);
            gradeList.add(enterYearParams);
            courseParams.setGradeList(gradeList);
        }
        // A subject code of 0 or below leaves the subject unset, which is how the non-manager
        // paths drop the subject filter.
        if (subjectCode > 0) {
            courseParams.setSubject(subjectCode);
        }
        return courseParams;
    }

    /**
     * Builds the reassignment request; the display name is not sent and is only echoed to the view
     * on success.
     */
    private UpdateCourseTeacherParams buildCourseTeacherParams(long courseId, long subAccountId) {
        UpdateCourseTeacherParams courseTeacherParams = new UpdateCourseTeacherParams();
        courseTeacherParams.setCourseId(courseId);
        courseTeacherParams.setTeacherSubAccountId(subAccountId);
        return courseTeacherParams;
    }

    /**
     * Builds the filter for plain loads: the dates always, one grade entry when entryYear is
     * positive, and the subject when subjectCode is positive. Example: entryYear 0 and subjectCode
     * 0 send only the start and end dates.
     */
    private CourseParams buildCourseFilterParams(long beginTime, long endTime, int stage, int entryYear, int subjectCode) {
        CourseParams courseParams = new CourseParams();
        courseParams.setStartDate(beginTime);
        courseParams.setEndDate(endTime);
        if (entryYear > 0) {
            List<EnterYearParams> gradeList = new ArrayList<EnterYearParams>();
            EnterYearParams enterYearParams = new EnterYearParams();
            enterYearParams.setEducationStage(stage);
            enterYearParams.setEntryYear(entryYear);
            gradeList.add(enterYearParams);
            courseParams.setGradeList(gradeList);
        }
        if (subjectCode > 0) {
            courseParams.setSubject(subjectCode);
        }
        return courseParams;
    }

    /**
     * Admin name search. Its results always go to the normal course callbacks, never to the
     * special ones.
     */
    public void searchAdminCourses(long beginTime, long endTime, int stage, int entryYear,
                                   int subjectCode, String name) {
        // Requires attachView first, because subscriptions is null before it and again after
        // detachView.
        subscriptions.add(ApiClient.createLiveApi(LiveCourseApi.class)
                .fetchAdminCourses(buildCourseParams(beginTime, endTime, stage, entryYear, subjectCode, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<CourseEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showCourseError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<CourseEntity>> responseEntity) {
                        // Both a successful response with a null or empty list and a failed
                        // response flagged as empty show the empty state with the server message;
                        // other failures show an error.
                        if (responseEntity.isSuccess()) {
                            if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                                view.showCourses(responseEntity.getData());
                            } else {
                                view.showEmptyCourses(responseEntity.getMsg());
                            }
                        } else if (responseEntity.isEmpty()) {
                            view.showEmptyCourses(responseEntity.getMsg());
                        } else {
                            view.showCourseError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Teacher-side counterpart of searchAdminCourses: it sends the same parameters to
     * fetchTeacherCourses and routes results the same way.
     */
    public void searchTeacherCourses(long beginTime, long endTime, int stage, int entryYear,
                                     int subjectCode, String name) {
        subscriptions.add(ApiClient.createLiveApi(LiveCourseApi.class)
                .fetchTeacherCourses(buildCourseParams(beginTime, endTime, stage, entryYear, subjectCode, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<CourseEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showCourseError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<CourseEntity>> responseEntity) {
                        if (responseEntity.isSuccess()) {
                            if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                                view.showCourses(responseEntity.getData());
                            } else {
                                view.showEmptyCourses(responseEntity.getMsg());
                            }
                        } else if (responseEntity.isEmpty()) {
                            view.showEmptyCourses(responseEntity.getMsg());
                        } else {
                            view.showCourseError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void updateCourseTeacher(long courseId, long subAccountId, String subAccountName) {
        subscriptions.add(ApiClient.createLiveApi(LiveCourseApi.class)
                .updateCourseTeacher(buildCourseTeacherParams(courseId, subAccountId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showUpdateCourseTeacherError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {
                        // Success reports the subAccountId and subAccountName that were passed in,
                        // not values read from the response; a failed response reports its server
                        // message.
                        if (responseEntity.isSuccess()) {
                            view.showUpdateCourseTeacherSuccess(subAccountId, subAccountName);
                        } else {
                            view.showUpdateCourseTeacherError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * Both branches pass type through unchanged, so whichever endpoint is used still routes its
     * result by it.
     */
    @Override
    public void loadCourses(long beginTime, long endTime, int stage, int entryYear, int subjectCode,final int type) {
        // Non-manager accounts query without a subject filter
        if (liveManager) {
            // Manager accounts keep the caller's subject code.
            loadAdminCourses(beginTime, endTime, stage, entryYear, subjectCode, type);
        } else {
            loadTeacherCourses(beginTime, endTime, stage, entryYear, 0, type);
        }
    }

    /**
     * type is final so the anonymous observer can read it when the response arrives.
     */
    public void loadAdminCourses(long beginTime, long endTime, int stage, int entryYear, int subjectCode,final int type) {
        // Uses the filter without a course name, unlike the search methods.
        subscriptions.add(ApiClient.createLiveApi(LiveCourseApi.class)
                .fetchAdminCourses(buildCourseFilterParams(beginTime, endTime, stage, entryYear, subjectCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<CourseEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        // Stream errors follow the same type routing as server responses.
                        if (type == TYPE_COURSE){
                            view.showCourseError(exception.message);
                        }else {
                            view.showSpecialCourseError(exception.message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<List<CourseEntity>> responseEntity) {
                        // Type 1 uses showCourses and showCourseError; other types use
                        // showSpecialCourses and showSpecialCourseError. An empty result goes to
                        // showEmptyCourses for both.
                        if (type == TYPE_COURSE){
                            if (responseEntity.isSuccess()) {
                                if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                                    view.showCourses(responseEntity.getData());
                                } else {
                                    view.showEmptyCourses(responseEntity.getMsg());
                                }
                            } else if (responseEntity.isEmpty()) {
                                view.showEmptyCourses(responseEntity.getMsg());
                            } else {
                                view.showCourseError(responseEntity.getMsg());
                            }
                        }else {
                            if (responseEntity.isSuccess()) {
                                if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                                    view.showSpecialCourses(responseEntity.getData());
                                } else {
                                    view.showEmptyCourses(responseEntity.getMsg());
                                }
                            } else if (responseEntity.isEmpty()) {
                                view.showEmptyCourses(responseEntity.getMsg());
                            } else {
                                view.showSpecialCourseError(responseEntity.getMsg());
                            }
                        }
                    }
                }));
    }

    /**
     * Non-manager path through fetchTeacherCourses. Its callbacks route by type exactly as in
     * loadAdminCourses.
     */
    public void loadTeacherCourses(long beginTime, long endTime, int stage, int entryYear, int subjectCode,final int type) {
        // When reached through loadCourses the subject code here is 0, so buildCourseFilterParams
        // sends no subject.
        subscriptions.add(ApiClient.createLiveApi(LiveCourseApi.class)
                .fetchTeacherCourses(buildCourseFilterParams(beginTime, endTime, stage, entryYear, subjectCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<CourseEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        if (type == TYPE_COURSE){
                            view.showCourseError(exception.message);
                        }else {
                            view.showSpecialCourseError(exception.message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<List<CourseEntity>> responseEntity) {
                        if (type == TYPE_COURSE){
                            if (responseEntity.isSuccess()) {
                                if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                                    view.showCourses(responseEntity.getData());
                                } else {
                                    view.showEmptyCourses(responseEntity.getMsg());
                                }
                            } else if (responseEntity.isEmpty()) {
                                view.showEmptyCourses(responseEntity.getMsg());
                            } else {
                                view.showCourseError(responseEntity.getMsg());
                            }
                        }else {
                            if (responseEntity.isSuccess()) {
                                if (responseEntity.getData() != null && responseEntity.getData().size() > 0) {
                                    view.showSpecialCourses(responseEntity.getData());
                                } else {
                                    view.showEmptyCourses(responseEntity.getMsg());
                                }
                            } else if (responseEntity.isEmpty()) {
                                view.showEmptyCourses(responseEntity.getMsg());
                            } else {
                                view.showSpecialCourseError(responseEntity.getMsg());
                            }
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        // Unsubscribing cancels all pending loads, searches and updates, so none of their
        // callbacks reach the view cleared below.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadNormalCourses(long beginTime, long endTime, int stage, int entryYear, int subjectCode) {
        // Uses TYPE_COURSE so results reach showCourses or showCourseError.
        loadCourses(beginTime, endTime, stage, entryYear, subjectCode,TYPE_COURSE);
    }

    @Override
    public void searchCourses(long beginTime, long endTime, int stage, int entryYear, int subjectCode, String name) {
        // Non-manager accounts search without a subject filter
        if (liveManager) {
            // Manager accounts search with the caller's subject code.
            searchAdminCourses(beginTime, endTime, stage, entryYear, subjectCode, name);
        } else {
            searchTeacherCourses(beginTime, endTime, stage, entryYear, 0, name);
        }
    }

    @Override
    public void loadSpecialCourses(long beginTime, long endTime, int stage, int entryYear, int subjectCode) {
        // Uses TYPE_SPECIAL_COURSE so results reach showSpecialCourses or showSpecialCourseError,
        // though an empty list still goes to showEmptyCourses.
        loadCourses(beginTime, endTime, stage, entryYear, subjectCode,TYPE_SPECIAL_COURSE);
    }

    @Override
    public void attachView(@NonNull LiveCourseContract.LiveCourseView view) {
        this.view = view;
        // Gives the view a reference to this presenter each time a view is attached.
        this.view.setPresenter(this);
        // The container is kept across re-attaches; only detachView discards it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
