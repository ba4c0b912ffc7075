/*
 * Carries a teacher average score; ExamAvgScorePresenter posts it after a successful average-score
 * load.
 */
package com.belderen.teacher.event2;

/**
 * 教师平均分。
 *
 */

public class TeacherAvgScoreEvent {

    private double teacherAvgScore;

    public TeacherAvgScoreEvent(double teacherAvgScore) {
        this.teacherAvgScore = teacherAvgScore;
    }

    public double getTeacherAvgScore() {
        return teacherAvgScore;
    }
}
