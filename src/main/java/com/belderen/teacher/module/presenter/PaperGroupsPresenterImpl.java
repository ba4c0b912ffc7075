package com.belderen.teacher.module.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.module.contract.PaperGroupsContract;
import com.belderen.teacher.report.entity.PaperGroupsEntity;
import com.belderen.teacher.report.request.PaperGroupsParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the classes of a paper.
 */
public class PaperGroupsPresenterImpl implements PaperGroupsContract.PaperGroupsPresenter {

    private PaperGroupsContract.PaperGroupsView view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull PaperGroupsContract.PaperGroupsView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscription.clear();
        view = null;
    }

    @Override
    public void release() {
        detachView();
    }

    @Override
    public void loadPaperGroups(String examNo, long groupId, long taskId) {
        subscription.add(ApiClient.createReportApi(ReportApi.class)
                .queryPaperGroups(new PaperGroupsParam(examNo, groupId, taskId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<List<PaperGroupsEntity.MajorGroupListEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showErrorWithRetry(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity<List<PaperGroupsEntity.MajorGroupListEntity>> entity) {
                        if (view == null) {
                            return;
                        }
                        if (!entity.isSuccess()) {
                            view.showErrorWithRetry(entity.getMsg());
                        } else if (entity.getData() == null || entity.getData().isEmpty()) {
                            view.showMessage(entity.getMsg());
                        } else {
                            view.showGroups(entity.getData());
                        }
                    }
                }));
    }
}
