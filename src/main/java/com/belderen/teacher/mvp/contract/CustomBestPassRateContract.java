/*
 * Pairs the view and presenter of the rate settings screen, which loads the current excellent,
 * good and pass rates and saves edited ones together with a show flag per rate.
 */
package com.belderen.teacher.mvp.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.report.entity.BestPassRateEntity;
import com.belderen.teacher.report.request.SaveBestPassRateParam;

import java.util.List;

/**
 * Excellent, good and pass rates of each subject of an exam or task.
 */
public interface CustomBestPassRateContract {

    interface ContractView extends BaseView<ContractPresenter> {
        void showBestPassRate(BestPassRateEntity entity);

        /**
         * Used for load failures, both a failed status and a failed request.
         */
        void showRetry(String message);

        void onSaveSuccess(String message);

        /**
         * Used for save failures; load failures go to showRetry instead.
         */
        void showError(String message);
    }

    interface ContractPresenter extends BasePresenter<ContractView> {
        void loadBestPassRate(long schoolId, long teacherId, int subject, String examNo, Long taskId, int configPlatform);

        void saveBestPassRate(long schoolId, long teacherId, String examNo, Long taskId, boolean showExcellent, boolean showGood, boolean showPass, int configPlatform, List<SaveBestPassRateParam.ExcellentPassRate> rates);
    }
}
