/*
 * Pairs a presenter that loads judgment statistics for one paper, exercise and question with a
 * view that receives either the loaded entity or an error message.
 */
package com.belderen.teacher.homework.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.homework.entity.HomeworkJudgmentStatEntity;

/**
 * 显示判卷统计数据的Contract
 */
public interface JudgmentStatContract {
    interface Presenter extends BasePresenter<JudgmentStatContract.View2> {

        void loadJudgmentStat(long paperId, long exerciseId, long questionId);

    }

    interface View2 extends BaseView<JudgmentStatContract.Presenter> {
        void showError(String msg);

        void showJudgmentStat(HomeworkJudgmentStatEntity entity);

    }
}
