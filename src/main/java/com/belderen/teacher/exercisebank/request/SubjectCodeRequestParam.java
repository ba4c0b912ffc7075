/*
 * Holds a single subject code as an int, which reads 0 until setSubjectCode runs.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 类描述：学科参数
 */
public class SubjectCodeRequestParam extends RequestParam {

  private int subjectCode;

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
