/*
 * Pairs the rank range settings view with a presenter that loads a grade's ranking ranges for an
 * exam, under a teacher, school and config platform, and saves the edited list.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.RankGroupEntity;
import com.belderen.teacher.report.request.SaveRankGroupParam;

import java.util.List;

/**
 * Rank ranges of each ranked group of a grade in an exam.
 */
public interface RankGroupContract {

    interface RankGroupView extends BaseView<RankGroupPresenter> {
        /**
         * Called before onLoadSuccess with the id of the kept setting, null when none is kept.
         */
        void setGroupId(Long id);

        void onLoadSuccess(List<RankGroupEntity.RankingInfosEntity> rankingInfos);

        void onLoadFailed(String message);

        void onSaveSuccess(String message);

        void onSaveFailed(String message);
    }

    interface RankGroupPresenter extends BasePresenter<RankGroupView> {
        void loadData(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId);

        /**
         * id is a boxed Long, so null can be passed, the same value setGroupId receives when no
         * setting is kept.
         */
        void saveRankGroup(Long id, int gradeId, long teacherId, long schoolId, String examNo, int configPlatform, List<SaveRankGroupParam.RankingInfo> rankingInfos);
    }
}
