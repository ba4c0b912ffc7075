package com.belderen.teacher.module.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.module.contract.ScoreContract;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity.SubjectScoreNumEntity;
import com.belderen.teacher.report.request.ReportSubjectScoreNumParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the exam's subjects with their tasks and hands them to the view's callback for the load
 * that was asked.
 */
public class ScoreNumPresenterImpl implements ScoreContract.ScoreNumPresenter {

    private ScoreContract.ScoreNumView view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull ScoreContract.ScoreNumView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscription.clear();
        view = null;
    }

    @Override
    public void loadScoreNums(String examNo) {
        load(examNo, false);
    }

    @Override
    public void loadSubjectScoreNum(String examNo) {
        load(examNo, true);
    }

    private void load(String examNo, final boolean subjects) {
        ReportSubjectScoreNumParam param = new ReportSubjectScoreNumParam();
        param.setExamNo(examNo);
        subscription.add(ApiClient.createReportApi(ReportApi.class).querySubjectScoreNums(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<SubjectScoreNumEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoadError(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<List<SubjectScoreNumEntity>> entity) {
                        if (view == null) {
                            return;
                        }
                        if (!entity.isSuccess()) {
                            view.onLoadError(entity.getMsg());
                        } else if (subjects) {
                            view.onSubjectsLoaded(entity.getData());
                        } else {
                            view.onScoreNumLoaded(entity.getData());
                        }
                    }
                }));
    }
}
