/*
 * Loads and saves per-class target student numbers through the report API. The load packs its
 * arguments into one query and passes the group goal numbers to the view, sending any failure to
 * the retry error. The save copies its arguments into a save request and reports success or
 * failure with the server's message. The two calls share nothing except the attached view.
 */
package com.belderen.teacher.module.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.module.contract.StudentTargetNumberContract;
import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.report.entity.StudentTargetNumberEntity;
import com.belderen.teacher.report.request.SaveStudentTargetNumberParam;
import com.belderen.teacher.report.request.StudentTargetNumberParam;

import java.util.List;

/**
 * Loads and saves the target student numbers of one subject's classes.
 */
public class StudentTargetNumberPresenter extends ReplyPresenter<StudentTargetNumberContract.View2> implements StudentTargetNumberContract.Presenter {

    @Override
    public void getStudentTargetNumbers(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId, int subjectId, List<Long> groupIds) {
        // All seven arguments go into the query unchanged; nothing here checks them.
        StudentTargetNumberParam param = new StudentTargetNumberParam(teacherId, schoolId, examNo, configPlatform, gradeId, subjectId, groupIds);
        request(ApiClient.createReportApi(ReportApi.class).queryStudentTargetNumbers(param), new OnReply<StudentTargetNumberEntity>() {
            @Override
            public void onReply(StudentTargetNumberEntity entity) {
                // Success without data counts as a failure, so the view never gets a null wrapper;
                // the list inside it may still be null.
                if (entity.isSuccess() && entity.getData() != null) {
                    view.onGoalNumbersLoaded(entity.getData().getGroupGoalNumbers());
                } else {
                    // Also reached when the reply was marked successful but had no data; the view
                    // then shows whatever msg came with it.
                    view.showErrorWithRetry(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.showErrorWithRetry(msg);
            }
        });
    }

    @Override
    public void saveStudentTargetNumbers(long teacherId, long schoolId, String examNo, int configPlatform, List<SaveStudentTargetNumberParam.SubjectGoalNumber> subjectGoalNumbers) {
        SaveStudentTargetNumberParam param = new SaveStudentTargetNumberParam();
        param.setTeacherId(teacherId);
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setConfigPlatform(configPlatform);
        param.setSubjectGoalNumbers(subjectGoalNumbers);
        // Only the success flag and the message are read from the reply, so the raw ResponseEntity
        // type is enough.
        request(ApiClient.createReportApi(ReportApi.class).saveStudentTargetNumbers(param), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                if (entity.isSuccess()) {
                    view.onSaveSuccess(entity.getMsg());
                } else {
                    view.onSaveFailed(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request lands on the same callback as a refused save, with the failure
                // message.
                view.onSaveFailed(msg);
            }
        });
    }
}
