/*
 * Drives a student's homework report screen. It fetches the report head for one task, group and
 * student, and it sends attend or cancel-attend requests that pair a teacher with a student. All
 * three calls go through ReplyPresenter.request, so replies reach the view on the main thread and
 * are dropped after detachView. attachView must run before any load, because every callback reads
 * the view field it sets.
 */
package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.mvp.contract.HomeworkReportContract;
import com.belderen.teacher.newreport.reportdetail.entity.StudentSimpleReportEntity;
import com.belderen.teacher.newreport.reportdetail.request.StudentSimpleReportRequestParam;
import com.belderen.teacher.report.request.AttendStudentParam;

import rx.Observable;

public class HomeworkReportPresenter extends ReplyPresenter<HomeworkReportContract.ReportView> implements HomeworkReportContract.Presenter {

    @Override
    public void attachView(@NonNull HomeworkReportContract.ReportView view) {
        // The view is stored before setPresenter is called, so a load the view starts from that
        // callback already finds it attached.
        super.attachView(view);
        view.setPresenter(this);
    }

    @Override
    public void loadStudentReport(long taskId, long groupId, long studentId) {
        StudentSimpleReportRequestParam param = new StudentSimpleReportRequestParam();
        param.setTaskId(taskId);
        param.setGroupId(groupId);
        param.setStudentId(studentId);
        request(ApiClient.createReportApi(ReportApi.class).fetchStudentTaskReportHead(param), new OnReply<StudentSimpleReportEntity>() {
            @Override
            public void onReply(StudentSimpleReportEntity entity) {
                // A reply that reports success but carries no data is also sent to onNetworkError,
                // with the server's msg.
                if (entity.isSuccess() && entity.getData() != null) {
                    view.onReportLoaded(entity.getData());
                } else {
                    view.onNetworkError(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.onNetworkError(msg);
            }
        });
    }

    @Override
    public void attend(long teacherId, long studentId) {
        // Passing true makes update report a success through onAttendSuccess. The param takes the
        // teacher first, then the student.
        update(ApiClient.createReportApi(ReportApi.class).attendStudent(new AttendStudentParam(teacherId, studentId)), true);
    }

    @Override
    public void cancelAttend(long teacherId, long studentId) {
        update(ApiClient.createReportApi(ReportApi.class).cancelAttendStudent(new AttendStudentParam(teacherId, studentId)), false);
    }

    /**
     * Shared by attend and cancelAttend. A rejected reply and a transport failure both go to
     * onUpdateFailed, and only a successful reply is split by the attend flag.
     */
    private void update(Observable<ResponseEntity> request, final boolean attend) {
        request(request, new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                if (!entity.isSuccess()) {
                    view.onUpdateFailed(entity.getMsg());
                } else if (attend) {
                    view.onAttendSuccess(entity.getMsg());
                } else {
                    view.onCancelAttendSuccess(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.onUpdateFailed(msg);
            }
        });
    }
}
