/*
 * Holds one page of custom report download records. Paging numbers (pageNum, pageSize, pages,
 * total) sit beside a result list of ReportDownloadEntity groups, and each group carries an exam
 * name, source name, creation date and its own list of CustomReportDownloadInfo items. Data nests
 * downward from page to group to item, and every accessor passes its value or list reference
 * straight through.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * description：自定义报告下载
 */
public class CustomReportDownloadEntity extends ResponseEntity<CustomReportDownloadEntity> {

    private int pageNum;
    private int pageSize;
    /**
     * pages and total are stored as given, not computed from pageSize: total 45 with pageSize 20
     * would match pages 3, but nothing here enforces that.
     */
    private int pages;
    private List<ReportDownloadEntity> result;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public List<ReportDownloadEntity> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setResult(List<ReportDownloadEntity> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The class is static nested, so a group can be created without an enclosing page instance.
     */
    public static class ReportDownloadEntity {
        private String createDate;
        private List<CustomReportDownloadInfo> downloadItemList;
        private String examName;
        private String sourceName;

        public String getCreateDate() {
            return createDate;
        }

        public List<CustomReportDownloadInfo> getDownloadItemList() {
            return downloadItemList;
        }

        public String getExamName() {
            return examName;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDownloadItemList(List<CustomReportDownloadInfo> downloadItemList) {
            this.downloadItemList = downloadItemList;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }
    }
}
