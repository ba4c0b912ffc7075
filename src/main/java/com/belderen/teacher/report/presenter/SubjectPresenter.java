/*
 * Loads the subjects a teacher can pick and hands them to a SubjectListView, using RxJava 1 calls
 * on the report API. attachView stores the view, registers itself with it and creates the
 * CompositeSubscription. loadSubjects and loadExamSubjects both add to that subscription, so loads
 * are only valid between attachView and release. Each request runs on the io scheduler and reports
 * on the Android main thread, through showSubjects for a non-empty list and through showError
 * otherwise. release unsubscribes every pending request and drops the view.
 */
package com.belderen.teacher.report.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.api.exception.ServerException;
import com.belderen.teacher.newreport.report.entity.SubjectEntity;
import com.belderen.teacher.newreport.report.entity.TeacherJobEntity;
import com.belderen.teacher.newreport.report.entity.TeacherSubjectEntity;
import com.belderen.teacher.newreport.report.request.AllSubjectParam;
import com.belderen.teacher.newreport.report.request.TeacherIdParam;
import com.belderen.teacher.report.contract.SubjectListContract;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class SubjectPresenter implements SubjectListContract.SubjectListPresenter {

    /**
     * Set by attachView and nulled by release. The callbacks use it without a null check, so
     * release unsubscribes before clearing it.
     */
    private SubjectListContract.SubjectListView view;
    /**
     * Holds every pending request so release can cancel them together.
     */
    private CompositeSubscription subscription;

    /**
     * An unsubscribed RxJava 1 CompositeSubscription unsubscribes anything added to it later. It
     * is therefore nulled here, and attachView creates a fresh one.
     */
    @Override
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    /**
     * 获取教师任教学科
     */
    @Override
    public void loadSubjects(long teacherId) {
        // Asks for the teacher's subject infos with a TeacherIdParam; the network call runs on io
        // and the results arrive on the main thread.
        subscription.add(ApiClient
                .createFineReportApi(ReportApi.class)
                .querySubjectInfos(buildTeacherIdParam(teacherId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeacherSubjectEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes the finished subscriber so completed requests don't pile up in
                        // the composite. The null check covers a release that came first.
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is converted by ExceptionHandler to an ApiException whose
                        // message is shown. onCompleted does not follow onError, so a failed
                        // request stays in the composite until release.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showError(exception.message);
                    }

                    @Override
                    public void onNext(TeacherSubjectEntity entity) {
                        // Three outcomes are possible. Success with a non-empty subject list shows
                        // the subjects, while success with a null or empty list shows the response
                        // msg. A failed status or null data also shows msg.
                        if (entity.isSuccess() && (entity.getData() != null)) {
                            if ((entity.getData().getSubjectInfos() != null) && (entity
                                    .getData()
                                    .getSubjectInfos()
                                    .size()
                                                                                 > 0)) {
                                view.showSubjects(entity
                                                          .getData()
                                                          .getSubjectInfos());
                            } else {
                                view.showError(entity.getMsg());
                            }
                        } else {
                            view.showError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull SubjectListContract.SubjectListView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscription == null) {
            subscription = new CompositeSubscription();
        }
    }

    /**
     * 获取考试学科
     */
    @Override
    public void loadExamSubjects(long teacherId, final int subject, final String subjectName) {
        // Two steps: query the teacher positions, then either fetch the subject list or build a
        // one-item list from subject and subjectName.
        subscription.add(ApiClient
                .createFineReportApi(ReportApi.class)
                .queryTeacherPositions(buildTeacherIdParam(teacherId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<TeacherJobEntity, Observable<ResponseEntity<List<SubjectEntity>>>>() {
                    // Runs on the io scheduler because of the observeOn(io) above, so the second
                    // request or the local response is prepared off the main thread. The later
                    // observeOn(mainThread) moves delivery back.
                    @Override
                    public Observable<ResponseEntity<List<SubjectEntity>>> call(TeacherJobEntity responseEntity) {
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            List<TeacherJobEntity.Position> response = responseEntity
                                    .getData()
                                    .getPositionList();
                            // True only when at least one position came back; a null or empty list
                            // takes the local one-subject path.
                            boolean isRoot = (response != null) && (response.size() > 0);
                            // 无职位或首个职位为7时只返回传入的学科
                            if (isRoot && (response.get(0).getPositionId() != 7)) {
                                // Only the first position decides. For example, positions [7, 3]
                                // give the local list, while [3, 7] ask the server for subject
                                // enums. This call goes through createReportApi, whereas the
                                // position query uses createFineReportApi.
                                return ApiClient.createReportApi(ReportApi.class).getSubjectEnums(buildAllSubjectParam());
                            } else {
                                // Builds a response locally instead of calling the server. It
                                // keeps the status and message of the position response, and its
                                // list holds only the subject given by subject and subjectName.
                                ResponseEntity<List<SubjectEntity>> entity = new ResponseEntity<>();
                                entity.setStatus(responseEntity.getStatus());
                                entity.setMsg(responseEntity.getMsg());
                                List<SubjectEntity> data = new ArrayList<>();
                                SubjectEntity teacherSubjectEntity = new SubjectEntity();
                                teacherSubjectEntity.setSubject(subject);
                                teacherSubjectEntity.setSubjectName(subjectName);
                                data.add(teacherSubjectEntity);
                                entity.setData(data);
                                // Observable.just emits this one entity and then completes.
                                return Observable.just(entity);
                            }
                        } else {
                            // A failed or data-less position response becomes a ServerException
                            // carrying its status and msg. Observable.error skips onNext and goes
                            // straight to the subscriber's onError, which passes it to
                            // ExceptionHandler.
                            ServerException exception = new ServerException();
                            exception.code = responseEntity.getStatus();
                            exception.message = responseEntity.getMsg();
                            return Observable.error(exception);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<SubjectEntity>>>() {
                    @Override
                    public void onCompleted() {
                        if (subscription != null) {
                            subscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<SubjectEntity>> listResponseEntity) {
                        // Same rule as loadSubjects: only a successful, non-null, non-empty list
                        // reaches showSubjects.
                        if (listResponseEntity.isSuccess() && (listResponseEntity.getData() != null) && (listResponseEntity.getData().size() > 0)) {
                            view.showSubjects(listResponseEntity.getData());
                        } else {
                            view.showError(listResponseEntity.getMsg());
                        }
                    }
                }));
    }

    /**
     * A new TeacherIdParam is built per call; both loads use it.
     */
    private TeacherIdParam buildTeacherIdParam(long teacherId) {
        TeacherIdParam teacherIdParam = new TeacherIdParam();
        teacherIdParam.setTeacherId(teacherId);
        return teacherIdParam;
    }

    /**
     * A new param is built for each call with allSubject set to false.
     */
    private AllSubjectParam buildAllSubjectParam() {
        AllSubjectParam teacherIdParam = new AllSubjectParam();
        teacherIdParam.setAllSubject(false);
        return teacherIdParam;
    }
}
