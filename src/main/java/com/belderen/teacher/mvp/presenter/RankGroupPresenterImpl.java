/*
 * Queries the rank groups of one grade for an exam, a school and a teacher, and gives the view
 * both the group record's id and its ranking list. Saving sends a nullable id, the same exam
 * fields and the edited ranges. Both calls run through ReplyPresenter.request, so nothing reaches
 * the view after detachView.
 */
package com.belderen.teacher.mvp.presenter;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.mvp.contract.RankGroupContract;
import com.belderen.teacher.report.entity.RankGroupEntity;
import com.belderen.teacher.report.request.RankGroupParam;
import com.belderen.teacher.report.request.SaveRankGroupParam;

import java.util.List;

/**
 * Loads and saves the rank ranges of a grade's ranked groups.
 */
public class RankGroupPresenterImpl extends ReplyPresenter<RankGroupContract.RankGroupView> implements RankGroupContract.RankGroupPresenter {

    @Override
    public void loadData(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId) {
        RankGroupParam param = new RankGroupParam();
        param.setTeacherId(teacherId);
        param.setSchoolId(schoolId);
        param.setExamNo(examNo);
        param.setConfigPlatform(configPlatform);
        // gradeId is stored in the param's grade field.
        param.setGrade(gradeId);
        request(ApiClient.createReportApi(ReportApi.class).queryRankGroups(param), new OnReply<ResponseEntity<RankGroupEntity>>() {
            @Override
            public void onReply(ResponseEntity<RankGroupEntity> entity) {
                RankGroupEntity data = entity.getData();
                // Success alone is not enough: a null body or a null ranking list also goes to
                // onLoadFailed, so onLoadSuccess never receives null. An empty list still counts
                // as loaded.
                if (entity.isSuccess() && data != null && data.getRankingInfos() != null) {
                    // setGroupId always runs before onLoadSuccess, so the view already holds the
                    // id when it receives the ranges.
                    view.setGroupId(data.getId());
                    view.onLoadSuccess(data.getRankingInfos());
                } else {
                    view.onLoadFailed(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.onLoadFailed(msg);
            }
        });
    }

    @Override
    public void saveRankGroup(Long id, int gradeId, long teacherId, long schoolId, String examNo, int configPlatform, List<SaveRankGroupParam.RankingInfo> rankingInfos) {
        // id is a boxed Long and is passed through as given, so it can be null. The constructor
        // takes the fields in exactly this order.
        SaveRankGroupParam param = new SaveRankGroupParam(id, gradeId, teacherId, schoolId, examNo, configPlatform, rankingInfos);
        request(ApiClient.createReportApi(ReportApi.class).saveRankGroups(param), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                // Only isSuccess decides the outcome; the reply's data is never read.
                if (entity.isSuccess()) {
                    view.onSaveSuccess(entity.getMsg());
                } else {
                    view.onSaveFailed(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.onSaveFailed(msg);
            }
        });
    }
}
