package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ScoreIntervalGroupEntity;
import com.belderen.teacher.newreport.reportsetting.request.SaveScoreIntervalGroupParam;

import java.util.List;

/**
 * 设置中的分数段差Presenter和View的接口
 */

public interface ScoreIntervalGroupContract {

    interface View extends BaseView<Presenter> {

        void showRestoreError(String msg);

        void showLoadError(String msg);

        void showSaveSuccess(String msg);

        void showRestoreSuccess(String msg);

        void showSaveError(String msg);

        void showScoreIntervalGroup(ScoreIntervalGroupEntity scoreIntervalGroupEntity);

        /**
         * Receives only a count. showScoreIntervalGroup receives the loaded entity, and
         * showSavedGroup receives an entity after a save.
         */
        void showGroupCount(int count);

        void showSavedGroup(ScoreIntervalGroupEntity entity);
    }

    /**
     * Restoring defaults and save identify the group by examId and subjectId, while load takes
     * schoolId and the group id. Save takes groupId as an int, but load takes the id as a long.
     * Save also carries two section lists of the same type, scoreSectionInfo and extraScoreInfo.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * @param examId      考试ID
         * @param level       考试级别（必填）1：学校，2：班级
         * @param subjectId   科目ID
         * @param reviewState 是否为赋分考试(必填) 1 为赋分考试，0 为非赋分考试
         */
        void restoreDefaultScoreIntervalGroup(long examId, int level, long subjectId, int reviewState);

        /**
         * @param schoolId   学校ID
         * @param level   考试级别（=1学校、=2班级）
         * @param type    报告类型（必填）1：分层报告，2：统计报告
         * @param id 分段组id
         */
        void loadScoreIntervalGroup(long schoolId, int level, int type, long id);

        /**
         * 保存分数段间隔
         * @param level       必填 考试级别（必填）1：学校，2：班级
         */
        void saveScoreIntervalGroups(int level, long examId,
                                            int type, long subjectId, int reviewState,
                                            int groupId,
                                            List<SaveScoreIntervalGroupParam.ScoreSectionInfo> scoreSectionInfo,
                                            List<SaveScoreIntervalGroupParam.ScoreSectionInfo> extraScoreInfo);
    }
}
