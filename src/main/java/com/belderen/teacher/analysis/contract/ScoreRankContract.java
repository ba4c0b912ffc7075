/*
 * Declares the ranking screen's presenter/view pair. The load takes two exam numbers, examNo and
 * fromExamNo, with a student name and subject code and group id lists. The view can receive rank
 * results, the names of a compared exam and group, and the list of exams open for comparison.
 */
package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.newreport.reportanalysis.entity.ScoreRankEntity;

import java.util.List;

/**
 * desc   : 排名分析
 */
public interface ScoreRankContract {

    interface ScoreRankView {

        void setPresenter(ScoreRankPresenter presenter);

        void showScoreRanks(List<ScoreRankEntity.AnalysisResultEntity> rankEntityList);

        void showCompareMessage(String compareExamName, String compareGroupName);

        void showCompareExams(List<ScoreRankEntity.CompareExamEntity> compareExams);

        /**
         * Errors use showLoadError here, not showError as in the sibling contracts.
         */
        void showLoadError(String errorMsg);

        void showMessage(String msg);
    }

    interface ScoreRankPresenter {

        /**
         * presenter绑定到view层
         *
         * @param view
         */
        void attachView(ScoreRankView view);

        /**
         * presenter与view层解绑
         */
        void detachView();

        /**
         * 获取排名分析详情
         *
         * @param schoolId
         * @param onlyGroup
         * @param examNo
         * @param fromExamNo
         * @param studentName
         * @param subjectCodes
         * @param groupIds
         */
        void loadScoreRank(long schoolId, boolean onlyGroup, String examNo, String fromExamNo,
                           String studentName, List<Integer> subjectCodes, List<Long> groupIds);

    }
}
