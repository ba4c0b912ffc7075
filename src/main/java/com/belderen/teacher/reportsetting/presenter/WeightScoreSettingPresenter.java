/*
 * Loads and saves report weighting at two levels, per question and per subject, for one exam keyed
 * by school, grade and exam number, and passes the results to the attached view. Both loads share
 * one query builder. The question-level load fixes querySysDefault to false, while the
 * subject-level load takes the flag from its caller. Each load shows data only when the reply
 * succeeds with a non-empty list, and it sets the view's edit permission first; otherwise it shows
 * the reply's message as a load error. Both saves report through the same showSaveSuccess and
 * showSaveError pair. attachView must precede every request, and detachView cancels those still
 * pending.
 */
package com.belderen.teacher.reportsetting.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportsetting.contract.ReportWeightScoreSettingContract;
import com.belderen.teacher.newreport.reportsetting.entity.ReportWeightScoreSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.SubjectWeightScoreSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.QueryReportSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportWeightScoreSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectWeightScoreSettingParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WeightScoreSettingPresenter implements ReportWeightScoreSettingContract.Presenter {

    /**
     * Assigned by attachView, cleared by detachView; every subscriber callback in this class calls
     * into it on the main thread.
     */
    private ReportWeightScoreSettingContract.View view;
    /**
     * Shared by all four request methods; it is null outside an attach/detach pair, so no request
     * may be issued then.
     */
    private CompositeSubscription subscriptions;

    @Override
    public void detachView() {
        // Cancels every pending load and save, then nulls the field so a later attachView builds a
        // new composite rather than reusing an unsubscribed one.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull ReportWeightScoreSettingContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        // A repeated attach keeps the current composite along with its pending requests.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void saveSubjectWeightScore(long schoolId, int gradeId, String examNo, boolean overrideSysDefault, List<SubjectWeightScoreSettingParam.SubjectParam> subjectConfigList) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // The request runs on the IO scheduler and the view is updated on the main thread.
        subscriptions.add(reportApi.saveSubjectWeighted(buildSubjectWeightParam(schoolId, gradeId, examNo, overrideSysDefault, subjectConfigList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        // Removes this finished subscriber so completed requests do not stay in
                        // the composite; the null check handles completion after detachView.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any thrown error becomes an ApiException, and its message is shown as a
                        // save error.
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        // The server's message is passed on in both branches; the success flag
                        // alone picks success or error display.
                        if (entity.isSuccess()) {
                            view.showSaveSuccess(entity.getMsg());
                        } else {
                            view.showSaveError(entity.getMsg());
                        }
                    }
                }));
    }

    /**
     * The subject save body carries overrideSysDefault, which the question save body built further
     * down does not have.
     */
    private SubjectWeightScoreSettingParam buildSubjectWeightParam(long schoolId, int gradeId, String examNo, boolean overrideSysDefault, List<SubjectWeightScoreSettingParam.SubjectParam> subjectConfigList) {
        SubjectWeightScoreSettingParam subjectWeightParam = new SubjectWeightScoreSettingParam();
        subjectWeightParam.setSchoolId(schoolId);
        subjectWeightParam.setGradeId(gradeId);
        subjectWeightParam.setExamNo(examNo);
        subjectWeightParam.setOverrideSysDefault(overrideSysDefault);
        subjectWeightParam.setSubjectConfigList(subjectConfigList);
        return subjectWeightParam;
    }

    /**
     * Used by both loads; only the querySysDefault argument differs between them.
     */
    private QueryReportSettingParam buildQueryParam(long schoolId, int gradeId, String examNo, boolean querySysDefault) {
        QueryReportSettingParam queryParam = new QueryReportSettingParam();
        queryParam.setSchoolId(schoolId);
        queryParam.setGradeId(gradeId);
        queryParam.setExamNo(examNo);
        queryParam.setQuerySysDefault(querySysDefault);
        return queryParam;
    }

    @Override
    public void loadWeightScoreSetting(long schoolId, int gradeId, String examNo) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // Question-level weights come from a separate endpoint from the subject-level ones, but
        // both use the same query shape.
        subscriptions.add(reportApi.queryWeightedScoreConfig(buildQueryParam(schoolId, gradeId, examNo, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReportWeightScoreSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors are converted to an ApiException and shown as load errors.
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ReportWeightScoreSettingEntity entity) {
                        // Every condition must hold before anything is shown. For example, a
                        // successful reply whose question list is empty takes the else branch and
                        // shows the reply's message as a load error, and the edit permission is
                        // not updated.
                        if (entity.isSuccess() && entity.getData() != null && entity.getData().getQuestionDetailList() != null
                                && entity.getData().getQuestionDetailList().size() > 0) {
                            view.setEditPermission(entity.getData().isOwnEditPermission());
                            view.showQuestionWeightScores(entity.getData().getQuestionDetailList());
                        } else {
                            view.showLoadError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadSubjectWeightScore(long schoolId, int gradeId, String examNo, boolean querySysDefault) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // Passes the caller's querySysDefault through, unlike the question-level load.
        subscriptions.add(reportApi.querySubjectWeightedConfig(buildQueryParam(schoolId, gradeId, examNo, querySysDefault))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubjectWeightScoreSettingEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            // Clears this finished subscriber from the composite when the
                            // composite still exists.
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(SubjectWeightScoreSettingEntity entity) {
                        // Same guard as the question-level load, applied to the subject list: null
                        // data, a null list or an empty list each lead to showLoadError.
                        if (entity.isSuccess() && entity.getData() != null && entity.getData().getSubjectWeightedConfigList() != null
                                && entity.getData().getSubjectWeightedConfigList().size() > 0) {
                            // Permission is applied before the list is shown, so the view has it
                            // available when it renders the subjects.
                            view.setEditPermission(entity.getData().isOwnEditPermission());
                            view.showSubjectWeightScores(entity.getData().getSubjectWeightedConfigList());
                        } else {
                            view.showLoadError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveWeightScoreSetting(long schoolId, int gradeId, String examNo, List<ReportWeightScoreSettingParam.QuestionParam> questionDetailRespList) {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // The question-level save runs on the IO scheduler and reports back on the main thread.
        subscriptions.add(reportApi.saveWeightedScore(buildQuestionWeightParam(schoolId, gradeId, examNo, questionDetailRespList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ApiException apiException = ExceptionHandler.toApiException(throwable);
                        // The message of the converted exception is shown as a save error.
                        view.showSaveError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        // Successful and failed replies both hand the server's message to the
                        // view.
                        if (entity.isSuccess()) {
                            view.showSaveSuccess(entity.getMsg());
                        } else {
                            view.showSaveError(entity.getMsg());
                        }
                    }
                }));
    }

    /**
     * The questions list is the body's only payload beyond the school, grade and exam keys, and no
     * sys-default flag is set here.
     */
    private ReportWeightScoreSettingParam buildQuestionWeightParam(long schoolId, int gradeId, String examNo, List<ReportWeightScoreSettingParam.QuestionParam> questionDetailRespList) {
        ReportWeightScoreSettingParam questionWeightParam = new ReportWeightScoreSettingParam();
        questionWeightParam.setSchoolId(schoolId);
        questionWeightParam.setGradeId(gradeId);
        questionWeightParam.setExamNo(examNo);
        questionWeightParam.setQuestionDetailList(questionDetailRespList);
        return questionWeightParam;
    }
}
