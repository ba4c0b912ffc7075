/*
 * Describes a single custom report download item. It holds the creation date, the content and its
 * type, the emails and exam it relates to, the file path, an int id and a progress string. Source
 * and status are each kept twice, as an int code and as a display name. Fields are read and
 * written directly with no validation.
 */
package com.belderen.teacher.report.entity;

/**
 * description：自定义报告下载
 */
public class CustomReportDownloadInfo {

    private String createDate;

    /**
     * 下载明细
     */
    private String downloadContent;

    /**
     * 下载类型
     */
    private int downloadType;

    /**
     * This is a single String, so several addresses, if present, share one value in whatever form
     * the setter received.
     */
    private String emails;

    private String examName;

    /**
     * 文件路径
     */
    private String filePath;

    /**
     * The id is an int here, while the task ids in sibling entities are long.
     */
    private int id;

    /**
     * Progress is a String, unlike the double progress in CustomReportProgressEntity, so a caller
     * that needs a number must parse it.
     */
    private String progress;

    /**
     * 下载来源枚举值
     */
    private int sourceCode;

    /**
     * 下载来源
     */
    private String sourceName;

    /**
     * 下载状态枚举值
     */
    private int statusCode;

    /**
     * 下载状态
     */
    private String statusName;

    public String getCreateDate() {
        return createDate;
    }

    public String getDownloadContent() {
        return downloadContent;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getEmails() {
        return emails;
    }

    public String getExamName() {
        return examName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public String getProgress() {
        return progress;
    }

    public int getSourceCode() {
        return sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDownloadContent(String downloadContent) {
        this.downloadContent = downloadContent;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * Code and name are set independently, and nothing keeps sourceCode consistent with
     * sourceName; the same holds for statusCode and statusName.
     */
    public void setSourceCode(int sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
