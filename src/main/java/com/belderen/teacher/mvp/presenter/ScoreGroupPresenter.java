/*
 * Reads a homework task's score groups for a given school, teacher, subject and total score, and
 * saves an edited set back with the task name and config type. A load reports the task name, then
 * the config type, then the sections, always in that order. A save reports success or failure with
 * the server's message. Both calls go through ReplyPresenter.request, so nothing reaches a
 * detached view.
 */
package com.belderen.teacher.mvp.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.mvp.contract.ScoreGroupContract;
import com.belderen.teacher.report.entity.HomeworkScoreGroupEntity;
import com.belderen.teacher.report.request.HomeworkScoreGroupParam;
import com.belderen.teacher.report.request.SaveHomeworkScoreGroupParam;

import java.util.List;

/**
 * Loads and saves the score groups of one homework task.
 */
public class ScoreGroupPresenter extends ReplyPresenter<ScoreGroupContract.View2> implements ScoreGroupContract.Presenter {

    @Override
    public void loadScoreGroups(long taskId, long schoolId, long teacherId, int subjectId, int totalScore, int configPlatform) {
        HomeworkScoreGroupParam param = new HomeworkScoreGroupParam();
        param.setTaskId(taskId);
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        // subjectId is stored in the param's subject field, and totalScore is sent along with the
        // query.
        param.setSubject(subjectId);
        param.setTotalScore(totalScore);
        param.setConfigPlatform(configPlatform);
        request(ApiClient.createReportApi(ReportApi.class).queryHomeworkScoreGroups(param), new OnReply<ResponseEntity<HomeworkScoreGroupEntity>>() {
            @Override
            public void onReply(ResponseEntity<HomeworkScoreGroupEntity> entity) {
                HomeworkScoreGroupEntity data = entity.getData();
                // A reply missing its body or its section list is shown with a retry option, the
                // same way as a rejected reply or a transport error.
                if (entity.isSuccess() && data != null && data.getScoreSectionInfos() != null) {
                    // The name and config type always reach the view before the sections, in this
                    // fixed order.
                    view.onTaskNameChanged(data.getTaskName());
                    view.onConfigTypeChanged(data.getConfigType());
                    view.onScoreGroupsLoaded(data.getScoreSectionInfos());
                } else {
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
    public void saveScoreGroups(long taskId, String taskName, long schoolId, long teacherId, int configPlatform, int configType, int subjectId, List<SaveHomeworkScoreGroupParam.ScoreSectionInfo> scoreSections) {
        // The arguments go to the constructor in this order, and the section list is passed in as
        // received.
        SaveHomeworkScoreGroupParam param = new SaveHomeworkScoreGroupParam(taskId, taskName, schoolId, teacherId, configPlatform, configType, subjectId, scoreSections);
        request(ApiClient.createReportApi(ReportApi.class).saveHomeworkScoreGroups(param), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                if (entity.isSuccess()) {
                    view.onSaveSuccess(entity.getMsg());
                } else {
                    view.onSaveFailed(entity.getMsg());
                }
            }

            // Transport failures also go to onSaveFailed, so the view gets the same callback as
            // for a rejected save.
            @Override
            public void onFailed(String msg) {
                view.onSaveFailed(msg);
            }
        });
    }
}
