/*
 * Fetches knowledge-point statistics for one subject of an exam and shows them in a bound view.
 * attachView creates the CompositeSubscription that loadKnowledgePointStat adds each request to.
 * Each load builds a QuestionTypeParam, queries on the io scheduler, and handles the response on
 * the main thread. detachView unsubscribes everything and clears the view.
 */
package com.belderen.teacher.analysis.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.KnowledgePointStatEntity;
import com.belderen.teacher.newreport.reportanalysis.request.QuestionTypeParam;
import com.belderen.teacher.analysis.contract.KnowledgePointContract;

import rx.Subscriber;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class KnowledgePointPresenter implements KnowledgePointContract.KnowledgePointPresenter {

    private KnowledgePointContract.KnowledgePointView view;
    private Subscription subscription;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull KnowledgePointContract.KnowledgePointView view) {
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
    public void loadKnowledgePointStat(long schoolId, int queryType, String examNo,
                                       String studentName, int subjectCode, List<Long> groupIdList) {
        QuestionTypeParam knowledgeStatParam = buildParam(schoolId, queryType, examNo, studentName, subjectCode, groupIdList);
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        subscription = reportApi.queryKnowledgeStat(knowledgeStatParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<KnowledgePointStatEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            // remove receives the Subscriber object itself; the null check covers
                            // a completion after detachView has cleared subscriptions.
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(KnowledgePointStatEntity result) {
                        // The record list is only used to pick the branch: a non-empty list passes
                        // the whole data object to the view, not just the list. An empty list
                        // shows the server message as a message. A null list or a failed response
                        // shows it as an error.
                        if (result.isSuccess() && result.getData() != null) {
                            if (result.getData().getRecordList() != null) {
                                if (result.getData().getRecordList().size() == 0) {
                                    view.showMessage(result.getMsg());
                                } else {
                                    view.showKnowledgePointStat(result.getData());
                                }
                            } else {
                                view.showError(result.getMsg());
                            }
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    private QuestionTypeParam buildParam(long schoolId, int queryType, String examNo,
                                         String studentName, int subjectCode, List<Long> groupIdList) {
        QuestionTypeParam knowledgeStatParam = new QuestionTypeParam();
        knowledgeStatParam.setSchoolId(schoolId);
        knowledgeStatParam.setQueryType(queryType);
        knowledgeStatParam.setExamNo(examNo);
        // A null or empty name leaves the student filter unset.
        if (!TextUtils.isEmpty(studentName)) {
            knowledgeStatParam.setStudentName(studentName);
        }
        knowledgeStatParam.setSubjectCode(subjectCode);
        if (groupIdList != null) {
            knowledgeStatParam.setGroupIdList(groupIdList);
        }
        return knowledgeStatParam;
    }
}
