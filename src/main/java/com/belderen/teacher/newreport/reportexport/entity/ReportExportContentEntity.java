/*
 * Models the export-options response as three lists, for new-style Excel, old-style Excel and PDF
 * reports. Each entry is an ExportContent pairing a name with an integer value, and all of it is
 * filled through plain setters.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ReportExportContentEntity extends ResponseEntity<ReportExportContentEntity> {

    /**
     * Each list stays null until its setter is called. The getters return the stored list itself,
     * so changes made through a getter's result change this entity.
     */
    private List<ReportExportContentEntity.ExportContent> newExcelReports;
    private List<ReportExportContentEntity.ExportContent> oldExcelReports;
    private List<ReportExportContentEntity.ExportContent> pdfReports;


    public List<ExportContent> getNewExcelReports() {
        return newExcelReports;
    }

    public List<ExportContent> getOldExcelReports() {
        return oldExcelReports;
    }

    public List<ExportContent> getPdfReports() {
        return pdfReports;
    }

    public void setNewExcelReports(List<ExportContent> newExcelReports) {
        this.newExcelReports = newExcelReports;
    }

    public void setOldExcelReports(List<ExportContent> oldExcelReports) {
        this.oldExcelReports = oldExcelReports;
    }

    public void setPdfReports(List<ExportContent> pdfReports) {
        this.pdfReports = pdfReports;
    }

    public static class ExportContent {
        private String exportName;
        private int exportValue;

        public String getExportName() {
            return exportName;
        }

        public int getExportValue() {
            return exportValue;
        }

        public void setExportName(String exportName) {
            this.exportName = exportName;
        }

        public void setExportValue(int exportValue) {
            this.exportValue = exportValue;
        }
    }


}
