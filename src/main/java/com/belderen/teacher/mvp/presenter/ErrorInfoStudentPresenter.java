package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.ErrorInfoStudentContract;
import com.belderen.teacher.report.entity.ErrorInfoStudentEntity;
import com.belderen.teacher.report.request.ErrorInfoStudentParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the students who answered a question wrong.
 */
public class ErrorInfoStudentPresenter implements ErrorInfoStudentContract.Presenter {

    private ErrorInfoStudentContract.View2 view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull ErrorInfoStudentContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscription.clear();
        view = null;
    }

    @Override
    public void loadErrorInfoStudents(long taskId, long groupId, long exerciseId) {
        subscription.add(ApiClient.createReportApi(ReportApi.class)
                .fetchErrorInfoStudents(new ErrorInfoStudentParam(taskId, groupId, exerciseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<ErrorInfoStudentEntity.StudentEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showRetry(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<List<ErrorInfoStudentEntity.StudentEntity>> entity) {
                        if (view == null) {
                            return;
                        }
                        if (!entity.isSuccess()) {
                            view.showRetry(entity.getMsg());
                        } else if (entity.getData() == null || entity.getData().isEmpty()) {
                            view.showMessage(entity.getMsg());
                        } else {
                            view.showStudents(entity.getData());
                        }
                    }
                }));
    }
}
