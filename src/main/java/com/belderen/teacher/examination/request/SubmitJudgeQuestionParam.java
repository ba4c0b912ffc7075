/*
 * Body of a score submission. It names the paper, the exercise and the student the answer belongs
 * to, adds an int actionType, and lists JudgeInfo entries that each pair a question id with a
 * score. Scores travel as a list, so one answer that spans several questions can be scored in a
 * single request. ExamJudgmentLandscapeActivity always sends a list with one entry.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Scores one student's answer to the marked question(s); actionType tells submit from save.
 */
public class SubmitJudgeQuestionParam extends RequestParam {

    private long paperId;
    private long exerciseId;
    private long studentId;
    private int actionType;
    private List<JudgeInfo> judgeList;

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public List<JudgeInfo> getJudgeList() {
        return judgeList;
    }

    public void setJudgeList(List<JudgeInfo> judgeList) {
        this.judgeList = judgeList;
    }

    /**
     * The score given to one question.
     */
    public static class JudgeInfo {
        private long questionId;
        /**
         * The score is a float, so fractional marks such as 2.5 are carried exactly.
         */
        private float judgeScore;

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public float getJudgeScore() {
            return judgeScore;
        }

        public void setJudgeScore(float judgeScore) {
            this.judgeScore = judgeScore;
        }
    }
}
