/*
 * Links a presenter that loads one course's evaluation to a view that receives the overall score,
 * the table rows built from it, or an error message.
 */
package com.belderen.teacher.contract4;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.live.entity.EvaluationInfo;

import java.util.List;

public interface EvaluationContract {
    interface EvaluationPresenter extends BasePresenter<EvaluationView> {
        void loadEvaluation(long courseId);
    }

    interface EvaluationView extends BaseView<EvaluationPresenter> {
        void showEvaluationInfos(List<EvaluationInfo> list);

        void showEvaluationError(String msg);

        void showScore(float score);
    }
}
