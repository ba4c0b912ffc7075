/*
 * Loads grading-score analysis for an exam in two forms: a comparison across subjects or groups,
 * and a per-student rank detail. Both loads share the view and the CompositeSubscription created
 * by attachView. Each load builds its own request object, queries on the io scheduler, and handles
 * callbacks on the main thread. The two loads send failures to different view methods.
 */
package com.belderen.teacher.analysis.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentGradingScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.request.GradingScoreParam;
import com.belderen.teacher.newreport.reportanalysis.request.StudentGradingScoreParam;
import com.belderen.teacher.analysis.contract.GradingScoreContract;

import rx.Subscriber;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class GradingScorePresenter implements GradingScoreContract.GradingScorePresenter {

    private GradingScoreContract.GradingScoreView view;
    /**
     * Holds the most recent request from either load; each call overwrites it.
     */
    private Subscription subscription;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull GradingScoreContract.GradingScoreView view) {
        this.view = view;
        view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        subscription = null;
        view = null;
    }

    @Override
    public void loadCompareGradingScore(long schoolId, String examNo,
                                        GradingScoreParam.CompareSubjectParams compareSubjectParams, GradingScoreParam.CompareGroupParams compareGroupParams) {

        GradingScoreParam gradingScoreParam = buildGradingParam(schoolId, examNo, compareSubjectParams, compareGroupParams);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        final Subscription[] current = new Subscription[1];
        // The chained assignment stores the returned Subscription in the array before any
        // main-thread callback can read it in onCompleted.
        subscription = current[0] = reportApi.queryGradingScoreAnalysis(gradingScoreParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GradingScoreEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showFailure(apiException.message);
                    }

                    @Override
                    public void onNext(GradingScoreEntity result) {
                        // The student count is shown only when the result list is non-null, and it
                        // is shown before the list is checked for emptiness. So a successful
                        // response with an empty list still shows the count and then a message. A
                        // failure or null list calls showFailure instead.
                        if (result.isSuccess() && result.getData() != null) {
                            if (result.getData().getAnalysisResultList() != null) {
                                view.showStudentCount(result.getData().getMaxGradingNo());
                                if (result.getData().getAnalysisResultList().size() == 0) {
                                    view.showMessage(result.getMsg());
                                } else {
                                    view.showGradingScores(result.getData().getAnalysisResultList());
                                }
                            } else {
                                view.showFailure(result.getMsg());
                            }
                        } else {
                            view.showFailure(result.getMsg());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void loadGradingScore(long schoolId, String examNo, List<Integer> subjectCodeList,
                                 List<Long> groupIdList, String studentName) {
        StudentGradingScoreParam gradingScoreParam = buildStudentParam(schoolId, examNo, subjectCodeList, groupIdList, studentName);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        final Subscription[] current = new Subscription[1];
        subscription = current[0] = reportApi.queryStudentRankDetail(gradingScoreParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentGradingScoreEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // Errors from this load go to showHint, not showFailure as in
                        // loadCompareGradingScore.
                        view.showHint(apiException.message);
                    }

                    @Override
                    public void onNext(StudentGradingScoreEntity result) {
                        // Here an empty student list calls showError. A null list or an
                        // unsuccessful response calls showHint with the server message. So the
                        // same kind of outcome reaches different view methods than in the
                        // comparison load.
                        if (result.isSuccess() && result.getData() != null) {
                            if (result.getData().getStudentResultList() != null) {
                                if (result.getData().getStudentResultList().size() == 0) {
                                    view.showError(result.getMsg());
                                } else {
                                    view.showStudentResults(result.getData().getStudentResultList());
                                }
                            } else {
                                view.showHint(result.getMsg());
                            }
                        } else {
                            view.showHint(result.getMsg());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    private StudentGradingScoreParam buildStudentParam(long schoolId, String examNo, List<Integer> subjectCodeList,
                                                       List<Long> groupIdList, String studentName) {
        StudentGradingScoreParam param = new StudentGradingScoreParam();
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        if (subjectCodeList != null) {
            param.setSubjectCodeList(subjectCodeList);
        }
        if (groupIdList != null) {
            param.setGroupIdList(groupIdList);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither sets a student name.
        if (!TextUtils.isEmpty(studentName)) {
            param.setStudentName(studentName);
        }
        return param;
    }

    private GradingScoreParam buildGradingParam(long schoolId, String examNo, GradingScoreParam.CompareSubjectParams compareSubjectParams,
                                                GradingScoreParam.CompareGroupParams compareGroupParams) {
        GradingScoreParam gradingScoreParam = new GradingScoreParam();
        gradingScoreParam.setSchoolId(schoolId);
        gradingScoreParam.setExamNo(examNo);
        if (compareSubjectParams != null) {
            gradingScoreParam.setCompareSubjects(compareSubjectParams);
        }
        if (compareGroupParams != null) {
            gradingScoreParam.setCompareGroups(compareGroupParams);
        }
        return gradingScoreParam;
    }
}
