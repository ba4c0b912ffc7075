/*
 * Declares the grading-score screen as a view and presenter built on the shared BaseView and
 * BasePresenter generics, each typed by the other. The presenter loads either by subject code
 * list, group id list and student name, or in compare mode from GradingScoreParam's subject and
 * group parameter objects. The view takes per-item grading info, a student count and per-student
 * results as separate calls, plus four string channels.
 */
package com.belderen.teacher.analysis.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentGradingScoreEntity;
import com.belderen.teacher.newreport.reportanalysis.request.GradingScoreParam;

import java.util.List;

/**
 * desc   : 阅卷评分
 */
public interface GradingScoreContract {

    interface GradingScoreView extends BaseView<GradingScorePresenter> {

        void showGradingScores(List<GradingScoreInfo> dataEntities);

        /**
         * The count comes in its own call, apart from the student result list.
         */
        void showStudentCount(int studentCount);

        void showStudentResults(List<StudentGradingScoreEntity.StudentResultEntity> students);

        void showHint(String hint);

        void showError(String errorMsg);

        void showMessage(String msg);

        void showFailure(String errorMsg);
    }

    interface GradingScorePresenter extends BasePresenter<GradingScoreView> {

        /**
         * 获取阅卷评分信息
         *
         * @param schoolId
         * @param examNo
         * @param subjectCodeList
         * @param groupIdList
         * @param studentName
         */
        void loadGradingScore(long schoolId, String examNo, List<Integer> subjectCodeList,
                              List<Long> groupIdList, String studentName);


        /**
         * PK对比数据分析
         *
         * @param schoolId
         * @param examNo
         * @param compareSubjectParams
         * @param compareGroupParams
         */
        void loadCompareGradingScore(long schoolId, String examNo,
                                     GradingScoreParam.CompareSubjectParams compareSubjectParams,
                                     GradingScoreParam.CompareGroupParams compareGroupParams);

    }
}
