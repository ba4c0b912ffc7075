package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ReportGradingSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportGradingSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectsGradingSettingParam;

import java.util.List;

/**
 * ReportGradingSetting的Presenter和View的接口
 */
public interface ReportGradingSettingContract {

    interface View extends BaseView<Presenter> {

        void showReportType(int reportType);

        /**
         * Takes a list, while showGradingInfo below takes one entry of the same type. The two
         * names differ only by the final s.
         */
        void showGradingInfos(List<ReportGradingSettingEntity.GradingInfosEntity> gradingServiceInfoList);

        void showGradingInfo(ReportGradingSettingEntity.GradingInfosEntity gradingServiceInfoList);

        void showSubjectsGrading(List<ReportGradingSettingEntity.SubjectsEntity> subjectGradingList);

        void showGradingLevel(int levelId);

        void showNoGradingInfos(String msg);

        void showSaveSuccess(String msg);

        void showLoadError(String msg);

        void showSaveError(String msg);

        /**
         * Exists alongside showLoadError, and both take a message string. Check which one a caller
         * expects.
         */
        void showLoadingError(String msg);
    }

    /**
     * loadGradingSetting takes classId, examNo, level, type and isClick in that order, which is
     * not the order of its parameter docs. isClick is an int there but a boolean in
     * batchLoadGradingSetting. saveGradingSetting carries no classId.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载分级梯度配置项到View
         *
         * @param level       考试级别（=1学校、=2班级）
         * @param classId     班级ID,指学校级别配置时取值为0
         * @param examNo      考试编号
         * @param type        报告类型（=1分层报告、=2自定义报告）（必填）
         * @param isClick     是否为按科目配置
         */
        void loadGradingSetting(long classId, String examNo, int level, int type, int isClick);

        /**
         * 加载分级梯度配置项到View
         *
         * @param examNo      考试编号
         * @param classId     班级ID,指学校级别配置时取值为0
         */
        void loadSubjectsGrading(long classId, String examNo);

        /**
         * 保存分级梯度配置
         *
         * @param examNo       考试编号
         * @param level        考试级别（=1学校、=2班级）（必填）
         * @param type         报告类型（=1分层报告、=2自定义报告）（必填）
         * @param gradingParam List<GradingConfigParam>
         */
        void saveGradingSetting(String examNo, int level, int type,
                                List<ReportGradingSettingParam.GradingConfigParam> gradingParam);

        /**
         * @param classId     班级ID,指学校级别配置时取值为0
         * @param examNo      考试编号
         * @param isClick     是否为按科目配置
         */
        void batchLoadGradingSetting(long classId, String examNo, boolean isClick,
                                 List<SubjectsGradingSettingParam.SubjectSettingInfo> subjectSettingList);
    }
}
