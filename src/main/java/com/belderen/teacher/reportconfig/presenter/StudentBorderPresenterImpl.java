/*
 * Builds a request parameter from the arguments, sends it through the report API with the
 * inherited request helper, and turns each reply into one or two calls on the attached view.
 * Loading and saving are independent and keep no state in this class; the view field and request
 * come from ReplyPresenter.
 */
package com.belderen.teacher.reportconfig.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.report.entity.StudentBorderEntity;
import com.belderen.teacher.report.request.SaveStudentBorderParam;
import com.belderen.teacher.report.request.StudentBorderParam;
import com.belderen.teacher.reportconfig.contract.StudentBorderContract;

import java.util.List;

/**
 * Loads and saves the student group borders of one subject.
 */
public class StudentBorderPresenterImpl extends ReplyPresenter<StudentBorderContract.StudentBorderView> implements StudentBorderContract.StudentBorderPresenter {

    @Override
    public void release() {
        // Detaches the view through the inherited detachView; this class holds nothing else.
        detachView();
    }

    @Override
    public void loadStudentBorder(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId, int subjectId, List<StudentBorderParam.TaskInfo> taskInfos) {
        StudentBorderParam param = new StudentBorderParam(teacherId, schoolId, examNo, configPlatform, gradeId, subjectId, taskInfos);
        request(ApiClient.createReportApi(ReportApi.class).queryStudentBorder(param), new OnReply<StudentBorderEntity>() {
            @Override
            public void onReply(StudentBorderEntity entity) {
                // Counts as loaded only when the server reports success and also sent data; a
                // success with no data goes to showLoadError with the server's message.
                if (entity.isSuccess() && entity.getData() != null) {
                    view.setBorderType(entity.getData().getBorderType());
                    view.onBorderDataLoaded(entity.getData().getSubjectTaskBorders());
                } else {
                    view.showLoadError(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.showLoadError(msg);
            }
        });
    }

    @Override
    public void saveStudentBorder(long teacherId, long schoolId, String examNo, int configPlatform, int subjectId, int borderType, List<SaveStudentBorderParam.SubjectTaskBorder> borders) {
        SaveStudentBorderParam param = new SaveStudentBorderParam();
        param.setTeacherId(teacherId);
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setConfigPlatform(configPlatform);
        // The subject id goes into the parameter's subject field; no grade is part of a save.
        param.setSubject(subjectId);
        param.setBorderType(borderType);
        param.setSubjectTaskBorders(borders);
        request(ApiClient.createReportApi(ReportApi.class).saveStudentBorder(param), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                // On success the server's message is passed to onSaveSuccess; a refusal and a
                // failed request both end in onError.
                if (entity.isSuccess()) {
                    view.onSaveSuccess(entity.getMsg());
                } else {
                    view.onError(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.onError(msg);
            }
        });
    }
}
