/*
 * Fetches per-question score statistics for one subject of an exam and shows them in a bound view.
 * attachView creates the CompositeSubscription that loadQuestionScore adds requests to. Each load
 * builds a QuestionScoreParam, queries on the io scheduler, and handles callbacks on the main
 * thread. detachView unsubscribes everything and clears the view.
 */
package com.belderen.teacher.analysis.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.request.QuestionScoreParam;
import com.belderen.teacher.analysis.contract.QuestionScoreContract;

import rx.Subscriber;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class QuestionScorePresenter implements QuestionScoreContract.QuestionScorePresenter {

    private QuestionScoreContract.QuestionScoreView view;

    /**
     * Overwritten by each loadQuestionScore call and cleared by detachView.
     */
    private Subscription subscription;

    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull QuestionScoreContract.QuestionScoreView view) {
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
    public void loadQuestionScore(long schoolId, boolean onlyGroup, String examNo, String studentName,
                                  int subjectCode, List<Long> groupIdList) {
        QuestionScoreParam questionScoreParam = buildParam(schoolId, onlyGroup, examNo, studentName, subjectCode, groupIdList);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // Lets onCompleted remove this particular request; the slot is filled after subscribe
        // returns.
        final Subscription[] request = new Subscription[1];
        subscription = reportApi.queryQuestionScore(questionScoreParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionScoreEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(request[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(QuestionScoreEntity result) {
                        // A non-empty result list is shown as scores. An empty list shows the
                        // server message as a plain message. A null list, missing data, or an
                        // unsuccessful response shows the message as an error.
                        if (result.isSuccess() && result.getData() != null) {
                            if (result.getData().getAnalysisResultList() != null) {
                                if (result.getData().getAnalysisResultList().size() == 0) {
                                    view.showMessage(result.getMsg());
                                } else {
                                    view.showQuestionScores(result.getData().getAnalysisResultList());
                                }
                            } else {
                                view.showError(result.getMsg());
                            }
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                });

        request[0] = subscription;
        // Needs a prior attachView, because subscriptions is null before it and after detachView.
        subscriptions.add(subscription);
    }

    /**
     * Optional inputs are copied only when present, so a null or empty studentName and a null
     * groupIdList leave their fields unset.
     */
    private QuestionScoreParam buildParam(long schoolId, boolean onlyGroup, String examNo,
                                          String studentName, int subjectCode, List<Long> groupIdList) {
        QuestionScoreParam questionScoreParam = new QuestionScoreParam();
        questionScoreParam.setSchoolId(schoolId);
        questionScoreParam.setOnlyGroup(onlyGroup);
        questionScoreParam.setExamNo(examNo);
        if (!TextUtils.isEmpty(studentName)) {
            questionScoreParam.setStudentName(studentName);
        }
        questionScoreParam.setSubjectCode(subjectCode);
        if (groupIdList != null) {
            questionScoreParam.setGroupIdList(groupIdList);
        }
        return questionScoreParam;
    }
}
