package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.ExportReportContentContract;
import com.belderen.teacher.report.entity.ExportReportContentEntity;
import com.belderen.teacher.report.request.ExportContentParam;
import com.belderen.teacher.report.request.ExportReportParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the exportable reports and sends the export request.
 */
public class ExportReportContentPresenterImpl implements ExportReportContentContract.ExportReportContentPresenter {

    private ExportReportContentContract.ExportReportContentView view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull ExportReportContentContract.ExportReportContentView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscription.clear();
        view = null;
    }

    @Override
    public void loadExportContent(String examNo, List<Long> groupIds, List<Integer> subjectIds, List<Integer> typeIds) {
        subscription.add(ApiClient.createReportApi(ReportApi.class)
                .fetchExportReportContent(new ExportContentParam(examNo, groupIds, subjectIds, typeIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExportReportContentEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoadContentFailed(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ExportReportContentEntity entity) {
                        if (view == null) {
                            return;
                        }
                        if (!entity.isSuccess()) {
                            view.onLoadContentFailed(entity.getMsg());
                        } else if (entity.getData() == null || entity.getData().getExportGroupList() == null
                                || entity.getData().getExportGroupList().isEmpty()) {
                            view.onLoadContentEmpty(entity.getMsg());
                        } else {
                            view.onLoadContentSuccess(entity.getData().getExportGroupList());
                        }
                    }
                }));
    }

    @Override
    public void exportReport(long userId, long orgId, String examNo, String email, List<ExportReportParam.GroupInfo> groupInfos) {
        subscription.add(ApiClient.createReportApi(ReportApi.class)
                .exportExamReport(new ExportReportParam(userId, orgId, examNo, email, groupInfos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onExportReportFailed(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity.isSuccess()) {
                            view.onExportReportSuccess(entity.getMsg());
                        } else {
                            view.onExportReportFailed(entity.getMsg());
                        }
                    }
                }));
    }
}
