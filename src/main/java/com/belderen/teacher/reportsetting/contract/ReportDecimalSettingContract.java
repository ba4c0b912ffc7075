package com.belderen.teacher.reportsetting.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

/**
 * ReportDecimalSetting的Presenter和View的接口
 */
public interface ReportDecimalSettingContract {

    interface View extends BaseView<Presenter> {

        /**
         * The value is a double, the same type as reserveBits in saveDecimalSetting.
         */
        void showDecimalValue(double value);

        void showSaveSuccess(String msg);

        void showResetError(String msg);

        void showSaveError(String msg);
    }

    /**
     * The reset passes exam type as type and adds assessFlag. The save passes it as examType, adds
     * reportType, and has no assessFlag.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * @param type    考试类型（=1月考、=2周练、=3期中、=4期末）
         * @param subjectId  科目ID
         * @param assessFlag 是否为学考
         * @param level      考试级别（=1学校、=2班级）
         */
        void resetDecimalSetting(int type, long subjectId, int assessFlag, int level);

        /**
         * 保存保留小数设置
         *
         * @param level      考试级别（=1学校、=2班级）（必填）
         * @param subjectId  科目ID
         * @param reportType 报告类型（=1分层报告、=2自定义报告）（必填）
         * @param examType      考试类型（=1月考、=2周练、=3期中、=4期末）
         * @param reserveBits   保留小数位数
         */
        void saveDecimalSetting(int level, long subjectId, int reportType, int examType, double reserveBits);
    }
}
