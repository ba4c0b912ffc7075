/*
 * Loads score rankings for an exam, optionally compared against another exam, and feeds the result
 * to the attached view in several steps. attachView creates the shared CompositeSubscription, and
 * loadScoreRank registers each request in it. The request runs on the io scheduler and is observed
 * on the main thread. detachView cancels all pending requests before releasing the view. A
 * successful reply first updates the comparison header and the list of comparable exams, then the
 * ranking list.
 */
package com.belderen.teacher.analysis.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belderen.teacher.analysis.contract.ScoreRankContract;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.reportanalysis.entity.ScoreRankEntity;
import com.belderen.teacher.newreport.reportanalysis.request.ScoreRankParam;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class ScoreRankPresenter implements ScoreRankContract.ScoreRankPresenter {

    private ScoreRankContract.ScoreRankView view;
    private Subscription subscription;
    private CompositeSubscription subscriptions;

    /**
     * fromExamNo and studentName are sent only when neither is null nor empty, and the two lists
     * only when they are not null, so an empty list is still sent. For example, a null fromExamNo
     * leaves compareExamNo unset.
     */
    private ScoreRankParam buildScoreRankParam(long schoolId, boolean onlyGroup, String examNo, String fromExamNo, String studentName,
                                               List<Integer> subjectCodes, List<Long> groupIds) {
        ScoreRankParam param = new ScoreRankParam();
        param.setSchoolId(schoolId);
        param.setOnlyGroup(onlyGroup);
        param.setExamNo(examNo);
        if (!TextUtils.isEmpty(studentName)) {
            param.setStudentName(studentName);
        }

        if (!TextUtils.isEmpty(fromExamNo)) {
            param.setCompareExamNo(fromExamNo);
        }
        if (subjectCodes != null) {
            param.setSubjectCodeList(subjectCodes);
        }
        if (groupIds != null) {
            param.setGroupIdList(groupIds);
        }

        return param;
    }

    @Override
    public void attachView(@NonNull ScoreRankContract.ScoreRankView view) {
        this.view = view;
        this.view.setPresenter(this);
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
        this.subscription = null;
        this.view = null;
    }

    @Override
    public void loadScoreRank(long schoolId, boolean onlyGroup, String examNo, String fromExamNo,
                              String studentName, List<Integer> subjectCodes, List<Long> groupIds) {
        // A one-slot array, so that the anonymous subscriber can read the handle, which exists
        // only after subscribe returns.
        final Subscription[] current = new Subscription[1];
        subscription = ApiClient.createReportApi(ReportApi.class)
                .queryScoreRank(buildScoreRankParam(schoolId, onlyGroup, examNo, fromExamNo, studentName, subjectCodes, groupIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ScoreRankEntity>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(current[0]);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        // ExceptionHandler converts transport failures, which then go to
                        // showLoadError, the same path as a rejected reply.
                        view.showLoadError(apiException.message);
                    }

                    @Override
                    public void onNext(ScoreRankEntity response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // The comparison exam number and name are shown for every successful
                            // reply with data, before the ranking list is checked.
                            view.showCompareMessage(response.getData().getCompareExamNo(), response.getData().getCompareExamName());
                            if (response.getData().getCompareExamInfos() != null) {
                                view.showCompareExams(response.getData().getCompareExamInfos());
                            }
                            // A null result list goes to showLoadError, an empty one to
                            // showMessage, and only a non-empty list to showScoreRanks.
                            if (response.getData().getAnalysisResultList() != null) {
                                if (response.getData().getAnalysisResultList().size() == 0) {
                                    view.showMessage(response.getMsg());
                                } else {
                                    view.showScoreRanks(response.getData().getAnalysisResultList());
                                }
                            } else {
                                view.showLoadError(response.getMsg());
                            }
                        } else {
                            view.showLoadError(response.getMsg());
                        }
                    }
                });
        // Needs the composite created by attachView. After detachView the composite is null and
        // this line throws NullPointerException.
        subscriptions.add(subscription);
        // The slot is filled after the handle has been added; onCompleted reads it to remove the
        // finished request.
        current[0] = subscription;
    }
}
