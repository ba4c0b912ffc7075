/*
 * Holds an exam paper analysis as a three-level tree of plain data objects. The outer response
 * type carries the exam name, an ordering number, a score-judging flag and a list of exercises.
 * Each exercise carries its scores, text and analysis term list plus a list of question items, and
 * each question item carries answers, options and, recursively, its own sub-questions. No method
 * computes anything: every getter returns the stored field and every setter overwrites it, so
 * lists are shared by reference and stay null until set. The outer class passes itself as the type
 * argument of ResponseEntity, and the nested classes implement Serializable.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷分析聚合类
 */
public class ExamPaperAnalysisEntity extends ResponseEntity<ExamPaperAnalysisEntity> {
    private String examName;
    /**
     * Primitive flags and numbers default to false and 0 when never set, so a consumer cannot tell
     * an unset value from a real false or zero.
     */
    private boolean judgeByScore;
    private int orderId;
    private List<ExerciseInfoViewsEntity> exerciseInfoViews;

    public String getExamName() {
        return examName;
    }

    /**
     * Returns the stored list itself, so edits through the result change this object, and it
     * returns null if setExerciseInfoViews was never called.
     */
    public List<ExerciseInfoViewsEntity> getExerciseInfoViews() {
        return exerciseInfoViews;
    }

    public int getOrderId() {
        return orderId;
    }

    public boolean isJudgeByScore() {
        return judgeByScore;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExerciseInfoViews(List<ExerciseInfoViewsEntity> exerciseInfoViews) {
        this.exerciseInfoViews = exerciseInfoViews;
    }

    public void setJudgeByScore(boolean judgeByScore) {
        this.judgeByScore = judgeByScore;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * One exercise in the paper. Because it implements Serializable, every non-transient field it
     * holds, including list elements, must also be serializable for Java serialization to succeed.
     * QItemsEntity and OptionsEntity implement Serializable for this reason.
     */
    public static class ExerciseInfoViewsEntity implements Serializable {
        private List<AnalysisTermInfosEntity> analysisTermInfos;
        private int difficulty;
        /**
         * Average score, full score and score rate are stored independently as doubles; nothing
         * here derives one from the others, so setting one leaves the rest unchanged.
         */
        private double exerciseAvgScore;
        private String exerciseContent;
        private double exerciseFullScore;
        private long exerciseId;
        /**
         * exerciseIndex is a String while taskExerciseIndex is an int, and the two are held
         * independently.
         */
        private String exerciseIndex;
        private double exerciseScoreRate;
        private String exerciseSource;
        private String exerciseTypeName;
        private List<QItemsEntity> qItems;
        /**
         * scoreRateStr is a separate string kept alongside exerciseScoreRate; its setter does not
         * read or update the numeric rate, and the numeric setter does not touch it.
         */
        private String scoreRateStr;
        private int taskExerciseIndex;

        public List<AnalysisTermInfosEntity> getAnalysisTermInfos() {
            return analysisTermInfos;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public double getExerciseAvgScore() {
            return exerciseAvgScore;
        }

        public String getExerciseContent() {
            return exerciseContent;
        }

        public double getExerciseFullScore() {
            return exerciseFullScore;
        }

        public long getExerciseId() {
            return exerciseId;
        }

        public String getExerciseIndex() {
            return exerciseIndex;
        }

        public double getExerciseScoreRate() {
            return exerciseScoreRate;
        }

        public String getExerciseSource() {
            return exerciseSource;
        }

        public String getExerciseTypeName() {
            return exerciseTypeName;
        }

        public List<QItemsEntity> getQItems() {
            return qItems;
        }

        public String getScoreRateStr() {
            return scoreRateStr;
        }

        public int getTaskExerciseIndex() {
            return taskExerciseIndex;
        }

        public void setAnalysisTermInfos(List<AnalysisTermInfosEntity> analysisTermInfos) {
            this.analysisTermInfos = analysisTermInfos;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setExerciseAvgScore(double exerciseAvgScore) {
            this.exerciseAvgScore = exerciseAvgScore;
        }

        public void setExerciseContent(String exerciseContent) {
            this.exerciseContent = exerciseContent;
        }

        public void setExerciseFullScore(double exerciseFullScore) {
            this.exerciseFullScore = exerciseFullScore;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setExerciseIndex(String exerciseIndex) {
            this.exerciseIndex = exerciseIndex;
        }

        public void setExerciseScoreRate(double exerciseScoreRate) {
            this.exerciseScoreRate = exerciseScoreRate;
        }

        public void setExerciseSource(String exerciseSource) {
            this.exerciseSource = exerciseSource;
        }

        public void setExerciseTypeName(String exerciseTypeName) {
            this.exerciseTypeName = exerciseTypeName;
        }

        public void setQItems(List<QItemsEntity> qItems) {
            this.qItems = qItems;
        }

        public void setScoreRateStr(String scoreRateStr) {
            this.scoreRateStr = scoreRateStr;
        }

        public void setTaskExerciseIndex(int taskExerciseIndex) {
            this.taskExerciseIndex = taskExerciseIndex;
        }

        /**
         * A question item whose questions field lists items of this same type, so items can nest
         * to any depth. Code that walks them must stop at a null or empty questions list.
         */
        public static class QItemsEntity implements Serializable {
            private String answerExplan;
            private List<String> answers;
            private String knowLedgeNames;
            /**
             * False until set, so an item whose objective flag was never set reads as not
             * objective.
             */
            private boolean objective;
            private List<OptionsEntity> options;
            private String qContent;
            private String qIndex;
            private List<QItemsEntity> questions;

            public String getAnswerExplan() {
                return answerExplan;
            }

            public List<String> getAnswers() {
                return answers;
            }

            public String getKnowLedgeNames() {
                return knowLedgeNames;
            }

            public List<OptionsEntity> getOptions() {
                return options;
            }

            public String getQContent() {
                return qContent;
            }

            public String getQIndex() {
                return qIndex;
            }

            public List<QItemsEntity> getQuestions() {
                return questions;
            }

            public boolean isObjective() {
                return objective;
            }

            public void setAnswerExplan(String answerExplan) {
                this.answerExplan = answerExplan;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public void setKnowLedgeNames(String knowLedgeNames) {
                this.knowLedgeNames = knowLedgeNames;
            }

            public void setObjective(boolean objective) {
                this.objective = objective;
            }

            public void setOptions(List<OptionsEntity> options) {
                this.options = options;
            }

            public void setQContent(String qContent) {
                this.qContent = qContent;
            }

            public void setQIndex(String qIndex) {
                this.qIndex = qIndex;
            }

            public void setQuestions(List<QItemsEntity> questions) {
                this.questions = questions;
            }

            /**
             * A single option of a question item, pairing a name with its content; both are null
             * until set.
             */
            public static class OptionsEntity implements Serializable {
                private String name;
                private String content;

                public String getContent() {
                    return content;
                }

                public String getName() {
                    return name;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
