package com.belderen.teacher.reportconfig.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.report.entity.StudentBorderEntity;
import com.belderen.teacher.report.request.SaveStudentBorderParam;
import com.belderen.teacher.report.request.StudentBorderParam;
import com.belderen.teacher.reportconfig.contract.StudentBorderContract;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads and saves the student group borders of one subject.
 */
public class StudentBorderPresenterImpl implements StudentBorderContract.StudentBorderPresenter {

    private StudentBorderContract.StudentBorderView view;
    private final CompositeSubscription subscription = new CompositeSubscription();

    @Override
    public void attachView(@NonNull StudentBorderContract.StudentBorderView view) {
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
    public void loadStudentBorder(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId, int subjectId, List<StudentBorderParam.TaskInfo> taskInfos) {
        StudentBorderParam param = new StudentBorderParam(teacherId, schoolId, examNo, configPlatform, gradeId, subjectId, taskInfos);
        subscription.add(ApiClient.createReportApi(ReportApi.class).queryStudentBorder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentBorderEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showLoadError(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(StudentBorderEntity entity) {
                        if (view == null) {
                            return;
                        }
                        if (entity.isSuccess() && entity.getData() != null) {
                            view.setBorderType(entity.getData().getBorderType());
                            view.onBorderDataLoaded(entity.getData().getSubjectTaskBorders());
                        } else {
                            view.showLoadError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void saveStudentBorder(long teacherId, long schoolId, String examNo, int configPlatform, int subjectId, int borderType, List<SaveStudentBorderParam.SubjectTaskBorder> borders) {
        SaveStudentBorderParam param = new SaveStudentBorderParam();
        param.setTeacherId(teacherId);
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setConfigPlatform(configPlatform);
        param.setSubject(subjectId);
        param.setBorderType(borderType);
        param.setSubjectTaskBorders(borders);
        subscription.add(ApiClient.createReportApi(ReportApi.class).saveStudentBorder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onError(ExceptionHandler.toApiException(e).message);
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
                            view.onError(entity.getMsg());
                        }
                    }
                }));
    }
}
