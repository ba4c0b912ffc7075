/*
 * Paged response body for custom report downloads, extending ResponseEntity with itself as the
 * type argument. pageNum, pageSize, pages and total describe the paging. result holds one
 * ReportDownloadEntity per entry, each naming an exam and a source and carrying its own list of
 * CustomReportDownloadInfo. In the sample above, 14 records at 10 per page make 2 pages.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 自定义导出报告下载
 */

public class CustomReportDownloadEntity extends ResponseEntity<CustomReportDownloadEntity> {


    /**
     * pageNum : 1
     * pageSize : 10
     * pages : 2
     * total : 14
     */

    private int pageNum;
    /**
     * The paging counters are plain ints filled from the response. pages is not computed from
     * total and pageSize here.
     */
    private int pageSize;
    private int pages;
    private int total;
    /**
     * Entries of the current page; null until set.
     */
    private List<ReportDownloadEntity> result;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ReportDownloadEntity> getResult() {
        return result;
    }

    public void setResult(List<ReportDownloadEntity> result) {
        this.result = result;
    }

    /**
     * One entry of the result list: a creation date, an exam name and a source name alongside a
     * list of download items. The date is kept as text, as in the sample, and is not parsed.
     */
    public static class ReportDownloadEntity {
        /**
         * createDate : 2017.08.02 15:02:27
         * examName : 深度学习Ⅱ
         * sourceName : 教学导学挂图
         */

        private String createDate;
        private String examName;
        private String sourceName;
        /**
         * Each element is a full CustomReportDownloadInfo with its own date, exam name and source
         * name fields.
         */
        private List<CustomReportDownloadInfo> downloadItemList;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public List<CustomReportDownloadInfo> getDownloadItemList() {
            return downloadItemList;
        }

        public void setDownloadItemList(List<CustomReportDownloadInfo> downloadItemList) {
            this.downloadItemList = downloadItemList;
        }

    }
}
