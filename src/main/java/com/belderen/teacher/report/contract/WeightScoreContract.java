/*
 * Pairs a view and a presenter for an exam's per-question weight scores. The presenter loads them
 * by exam number and saves edited values. The view shows the loaded entity or a load error, and
 * after a save either a success or a failure message.
 */
package com.belderen.teacher.report.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.WeightScoreEntity;
import com.belderen.teacher.report.request.SaveWeightScoreParam;

import java.util.List;

/**
 * 一次考试的题目权重分：加载与保存。
 */
public interface WeightScoreContract {

    interface View extends BaseView<Presenter> {
        void showWeightScore(WeightScoreEntity scoreEntity);

        void showError(String message);

        void showSaveFailure(String message);

        void onSaveSuccess(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void loadWeightScore(String examNo);

        /**
         * A save sends the record id and the exam's number, name, task id and subject organ back
         * with one parameter per question, so these normally come from the entity that was loaded.
         */
        void saveWeightScore(long id, String examNo, String examName, String taskId, int subjectOrgan,
                             List<SaveWeightScoreParam.QuestionParam> questionParams);
    }
}
