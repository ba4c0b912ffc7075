package com.belderen.teacher.reportsetting.contract;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportsetting.entity.CompareExamEntity;
import com.belderen.teacher.newreport.reportsetting.request.SaveBatchCompareExamParam;

import java.util.List;

/**
 * ReportExamSetting的Presenter和View的接口
 */
public interface ReportCompareExamContract {

    /**
     * View and Presenter here extend no base interface. The view is bound through the attachView
     * and detachView declared below.
     */
    interface View {

        void showSaveSuccess(String msg);

        void showLoadError(String msg);

        void showSaveError(String msg);

        void showNoCompareExams(String msg);

        /**
         * Receives the grouped result of loadCompareExams. saveCompareExam sends
         * GroupCompareExamInfo items, a different type.
         */
        void showGroupCompareExams(List<CompareExamEntity.GroupCompareExamEntity> groupCompareExamList);
    }

    interface Presenter {

        void attachView(@NonNull View view);

        void detachView();

        /**
         * 获取小组内的对比考
         *
         * @param level    考试级别（学校：1， 班级：2）
         * @param examNo   考试编号
         * @param schoolId 学校ID
         * @param classId  班级ID
         */
        void loadCompareExams(int level, String examNo, int schoolId, List<Long> classId);

        /**
         * 保存设置的对比考
         *
         * @param examNo        考试编号
         * @param level         考试级别，（必填）1：学校，2：班级
         * @param compareExamGp 对比考数据集
         */
        void saveCompareExam(String examNo, int level, List<SaveBatchCompareExamParam.GroupCompareExamInfo> compareExamGp);
    }
}
