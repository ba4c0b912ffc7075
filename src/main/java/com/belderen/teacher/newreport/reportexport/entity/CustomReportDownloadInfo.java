/*
 * Record of one report download as the server delivers it: its id, the exam and source, export
 * content, download type, email recipients, file path, progress and status. It is a plain bean.
 * Every value is stored and returned unchanged, and none of the codes is interpreted here.
 */
package com.belderen.teacher.newreport.reportexport.entity;

/**
 * 自定义报告下载Bean
 */

public class CustomReportDownloadInfo {
    /**
     * createDate : 2017.08.02 15:02:27
     * downloadType : 2
     * examName : 深度学习Ⅱ
     * id : 13     //地址中提交报告id  //下载地址中文件唯一标示
     * progress : 99
     * sourceCode : 5
     * sourceName : 不同级别学生各小题得分率
     * statusCode : 2
     * statusName : 一次性收费
     */

    private String createDate;
    private String downloadContent;//导出内容

    private int downloadType;
    /**
     * Recipients are a single String here, unlike the List<String> in CommonExportConfig, and
     * nothing in this class splits it.
     */
    private String emails;
    private String examName;
    private String filePath;
    private int id;
    /**
     * Kept as a String even though the sample shows a bare number, so it must be parsed before any
     * comparison or arithmetic.
     */
    private String progress;
    private int sourceCode;//特定的一个报告代码
    private String sourceName;

    /**
     * statusCode and statusName are set independently, so nothing here keeps the code and its
     * display name in step.
     */
    private int statusCode;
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
