/*
 * Bridges two contracts. Calls from a CustomReportContract.View2 go to a private
 * ReportExportPresenter, and this class registers itself as that presenter's
 * ExportCustomReportView, so the export results come back here and are passed on to the View2
 * under its own method names. Every callback uses view directly, so results are expected only
 * between attachView and detachView.
 */
package com.belderen.teacher.report.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;
import com.belderen.teacher.report.contract.CustomReportContract;
import com.belderen.teacher.reportexport.contract.ExportCustomReportContract;
import com.belderen.teacher.reportexport.presenter.ReportExportPresenter;

import java.util.List;

/**
 * Runs the live export presenter's exam template and email calls and hands their results to the
 * older export tab.
 */
public class CustomReportPresenter implements CustomReportContract.Presenter,
        ExportCustomReportContract.ExportCustomReportView {

    /**
     * One export presenter per instance, created with it; it is attached and detached together
     * with this presenter.
     */
    private final ReportExportPresenter exportPresenter = new ReportExportPresenter();
    private CustomReportContract.View2 view;

    @Override
    public void attachView(@NonNull CustomReportContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        // Runs after view is stored, because the export presenter may start reporting results to
        // this object, and those are forwarded to view.
        exportPresenter.attachView(this);
    }

    @Override
    public void detachView() {
        // The export presenter is detached before view is cleared, so it stops calling back before
        // forwarding would meet a null view.
        exportPresenter.detachView();
        view = null;
    }

    @Override
    public void loadTemplates() {
        exportPresenter.loadExportInfo();
    }

    @Override
    public void exportReport(String examNo, String email, List<String> templateIds) {
        exportPresenter.sendExportEmail(examNo, email, templateIds);
    }

    /**
     * The presenter passed in is not stored; this class always forwards to its own
     * exportPresenter.
     */
    @Override
    public void setPresenter(ExportCustomReportContract.ExportCustomReportPresenter presenter) {
    }

    @Override
    public void showExportEntities(List<ExportCustomReportEntity> entities) {
        view.showTemplates(entities);
    }

    @Override
    public void showExportError(String msg) {
        // An export-list error is shown as a retry error, while a failed send goes to
        // onRequestError further below.
        view.showRetryError(msg);
    }

    @Override
    public void showMessageInfo(String msg) {
        // The export side's information message is shown as the empty state of the template list.
        view.showEmptyState(msg);
    }

    /**
     * onExportSent closes the screen, as the live export tab does once the email is sent.
     */
    @Override
    public void showSendSuccess(String msg) {
        view.onExportSent(msg);
    }

    @Override
    public void showSendFailure(String msg) {
        view.onRequestError(msg);
    }
}
