/*
 * Asks for an exam's score-interval setting for one subject and sends each task of that subject
 * with its name and total score. The outer values are fixed through the constructor, while each
 * TaskScore is built empty and filled by setters.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 查询分数段设置的请求参数: the subject's tasks with their full scores.
 */
public class ScoreGroupParam extends RequestParam {
    private long teacherId;
    private long schoolId;
    private String examNo;
    private int configPlatform;
    private int subject;
    private List<TaskScore> taskScores;

    public ScoreGroupParam(long teacherId, long schoolId, String examNo, int configPlatform, int subject, List<TaskScore> taskScores) {
        this.teacherId = teacherId;
        this.schoolId = schoolId;
        this.examNo = examNo;
        this.configPlatform = configPlatform;
        this.subject = subject;
        this.taskScores = taskScores;
    }

    /**
     * One task of the subject; a field that is never set goes out as its default, for example a
     * totalScore of 0.
     */
    public static class TaskScore {
        private long taskId;
        private String taskName;
        /**
         * A primitive int, so a total score with a fraction cannot be carried here.
         */
        private int totalScore;

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
