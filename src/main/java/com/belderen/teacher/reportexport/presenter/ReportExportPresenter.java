/*
 * Loads report export templates and sends export requests for the export screen, then shows each
 * outcome on the attached view. Every public request method builds a ReportApi through ApiClient
 * and turns its arguments into a request param object. It then subscribes on the io scheduler,
 * delivers results on the Android main thread and adds the subscription to a shared
 * CompositeSubscription. attachView must come before any request, because it creates that
 * CompositeSubscription. detachView unsubscribes every pending request and clears both the view
 * and the subscription holder.
 */
package com.belderen.teacher.reportexport.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.reportexport.contract.ExportCustomReportContract;
import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;
import com.belderen.teacher.newreport.reportexport.request.CustomReportTempleParam;
import com.belderen.teacher.newreport.reportexport.request.SendEmailCustomReportTempleParam;
import com.belderen.teacher.newreport.reportexport.request.ShareExportCustomContentParam;
import com.belderen.teacher.newreport.reportexport.request.Template;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 描述  提供导出报告的Presenter
 */
public class ReportExportPresenter implements ExportCustomReportContract.ExportCustomReportPresenter {

    /**
     * Assigned by attachView and set to null by detachView; every subscriber callback below
     * reports through it.
     */
    private ExportCustomReportContract.ExportCustomReportView view;
    /**
     * Holds every in-flight request so detachView can cancel them together. It is set to null
     * after unsubscribing because an unsubscribed CompositeSubscription cancels anything added to
     * it later, so the next attachView must build a fresh one.
     */
    private CompositeSubscription subscriptions;

    /**
     * The view is stored before setPresenter so the view can call back into a fully attached
     * presenter. An existing CompositeSubscription is kept, so attaching twice without a detach
     * does not drop pending requests.
     */
    @Override
    public void attachView(@NonNull ExportCustomReportContract.ExportCustomReportView view) {
        this.view = view;
        this.view.setPresenter(this);
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }

    /**
     * Unsubscribing stops pending responses from reaching callbacks once the view is gone; after
     * this, no request method can be called until attachView runs again.
     */
    @Override
    public void detachView() {
        if (null != subscriptions) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        this.view = null;
    }

    /**
     * Requests the export templates for one report type and school. Results are observed on the
     * main thread because every outcome calls a view method.
     */
    @Override
    public void loadExportTemplates(int reportType, long schoolId) {
        ReportApi api = ApiClient.createReportApi(ReportApi.class);
        CustomReportTempleParam param = buildCustomReportParam(reportType, schoolId);
        subscriptions.add(api.getExportTemplate(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ExportCustomReportEntity>() {
            @Override
            public void onCompleted() {
                if (null != subscriptions) {
                    // On completion the subscriber removes itself with remove(this). The null check
                    // covers a completion that arrives after detachView has cleared the field.
                    subscriptions.remove(this);
                }
            }

            // Network and parsing failures are converted by ExceptionHandler into an ApiException,
            // and its message is shown as an export error.
            @Override
            public void onError(Throwable e) {
                ApiException ex = ExceptionHandler.toApiException(e);
                view.showExportError(ex.message);
            }

            // Has three outcomes. A success with a non-empty list goes to showExportEntities. A
            // success with an empty list shows the server msg as info rather than as an error. A
            // success with null data, or any failure, shows the msg as an error. For example,
            // isSuccess true and zero entities calls showMessageInfo(msg).
            @Override
            public void onNext(ExportCustomReportEntity exportCustomReportEntity) {
                if (exportCustomReportEntity.isSuccess()) {
                    if (exportCustomReportEntity.getData() != null) {
                        List<ExportCustomReportEntity> entities = exportCustomReportEntity.getData();
                        if (entities.size() > 0) {
                            view.showExportEntities(entities);
                        } else {
                            view.showMessageInfo(exportCustomReportEntity.getMsg());
                        }
                    } else {
                        view.showExportError(exportCustomReportEntity.getMsg());
                    }
                } else {
                    view.showExportError(exportCustomReportEntity.getMsg());
                }
            }
        }));
    }

    /**
     * Uses the same result handling as loadExportTemplates, but asks for the exam export templates
     * with a RequestParam that has no fields set.
     */
    @Override
    public void loadExportInfo() {
        ReportApi api = ApiClient.createReportApi(ReportApi.class);
        RequestParam param = newRequestParam();
        subscriptions.add(api.getExamExportTemplate(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ExportCustomReportEntity>() {
            @Override
            public void onCompleted() {
                if (null != subscriptions) {
                    subscriptions.remove(this);
                }
            }

            @Override
            public void onError(Throwable e) {
                ApiException ex = ExceptionHandler.toApiException(e);
                view.showExportError(ex.message);
            }

            @Override
            public void onNext(ExportCustomReportEntity exportCustomReportEntity) {
                if (exportCustomReportEntity.isSuccess()) {
                    if (exportCustomReportEntity.getData() != null) {
                        List<ExportCustomReportEntity> entities = exportCustomReportEntity.getData();
                        if (entities.size() > 0) {
                            view.showExportEntities(entities);
                        } else {
                            view.showMessageInfo(exportCustomReportEntity.getMsg());
                        }
                    } else {
                        view.showExportError(exportCustomReportEntity.getMsg());
                    }
                } else {
                    view.showExportError(exportCustomReportEntity.getMsg());
                }

            }
        }));
    }

    /**
     * Sends the chosen templates of one exam to a single email address through
     * exportExamReportBatch. Success and failure are both reported with the server's msg.
     */
    @Override
    public void sendExportEmail(String examNo, String email, List<String> templates) {
        ReportApi api = ApiClient.createReportApi(ReportApi.class);
        ShareExportCustomContentParam param = buildShareExportParam(examNo, email, templates);
        subscriptions.add(api.exportExamReportBatch(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    // Transport errors use the same send-failure path as a server-side failure, so
                    // the view shows both in the same way.
                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ExceptionHandler.toApiException(e);
                        view.showSendFailure(ex.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {

                        if (responseEntity.isSuccess()) {
                            view.showSendSuccess(responseEntity.getMsg());
                        } else {
                            view.showSendFailure(responseEntity.getMsg());
                        }

                    }
                }));
    }

    /**
     * Submits a batch report export for a report type and exam, with optional task ID and email
     * list, through exportReportBatch. Results are handled exactly as in sendExportEmail.
     */
    @Override
    public void submitExport(int reportType, String examNo, long taskId, List<String> emails, List<String> templates) {

        ReportApi api = ApiClient.createReportApi(ReportApi.class);
        SendEmailCustomReportTempleParam param = buildSendEmailParam(reportType, examNo, taskId, emails, templates);
        subscriptions.add(api.exportReportBatch(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (null != subscriptions) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException ex = ExceptionHandler.toApiException(e);
                        view.showSendFailure(ex.message);
                    }

                    @Override
                    public void onNext(ResponseEntity responseEntity) {

                        if (responseEntity.isSuccess()) {
                            view.showSendSuccess(responseEntity.getMsg());
                        } else {
                            view.showSendFailure(responseEntity.getMsg());
                        }

                    }
                }));
    }

    /**
     * 获取导出模板的参数（学校）
     */
    private CustomReportTempleParam buildCustomReportParam(int reportType, long schoolId) {
        CustomReportTempleParam param = new CustomReportTempleParam();
        // Only reportType and schoolId are set, so every other field of the param keeps its
        // default.
        param.setReportType(reportType);
        param.setSchoolId(schoolId);
        return param;
    }

    /**
     * 获取导出模板的参数
     */
    private RequestParam newRequestParam() {
        // Returns a new RequestParam with no fields filled in.
        RequestParam params = new RequestParam();

        return params;
    }

    /**
     * 发送邮件接口的参数
     */
    private ShareExportCustomContentParam buildShareExportParam(String examNo, String email, List<String> templates) {
        ShareExportCustomContentParam param = new ShareExportCustomContentParam();
        param.setExamNo(examNo);
        param.setEmail(email);
        // A null list leaves templates unset, while an empty list sends an empty list. Each ID is
        // wrapped in its own Template in the original order, so ["a","b"] becomes two Templates
        // with templateId "a" and "b".
        if (templates != null) {
            List<Template> templateList = new ArrayList<>();
            for (String templateId : templates) {
                Template template = new Template();
                template.setTemplateId(templateId);
                templateList.add(template);
            }
            param.setTemplates(templateList);
        }
        return param;
    }

    /**
     * 导出报告中发送邮件接口的参数
     */
    private SendEmailCustomReportTempleParam buildSendEmailParam(int reportType, String examNo, long taskId, List<String> emails, List<String> templates) {
        SendEmailCustomReportTempleParam param = new SendEmailCustomReportTempleParam();
        param.setReportType(reportType);
        param.setExamNo(examNo);
        // Only a positive taskId is sent; 0 or a negative value leaves the field at its default.
        if (taskId >0) {
            param.setTaskId(taskId);
        }
        // A null or empty emails list leaves the field unset. Templates differ: an empty list
        // there is still sent as an empty list.
        if (null != emails && emails.size() > 0) {
            param.setEmails(emails);
        }
        // Converts template IDs the same way as buildShareExportParam: null leaves templates unset
        // and each ID becomes one Template.
        if (templates != null) {
            List<Template> templateList = new ArrayList<>();
            for (String templateId : templates) {
                Template template = new Template();
                template.setTemplateId(templateId);
                templateList.add(template);
            }
            param.setTemplates(templateList);
        }
        return param;
    }
}
