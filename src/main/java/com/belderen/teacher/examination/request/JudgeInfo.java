/*
 * Request parameters shaped as a two-level tree: a paper id and a student id, then a list of
 * ExerciseJudgeInfo entries. Each entry holds its own list of QuestionJudgeInfo entries, which
 * pair a question id with a score. The setters store the lists they are given and the getters
 * return them, so a list left unset reads back as null.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class JudgeInfo extends RequestParam {
    private long paperId;

    private long studentId;

    private List<ExerciseJudgeInfo> judgeList;

    public List<ExerciseJudgeInfo> getJudgeList() {
        return judgeList;
    }

    public long getPaperId() {
        return paperId;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setJudgeList(List<ExerciseJudgeInfo> judgeList) {
        this.judgeList = judgeList;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public static class ExerciseJudgeInfo {
        private long exerciseId;

        private List<QuestionJudgeInfo> judgeInfo;

        public long getExerciseId() {
            return exerciseId;
        }

        /**
         * The accessors are spelled getJudgeinfo/setJudgeinfo with a lower-case i, so bean-style
         * tools see a property named judgeinfo while the field is judgeInfo.
         */
        public List<QuestionJudgeInfo> getJudgeinfo() {
            return judgeInfo;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setJudgeinfo(List<QuestionJudgeInfo> judgeInfo) {
            this.judgeInfo = judgeInfo;
        }

        public static class QuestionJudgeInfo {
            private long questionId;

            /**
             * Boxed Float, so a question can carry null rather than a score of 0.
             */
            private Float score;

            public long getQuestionId() {
                return questionId;
            }

            public Float getScore() {
                return score;
            }

            public void setQuestionId(long questionId) {
                this.questionId = questionId;
            }

            public void setScore(Float score) {
                this.score = score;
            }
        }
    }
}
