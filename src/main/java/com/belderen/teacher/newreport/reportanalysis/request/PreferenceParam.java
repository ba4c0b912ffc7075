/*
 * Request holder that can only be written: the three setters fill fields that have no getters, so
 * only the code that serializes the request reads them.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Body of queryTeacherPreference / saveTeacherPreference: whether the preference is for exam
 * reports (else homework reports), its key, and the value to save (unset on a read).
 */
public class PreferenceParam extends RequestParam {
    private boolean exam;
    private String key;
    /**
     * Typed as Object so one request shape can carry a preference value of any type.
     */
    private Object value;

    public void setExam(boolean exam) {
        this.exam = exam;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
