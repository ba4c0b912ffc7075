package com.belderen.teacher.module.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.module.contract.StudentTargetNumberContract;
import com.belderen.teacher.report.entity.StudentTargetNumberEntity;
import com.belderen.teacher.report.request.SaveStudentTargetNumberParam;
import com.belderen.teacher.report.request.StudentTargetNumberParam;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads and saves the target student numbers of one subject's classes.
 */
public class StudentTargetNumberPresenter implements StudentTargetNumberContract.Presenter {

    private StudentTargetNumberContract.View2 view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull StudentTargetNumberContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        subscription.clear();
        view = null;
    }

    @Override
    public void getStudentTargetNumbers(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId, int subjectId, List<Long> groupIds) {
        StudentTargetNumberParam param = new StudentTargetNumberParam(teacherId, schoolId, examNo, configPlatform, gradeId, subjectId, groupIds);
        subscription.add(ApiClient.createReportApi(ReportApi.class).queryStudentTargetNumbers(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentTargetNumberEntity>() {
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
                    public void onNext(StudentTargetNumberEntity entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity.isSuccess() && entity.getData() != null) {
                            view.onGoalNumbersLoaded(entity.getData().getGroupGoalNumbers());
                        } else {
                            view.showErrorWithRetry(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveStudentTargetNumbers(long teacherId, long schoolId, String examNo, int configPlatform, List<SaveStudentTargetNumberParam.SubjectGoalNumber> subjectGoalNumbers) {
        SaveStudentTargetNumberParam param = new SaveStudentTargetNumberParam();
        param.setTeacherId(teacherId);
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setConfigPlatform(configPlatform);
        param.setSubjectGoalNumbers(subjectGoalNumbers);
        subscription.add(ApiClient.createReportApi(ReportApi.class).saveStudentTargetNumbers(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoadFailed(ExceptionHandler.toApiException(e).message);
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
                            view.onLoadFailed(entity.getMsg());
                        }
                    }
                }));
    }
}
