/*
 * Serializable pair of a subject id and a subject name; the id is a primitive int and reads 0 when
 * unset.
 */
package com.belderen.teacher.report.entity;

import java.io.Serializable;

public class SubjectEntity implements Serializable{
    private int subject; //学科id
    private String subjectName;  //学科名

    public int getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
