/*
 * Serializable holder of a subject code and name, used as the element type of
 * TeacherSubjectEntity's list. It declares no serialVersionUID, so changing its fields changes the
 * computed serialization id.
 */
package com.belderen.teacher.newreport.report.entity;

import java.io.Serializable;

public class SubjectEntity implements Serializable {
    private int subject;
    private String subjectName;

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
