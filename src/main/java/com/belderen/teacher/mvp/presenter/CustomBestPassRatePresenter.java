/*
 * Both methods copy their arguments into a request parameter, pass the report API observable to
 * the inherited request with an OnReply, and map the reply onto the view. Loading ends in
 * showBestPassRate or showRetry; saving ends in onSaveSuccess or showError, so the view can tell a
 * load failure from a save failure. The callbacks call the inherited view field.
 */
package com.belderen.teacher.mvp.presenter;

import com.belderen.teacher.mvp.presenter.ReplyPresenter;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.mvp.contract.CustomBestPassRateContract;
import com.belderen.teacher.report.entity.BestPassRateEntity;
import com.belderen.teacher.report.request.BestPassRateParam;
import com.belderen.teacher.report.request.SaveBestPassRateParam;

import java.util.List;

/**
 * Loads and saves the excellent, good and pass rates.
 */
public class CustomBestPassRatePresenter extends ReplyPresenter<CustomBestPassRateContract.ContractView> implements CustomBestPassRateContract.ContractPresenter {

    @Override
    public void loadBestPassRate(long schoolId, long teacherId, int subject, String examNo, Long taskId, int configPlatform) {
        BestPassRateParam param = new BestPassRateParam();
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        param.setSubject(subject);
        param.setExamNo(examNo);
        // taskId is a boxed Long and is set as given, so a null reaches the parameter unchanged.
        param.setTaskId(taskId);
        param.setConfigPlatform(configPlatform);
        request(ApiClient.createReportApi(ReportApi.class).queryBestPassRate(param), new OnReply<BestPassRateEntity>() {
            @Override
            public void onReply(BestPassRateEntity entity) {
                // Success with a null data body counts as a failure and offers a retry with the
                // server message.
                if (entity.isSuccess() && entity.getData() != null) {
                    view.showBestPassRate(entity.getData());
                } else {
                    view.showRetry(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed request lands on the same retry callback as a failed status.
                view.showRetry(msg);
            }
        });
    }

    @Override
    public void saveBestPassRate(long schoolId, long teacherId, String examNo, Long taskId, boolean showExcellent, boolean showGood, boolean showPass, int configPlatform, List<SaveBestPassRateParam.ExcellentPassRate> rates) {
        SaveBestPassRateParam param = new SaveBestPassRateParam();
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        param.setExamNo(examNo);
        param.setTaskId(taskId);
        param.setShowExcellentRate(showExcellent);
        param.setShowGoodRate(showGood);
        param.setShowPassRate(showPass);
        param.setConfigPlatform(configPlatform);
        // rates is set as given, null or empty included; the presenter checks nothing before
        // sending.
        param.setSubjectExcellentPassRates(rates);
        request(ApiClient.createReportApi(ReportApi.class).saveBestPassRate(param), new OnReply<ResponseEntity>() {
            @Override
            public void onReply(ResponseEntity entity) {
                // Only the success flag matters here; the reply has no data to check.
                if (entity.isSuccess()) {
                    view.onSaveSuccess(entity.getMsg());
                } else {
                    view.showError(entity.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
                view.showError(msg);
            }
        });
    }
}
