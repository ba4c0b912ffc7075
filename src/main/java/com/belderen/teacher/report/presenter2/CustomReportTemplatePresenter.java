/*
 * Loads report templates for a category, school and teacher from the service built by
 * createFineReportApi, and routes the outcome to a bound view on the main thread. attachView
 * creates the composite that loadTemplates adds its request to, so attachView must be called
 * first. detachView cancels the request and clears both the composite and the view. Transport
 * failures and unsuccessful responses go to showTemplatesWarning, like a null tree-node list,
 * while a successful non-empty list reaches showTemplates.
 */
package com.belderen.teacher.report.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.newreport.customreport.entity.ReportTemplateInfoEntity;
import com.belderen.teacher.newreport.reportdetail.entity.CustomReportTemplateEntity;
import com.belderen.teacher.newreport.reportdetail.request.ReportTemplateParam;
import com.belderen.teacher.report.contract2.ReportTemplateContract;
import com.belderen.teacher.utils.log.Logger;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CustomReportTemplatePresenter implements ReportTemplateContract.Presenter {
    /**
     * Cleared by detachView after pending requests are unsubscribed. The callbacks use it without
     * a null check.
     */
    private ReportTemplateContract.View2 view;
    /**
     * Null until attachView and again after detachView, so a new composite is built on each
     * reattach.
     */
    private CompositeSubscription subscriptions;

    /**
     * All three arguments go onto the request as given; zero ids are not filtered out.
     */
    private ReportTemplateParam buildTemplateParam(int category, long schoolId, long teacherId) {
        ReportTemplateParam param = new ReportTemplateParam();
        param.setCategory(category);
        param.setSchoolId(schoolId);
        param.setTeacherId(teacherId);
        return param;
    }

    @Override
    public void detachView() {
        // The guard lets detachView run before attachView or twice in a row.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadTemplates(int category, long schoolId, long teacherId) {
        // The API is built with createFineReportApi, not createReportApi. subscriptions must
        // already exist, so this needs a prior attachView.
        subscriptions.add(ApiClient.createFineReportApi(ReportApi.class).loadReportTemplates(buildTemplateParam(category, schoolId, teacherId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomReportTemplateEntity>() {
                    @Override
                    public void onCompleted() {
                        // Completion can arrive after detachView has nulled the composite, hence
                        // the check.
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception string is logged under the "fetchReportTemplate" tag
                        // before conversion, so the log keeps the full text while the view gets
                        // only the converted message.
                        Logger.log("fetchReportTemplate", e.toString());
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showTemplatesWarning(apiException.message);
                    }

                    @Override
                    public void onNext(CustomReportTemplateEntity customReportTemplateEntity) {
                        // An unsuccessful response never looks at the list and reports getMsg() as
                        // a warning.
                        if (customReportTemplateEntity.isSuccess()) {
                            // getData() is dereferenced without a check, so a successful response
                            // must carry data.
                            List<ReportTemplateInfoEntity> treeNodes = customReportTemplateEntity.getData().getTreeNodes();
                            // There are three outcomes on success. A null list goes to
                            // showTemplatesWarning, an empty list to showTemplatesError, and anything else to
                            // showTemplates.
                            if (treeNodes != null) {
                                if (treeNodes.size() == 0) {
                                    view.showTemplatesError(customReportTemplateEntity.getMsg());
                                } else {
                                    view.showTemplates(customReportTemplateEntity.getData().getTreeNodes());
                                }

                            } else {
                                view.showTemplatesWarning(customReportTemplateEntity.getMsg());
                            }

                        } else {
                            view.showTemplatesWarning(customReportTemplateEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull ReportTemplateContract.View2 view) {
        this.view = view;
        view.bindTemplatePresenter(this);
        if (subscriptions == null) {
            // A composite nulled by detachView is replaced here, so loads after a reattach have
            // somewhere to go.
            subscriptions = new CompositeSubscription();
        }
    }
}
