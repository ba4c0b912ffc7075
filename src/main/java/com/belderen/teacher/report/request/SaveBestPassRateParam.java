/*
 * Carries the settings for saving excellent, good and pass rates: the school, exam, task and
 * teacher they apply to, one ExcellentPassRate entry per subject, and three display flags. Values
 * are filled through the setters and read back unchanged through the matching getters, with no
 * validation or defaulting here. The list getter returns the stored list itself, so changes made
 * through it are seen by every later reader.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SaveBestPassRateParam extends RequestParam {

    private long schoolId;
    private int configPlatform;
    private String examNo;
    /**
     * Boxed so a request can leave the task unset, in which case it reads back as null; the
     * primitive ids read back as 0 instead.
     */
    private Long taskId;
    private long teacherId;
    private List<ExcellentPassRate> subjectExcellentPassRates;
    /**
     * The three show flags are Boolean rather than boolean, so each has three states: true, false,
     * or null when never set; callers that unbox one must check for null first or get a
     * NullPointerException.
     */
    private Boolean showExcellentRate;
    private Boolean showGoodRate;
    private Boolean showPassRate;

    public int getConfigPlatform() {
        return configPlatform;
    }

    public String getExamNo() {
        return examNo;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public Boolean getShowExcellentRate() {
        return showExcellentRate;
    }

    public Boolean getShowGoodRate() {
        return showGoodRate;
    }

    public Boolean getShowPassRate() {
        return showPassRate;
    }

    public List<ExcellentPassRate> getSubjectExcellentPassRates() {
        return subjectExcellentPassRates;
    }

    public Long getTaskId() {
        return taskId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setConfigPlatform(int configPlatform) {
        this.configPlatform = configPlatform;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setShowExcellentRate(Boolean showExcellentRate) {
        this.showExcellentRate = showExcellentRate;
    }

    public void setShowGoodRate(Boolean showGoodRate) {
        this.showGoodRate = showGoodRate;
    }

    public void setShowPassRate(Boolean showPassRate) {
        this.showPassRate = showPassRate;
    }

    public void setSubjectExcellentPassRates(List<ExcellentPassRate> subjectExcellentPassRates) {
        this.subjectExcellentPassRates = subjectExcellentPassRates;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Holds one subject's rates. The three rates are primitive doubles and read 0.0 when unset,
     * while id is a boxed Long and reads null.
     */
    public static class ExcellentPassRate {

        private double excellentRate;
        private double goodRate;
        private Long id;
        private double passRate;
        private int subject;

        public double getExcellentRate() {
            return excellentRate;
        }

        public double getGoodRate() {
            return goodRate;
        }

        public Long getId() {
            return id;
        }

        public double getPassRate() {
            return passRate;
        }

        public int getSubject() {
            return subject;
        }

        public void setExcellentRate(double excellentRate) {
            this.excellentRate = excellentRate;
        }

        public void setGoodRate(double goodRate) {
            this.goodRate = goodRate;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setPassRate(double passRate) {
            this.passRate = passRate;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }
    }

}
