package com.belderen.teacher.exam.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.exam.contract.ExamContract;
import com.belderen.teacher.report.entity.PreviousExamEntity;
import com.belderen.teacher.report.request.PreviousExamParam;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ExamPresenter implements ExamContract.Presenter {

    private ExamContract.View2 view;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull ExamContract.View2 view) {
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
        view = null;
    }

    @Override
    public void loadExamList(String examNo, int examType, ArrayList<Integer> subjectCodes, long groupId,
                             long beginDate, long endDate, int pageSize) {
        PreviousExamParam param = new PreviousExamParam(examNo, examType, subjectCodes, groupId, beginDate, endDate, pageSize);
        subscriptions.add(ApiClient.createReportApi(ReportApi.class).queryPreviousExams(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<PreviousExamEntity.ExamInfo>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(ExceptionHandler.toApiException(e).message);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<PreviousExamEntity.ExamInfo>> entity) {
                        if (!entity.isSuccess()) {
                            view.showError(entity.getMsg());
                        } else if (entity.getData() == null || entity.getData().isEmpty()) {
                            view.showEmpty(entity.getMsg());
                        } else {
                            view.showExamList(entity.getData());
                        }
                    }
                }));
    }
}
