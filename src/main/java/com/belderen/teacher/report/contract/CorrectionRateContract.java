/*
 * Pairs a presenter that requests correction rates, either for one task or for an exam number,
 * group and subject, with a view that receives a non-empty list, an empty-result message or an
 * error message.
 */
package com.belderen.teacher.report.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.newreport.report.entity.CorrectionRateEntity;

import java.util.List;

public interface CorrectionRateContract {

    // 呈现层与逻辑层交互逻辑
    interface CorrectionRatePresenter extends BasePresenter<CorrectionRateView> {

        void loadCorrectionRateByTask(long taskId);

        void loadCorrectionRateByExam(String examNo, long groupId, int subjectId);

    }

    // 逻辑层与呈现层交互逻辑
    interface CorrectionRateView extends BaseView<CorrectionRatePresenter> {

        void showCorrectionRates(List<CorrectionRateEntity> entities);

        void showError(String msg);

        void showEmpty(String msg);
    }
}
