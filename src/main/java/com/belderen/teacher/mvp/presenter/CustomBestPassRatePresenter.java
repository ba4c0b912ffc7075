package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.mvp.contract.CustomBestPassRateContract;
import com.belderen.teacher.report.entity.BestPassRateEntity;
import com.belderen.teacher.report.request.BestPassRateParam;
import com.belderen.teacher.report.request.SaveBestPassRateParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads and saves the excellent, good and pass rates.
 */
public class CustomBestPassRatePresenter implements CustomBestPassRateContract.ContractPresenter {

    private CustomBestPassRateContract.ContractView view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull CustomBestPassRateContract.ContractView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscription.clear();
        view = null;
    }

    @Override
    public void loadBestPassRate(long schoolId, long teacherId, int subject, String examNo, Long taskId, int configPlatform) {
        BestPassRateParam param = new BestPassRateParam();
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        param.setSubject(subject);
        param.setExamNo(examNo);
        param.setTaskId(taskId);
        param.setConfigPlatform(configPlatform);
        subscription.add(ApiClient.createReportApi(ReportApi.class).queryBestPassRate(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BestPassRateEntity>() {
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
                    public void onNext(BestPassRateEntity entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity.isSuccess() && entity.getData() != null) {
                            view.showBestPassRate(entity.getData());
                        } else {
                            view.showRetry(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveBestPassRate(long schoolId, long teacherId, String examNo, Long taskId, boolean showExcellent, boolean showGood, boolean showPass, int configPlatform, List<SaveBestPassRateParam.ExcellentPassRate> rates) {
        SaveBestPassRateParam param = new SaveBestPassRateParam();
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        param.setExamNo(examNo);
        param.setTaskId(taskId);
        param.setShowExcellentRate(showExcellent);
        param.setShowGoodRate(showGood);
        param.setShowPassRate(showPass);
        param.setConfigPlatform(configPlatform);
        param.setSubjectExcellentPassRates(rates);
        subscription.add(ApiClient.createReportApi(ReportApi.class).saveBestPassRate(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(ResponseEntity entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity.isSuccess()) {
                            view.onSaveSuccess(entity.getMsg());
                        } else {
                            view.showError(entity.getMsg());
                        }
                    }
                }));
    }
}
