/*
 * Fetches question-type statistics for an exam from the report API and routes the outcome to the
 * attached view. The view must be attached first so that the shared CompositeSubscription exists.
 * loadQuestionTypeStat builds the request with buildQuestionTypeParam, runs it on the io scheduler
 * and observes it on the main thread. The handle stays in the composite until the request
 * completes or detachView cancels everything. The reply is sorted into three outcomes: records to
 * display, an empty result, or a message.
 */
package com.belderen.teacher.analysis.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.analysis.contract.QuestionTypeContract;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.newreport.reportanalysis.request.QuestionTypeParam;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class QuestionTypeStatPresenter implements QuestionTypeContract.QuestionTypePresenter {

    private QuestionTypeContract.QuestionTypeView view;
    private Subscription subscription;
    private CompositeSubscription subscriptions;

    /**
     * Optional inputs are sent only when present: studentName when it is neither null nor empty,
     * and groupIdList when it is not null. An empty group list is therefore still sent. For
     * example, a studentName of "" leaves the name field unset.
     */
    private QuestionTypeParam buildQuestionTypeParam(long schoolId, int queryType, String examNo, String studentName,
                                                     int subjectCode, List<Long> groupIdList) {
        QuestionTypeParam param = new QuestionTypeParam();
        param.setSchoolId(schoolId);
        param.setQueryType(queryType);
        param.setExamNo(examNo);
        if (!TextUtils.isEmpty(studentName)) {
            param.setStudentName(studentName);
        }
        param.setSubjectCode(subjectCode);
        if (groupIdList != null) {
            param.setGroupIdList(groupIdList);
        }

        return param;
    }

    @Override
    public void attachView(@NonNull QuestionTypeContract.QuestionTypeView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        // Cancels all pending requests before the view reference is dropped. The composite is
        // rebuilt on the next attachView.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.subscription = null;
        this.view = null;
    }

    @Override
    public void loadQuestionTypeStat(long schoolId, int queryType, String examNo, String studentName, int subjectCode,
                                     List<Long> groupIdList) {
        final Subscription[] current = new Subscription[1];
        // The chained assignment stores the handle both in the field and in the array slot the
        // subscriber reads. The slot is needed because the anonymous class cannot capture a
        // non-final local.
        subscription = current[0] = ApiClient.createReportApi(ReportApi.class)
                .queryExerciseTypeStat(buildQuestionTypeParam(schoolId, queryType, examNo, studentName, subjectCode, groupIdList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionTypeStatEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            // Drops the finished request from the composite, which also
                            // unsubscribes it.
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showMessage(apiException.message);
                    }

                    @Override
                    public void onNext(QuestionTypeStatEntity response) {
                        // A successful reply with data is handled three ways. A null record list
                        // shows the message, an empty list goes to showError, and a non-empty list
                        // passes the whole data object to showQuestionTypeStat. Any other reply
                        // shows the server message.
                        if (response.isSuccess() && response.getData() != null) {
                            if (response.getData() != null && response.getData().getRecordList() != null) {
                                if (response.getData().getRecordList().size() == 0) {
                                    view.showError(response.getMsg());
                                } else {
                                    view.showQuestionTypeStat(response.getData());
                                }
                            } else {
                                view.showMessage(response.getMsg());
                            }

                        } else {
                            view.showMessage(response.getMsg());
                        }
                    }
                });
        // Requires attachView to have run; if the composite is null, this add throws
        // NullPointerException.
        subscriptions.add(subscription);
    }
}
