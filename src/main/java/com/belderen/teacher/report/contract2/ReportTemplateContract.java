/*
 * Contract for saved analysis templates: loadTemplates takes a category, a school id and a teacher
 * id. The view shows the ReportTemplateInfoEntity list, or a template-specific error or warning.
 */
package com.belderen.teacher.report.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.customreport.entity.ReportTemplateInfoEntity;

import java.util.List;

/**
 * 报告模板
 */
public interface ReportTemplateContract {
    /**
     * This view does not extend BaseView. It receives the presenter through bindTemplatePresenter.
     */
    interface View2 {

        /**
         * 显示当前所选保存的分析模板
         */
        void showTemplates(List<ReportTemplateInfoEntity> data);

        /**
         * 显示错误
         */
        void showTemplatesError(String msg);

        /**
         * 显示警告
         */
        void showTemplatesWarning(String msg);

        void bindTemplatePresenter(Presenter mPresenter);
    }

    interface Presenter {
        /**
         * 加载报告保存的分析模板
         */
        void loadTemplates(int category, long schoolId, long teacherId);

        /**
         * Pairs with attachView; the presenter receives its view only there, as this contract
         * extends no base presenter type.
         */
        void detachView();

        void attachView(@NonNull View2 view);
    }
}
