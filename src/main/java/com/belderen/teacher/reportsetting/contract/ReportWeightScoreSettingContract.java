package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ReportWeightScoreSettingEntity;
import com.belderen.teacher.newreport.reportsetting.entity.SubjectWeightScoreSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportWeightScoreSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectWeightScoreSettingParam;

import java.util.List;

/**
 * ReportWeightScoreSetting的Presenter和View的接口
 */
public interface ReportWeightScoreSettingContract {

    interface View extends BaseView<Presenter> {

        /**
         * Question weights come from ReportWeightScoreSettingEntity. The subject weights in
         * showSubjectWeightScores come from SubjectWeightScoreSettingEntity, a separate type.
         */
        void showQuestionWeightScores(List<ReportWeightScoreSettingEntity.QuestionEntity> questionList);

        void showSubjectWeightScores(List<SubjectWeightScoreSettingEntity.SubjectEntity> subjectWeightList);

        void showSaveSuccess(String msg);

        void showLoadError(String msg);

        void setEditPermission(boolean loading);

        void showSaveError(String msg);
    }

    /**
     * Question weights and subject weights load and save separately, and only the subject pair
     * takes isClick. saveSubjectWeightScore names its first argument levelId, but its docs give it
     * the class id meaning that classId has elsewhere.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载小题分权重配置项到View
         *
         * @param classId    班级ID,指学校级别配置时取值为0
         * @param level      考试级别（=1学校、=2班级）
         * @param examNo     考试编号
         */
        void loadWeightScoreSetting(long classId, int level, String examNo);

        /**
         * 加载科目分权重配置项到View
         *
         * @param classId    班级ID,指学校级别配置时取值为0
         * @param level      考试级别（=1学校、=2班级）
         * @param examNo     考试编号
         * @param isClick    是否为按科目配置
         */
        void loadSubjectWeightScore(long classId, int level, String examNo, boolean isClick);

        /**
         * 保存小题分权重配置
         *
         * @param classId       班级ID,指学校级别配置时取值为0
         * @param level         考试级别（=1学校、=2班级）（必填）
         * @param examNo        考试编号
         * @param questionParam List<QuestionParam>
         */
        void saveWeightScoreSetting(long classId, int level, String examNo,
                                    List<ReportWeightScoreSettingParam.QuestionParam> questionParam);

        /**
         * 保存科目权重分设置
         *
         * @param levelId      班级ID,指学校级别配置时取值为0
         * @param level        考试级别（=1学校、=2班级）（必填）
         * @param examNo       考试编号
         * @param isClick      是否为按科目配置
         * @param subjectParam List<SubjectParam>
         */
        void saveSubjectWeightScore(long levelId, int level, String examNo, boolean isClick,
                                    List<SubjectWeightScoreSettingParam.SubjectParam> subjectParam);
    }
}
