package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.reportsetting.entity.ReportAbsentSettingEntity;

import java.util.List;

/**
 * ReportAbsentSetting的Presenter和View的接口
 */
public interface ReportAbsentSettingContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the whole entity. The per-subject list that saveAbsentSetting sends back uses
         * its SubjectConfigEntity type.
         */
        void showAbsentSetting(ReportAbsentSettingEntity reportAbsentSetting);

        void showSaveSuccess(String msg);

        void showSaveError(String msg);

        void showLoadError(String msg);

        void setEditPermission(boolean loading);
    }

    /**
     * With reload false, loadAbsentSetting may reuse locally held data. Pass true when the view
     * must show what the server now holds, for example after a save.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载缺考学生的配置项到View
         *
         * @param classId  班级ID,指学校级别配置时取值为0
         * @param level    考试级别（=1学校、=2班级）
         * @param examNo   考试编号
         * @param reload   true:不使用本地数据
         */
        void loadAbsentSetting(long classId, int level, String examNo, boolean reload);

        /**
         * 保存缺考学生配置
         *
         * @param classId                班级id,指学校级别配置时取值为0
         * @param level                  考试级别（=1学校、=2班级）
         * @param examNo                 考试编号
         * @param isPublishToHtid        是否应用到你教授该班级的其他考试
         * @param isPublishSameMonthExam 是否应用到当前班级本月份考试
         * @param subjectConfigInfoList  科目配置信息
         */
        void saveAbsentSetting(long classId, int level, String examNo, boolean isPublishToHtid,
                               boolean isPublishSameMonthExam, List<ReportAbsentSettingEntity.SubjectConfigEntity> subjectConfigInfoList);
    }
}
