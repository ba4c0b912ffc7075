/*
 * Top-student info contract: loadExcellentInfo takes task, question, group, model type and mark
 * type, and results reach showExcellentInfo or showError. Both sides are plain interfaces, wired
 * by attachView and by bindPresenter on the view.
 */
package com.belderen.teacher.report.contract2;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportdetail.entity.ExcellentInfoEntity;

/**
 * 尖子生信息契约
 */
public interface ExcellentInfoContract {
    interface View2 {
        void showExcellentInfo(ExcellentInfoEntity excellentInfo);

        void showError(String msg);

        void bindPresenter(Presenter mPresenter);

    }

    interface Presenter {
        /**
         * 获取尖子生
         */
        void loadExcellentInfo(long taskId, long questionId, long groupId, int modelType, int markType);

        void detachView();

        void attachView(@NonNull View2 view);
    }
}
