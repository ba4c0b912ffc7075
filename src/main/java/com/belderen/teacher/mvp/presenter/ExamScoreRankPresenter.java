/*
 * Loads total or subject score ranks and follows or unfollows students, each time through the
 * inherited request and an OnReply that picks a view callback. Both rank loads share buildParam
 * and loadRank and differ only in which report API call they make. Follow and unfollow share
 * update and differ by a flag. attachView also registers this presenter with the view.
 */
package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.mvp.contract.ExamScoreRankContract;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;
import com.belderen.teacher.report.request.AttendStudentParam;
import com.belderen.teacher.report.request.ExamScoreRankParam;

import rx.Observable;

public class ExamScoreRankPresenter extends ReplyPresenter<ExamScoreRankContract.View2> implements ExamScoreRankContract.Presenter {

    @Override
    public void attachView(@NonNull ExamScoreRankContract.View2 view) {
        // The base class stores the view first; then the view receives this presenter through
        // setPresenter.
        super.attachView(view);
        view.setPresenter(this);
    }

    private ExamScoreRankParam buildParam(String examNo, long taskId, long groupId, String compareExamNo, String keyword) {
        ExamScoreRankParam param = new ExamScoreRankParam();
        param.setExamNo(examNo);
        param.setTaskId(taskId);
        // Ids of 0 or below become null; for example, groupId 0 sends no group id while 12 sends
        // 12.
        param.setGroupId(groupId > 0 ? groupId : null);
        param.setCompareExamNo(compareExamNo);
        // The search keyword is sent as the student name filter.
        param.setStudentName(keyword);
        return param;
    }

    @Override
    public void loadTotalScoreRank(String examNo, long taskId, long groupId, String compareExamNo, String keyword) {
        loadRank(ApiClient.createReportApi(ReportApi.class).fetchTotalScoreRank(buildParam(examNo, taskId, groupId, compareExamNo, keyword)));
    }

    @Override
    public void loadSubjectScoreRank(String examNo, long taskId, long groupId, String compareExamNo, String keyword) {
        loadRank(ApiClient.createReportApi(ReportApi.class).fetchSubjectScoreRank(buildParam(examNo, taskId, groupId, compareExamNo, keyword)));
    }

    private void loadRank(Observable<ExamScoreRankEntity> request) {
        request(request, new OnReply<ExamScoreRankEntity>() {
            @Override
            public void onReply(ExamScoreRankEntity entity) {
                // A failed status passes its status code and message to onLoadError. Success with
                // null data, a null student list or an empty one goes to onEmptyRankData. Anything
                // else shows the rank data.
                if (!entity.isSuccess()) {
                    view.onLoadError(entity.getStatus(), entity.getMsg());
                } else if (entity.getData() == null || entity.getData().getStudentInfos() == null
                        || entity.getData().getStudentInfos().isEmpty()) {
                    view.onEmptyRankData(entity.getMsg());
                } else {
                    view.showRankData(entity.getData());
                }
            }

            @Override
            public void onFailed(String msg) {
                // The failure message is dropped; the view is only told to offer a retry.
                view.setRetryAction();
            }
        });
    }

    @Override
    public void attend(long teacherId, long studentId) {
        update(ApiClient.createReportApi(ReportApi.class).attendStudent(new AttendStudentParam(teacherId, studentId)), true);
    }

    @Override
    public void cancelAttend(long teacherId, long studentId) {
        update(ApiClient.createReportApi(ReportApi.class).cancelAttendStudent(new AttendStudentParam(teacherId, studentId)), false);
    }

    /**
     * attend is final so the anonymous OnReply can read it; true routes success to
     * onAttendSuccess, false to onCancelAttendSuccess.
     */
    private void update(Observable<ResponseEntity> request, final boolean attend) {
        request(request, new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                if (!entity.isSuccess()) {
                    view.onOperationError(entity.getMsg());
                } else if (attend) {
                    view.onAttendSuccess(entity.getMsg());
                } else {
                    view.onCancelAttendSuccess(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request goes to onDataError, while a rejected status goes to
                // onOperationError above.
                view.onDataError(msg);
            }
        });
    }
}
