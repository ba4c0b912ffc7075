/*
 * Fetches an exam's total-score ranking for a task, optionally narrowed to one group and to
 * students matching a name keyword. The reply is sorted into an error, an empty state or rank data
 * for the view.
 */
package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.mvp.contract.ScoreRankContract;
import com.belderen.teacher.report.entity.ExamScoreRankEntity;
import com.belderen.teacher.report.request.ExamScoreRankParam;


public class ScoreRankPresenter extends ReplyPresenter<ScoreRankContract.View2> implements ScoreRankContract.Presenter {

    @Override
    public void attachView(@NonNull ScoreRankContract.View2 view) {
        // The view is stored before setPresenter is called, so a request started from that
        // callback finds it attached.
        super.attachView(view);
        view.setPresenter(this);
    }

    @Override
    public void requestRankData(long taskId, long groupId, String keyword) {
        ExamScoreRankParam param = new ExamScoreRankParam();
        param.setTaskId(taskId);
        // A groupId of 0 or below is sent as null, which leaves the group filter off. For example,
        // groupId 0 becomes null and groupId 5 stays 5.
        param.setGroupId(groupId > 0 ? groupId : null);
        param.setStudentName(keyword);
        request(ApiClient.createReportApi(ReportApi.class).fetchTotalScoreRank(param), new OnReply<ExamScoreRankEntity>() {
            @Override
            public void onReply(ExamScoreRankEntity entity) {
                if (!entity.isSuccess()) {
                    // A rejected reply passes the server's status to the view along with its
                    // message.
                    view.showError(entity.getStatus(), entity.getMsg());
                } else if (entity.getData() == null || entity.getData().getStudentInfos() == null
                        || entity.getData().getStudentInfos().isEmpty()) {
                    view.showEmpty(entity.getMsg());
                } else {
                    view.showRankData(entity.getData());
                }
            }

            @Override
            public void onFailed(String msg) {
                // The failure message is dropped, and every transport error shows the same
                // network-error state.
                view.showNetworkError();
            }
        });
    }
}
