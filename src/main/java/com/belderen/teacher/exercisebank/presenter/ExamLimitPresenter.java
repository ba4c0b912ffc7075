/*
 * Fetches the first page of exam papers, sized to the count the caller asks for, and passes the
 * list or a failure to the attached ExamListContract.Presenter. Only one request is tracked at a
 * time: a new load cancels an unfinished one, and detachView cancels it and drops the view.
 * attachView only stores the view and does not register this presenter on it.
 */
package com.belderen.teacher.exercisebank.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.contract3.ExamListContract;
import com.belderen.teacher.exercisebank.entity.ExamListEntity;
import com.belderen.teacher.exercisebank.request.ExamListRequestParam;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取限制条数的套卷
 */
public class ExamLimitPresenter implements ExamListContract.View2 {

    /**
     * Receiver of showExams; attachView sets it and detachView clears it.
     */
    private ExamListContract.Presenter view;
    private Subscription subscription;

    public ExamLimitPresenter() {
    }

    /**
     * Always asks for page 1 with limitedCount as the page size, so a count of 5 gives the first
     * five papers.
     */
    private ExamListRequestParam buildLimitedParam(int limitedCount) {
        ExamListRequestParam param = new ExamListRequestParam();
        int pageNum = 1;
        param.setPageNum(pageNum);
        param.setPageSize(limitedCount);
        return param;
    }

    @Override
    public void detachView() {
        // Only a still-active handle is cancelled and cleared; the view is cleared in every case.
        if (null != subscription && !subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
        this.view = null;
    }

    @Override
    public void loadLimitedExams(int limitedCount) {
        Observer<ResponseEntity<ExamListEntity>> observer = new Observer<ResponseEntity<ExamListEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors report failure with an empty message, and the throwable is not passed on.
                view.showExams(false, "", null);
            }

            @Override
            public void onNext(ResponseEntity<ExamListEntity> responseEntity) {
                String msg = "";
                // Status 0 is success, and the data and its result list are read without a null
                // check. On failure the message is the envelope's, or empty when the envelope is
                // null.
                if (null != responseEntity && 0 == responseEntity.getStatus()) {
                    view.showExams(true, "", responseEntity.getData().getResult());
                } else {
                    if (null != responseEntity) {
                        msg = responseEntity.getMsg();
                    }
                    view.showExams(false, msg, null);
                }
            }
        };
        // Each call cancels the previous request before replacing the stored handle.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The new handle replaces the old one only after the old one has been cancelled above.
        subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .fetchPaperInfo(buildLimitedParam(limitedCount))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(@NonNull ExamListContract.Presenter view) {
        // attachView only stores the view, so the view must be set before loadLimitedExams
        // delivers a result.
        this.view = view;
    }
}
