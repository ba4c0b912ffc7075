/*
 * Immutable event carrying the delay flag, the student's id and name and the class id, all set
 * once in the constructor and read through getters.
 */
package com.belderen.teacher.mvp.event;

/**
 * Opens one student's report from a rank list; delayed when the list's screen closes first.
 */
public class JumpStudentReportEvent {
    private final boolean delayed;
    private final long studentId;
    private final long classId;
    /**
     * Only the name is a reference and may be null, since the constructor does not check it; the
     * ids are primitives.
     */
    private final String studentName;

    public JumpStudentReportEvent(boolean delayed, long studentId, long classId, String studentName) {
        this.delayed = delayed;
        this.studentId = studentId;
        this.classId = classId;
        this.studentName = studentName;
    }

    public boolean isDelayed() {
        return delayed;
    }

    public long getStudentId() {
        return studentId;
    }

    public long getClassId() {
        return classId;
    }

    public String getStudentName() {
        return studentName;
    }
}
