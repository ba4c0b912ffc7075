/*
 * Carries an exam paper's analysis: the exam name, an order id, a judge-by-score flag and the
 * ordered list of exercise views. Each exercise view holds its scores and statistics, a list of
 * AnalysisTermInfosEntity objects with per-question term data, and a tree of question items, where
 * each item can hold child items and answer options. Everything is a plain getter/setter holder
 * except getExerciseScoreRate, which substitutes 100 when the exercise is not judged.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.io.Serializable;
import java.util.List;

public class ExamPaperAnalysisEntity extends ResponseEntity<ExamPaperAnalysisEntity> {
    private String examName;
    private List<ExerciseInfoViewsEntity> exerciseInfoViews;
    private int orderId;
    /**
     * Read through isJudgeByScore; ExamPaperAnalysisSection keeps a separate judgeByScore of its
     * own, with no link to this one.
     */
    private boolean judgeByScore;

    public String getExamName() {
        return examName;
    }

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
     * One exercise of the paper, with its statistics, the term analysis of each of its questions,
     * and its question items.
     */
    public static class ExerciseInfoViewsEntity implements Serializable{
        private List<AnalysisTermInfosEntity> analysisTermInfos;
        /**
         * An int code kept apart from the double exerciseDifficulty below; the two are independent
         * fields and neither is derived from the other.
         */
        private int difficulty;
        private double exerciseAvgScore;
        private String exerciseContent;
        private double exerciseDifficulty;
        private double exerciseDistinction;
        private double exerciseFullScore;
        private long exerciseId;
        private String exerciseIndex;
        /**
         * No getter or setter exists for this flag, so it changes only through direct field
         * access; while it stays false, getExerciseScoreRate reports 100.
         */
        private boolean exerciseIsJudged;
        private double exerciseScoreRate;
        private String exerciseSource;
        private String exerciseTypeName;
        /**
         * The accessors are named getQItems and setQItems, so the JavaBeans property derived from
         * them is "QItems", not the field name "qItems".
         */
        private List<QItemsEntity> qItems;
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

        public double getExerciseDifficulty() {
            return exerciseDifficulty;
        }

        public double getExerciseDistinction() {
            return this.exerciseDistinction;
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

        /**
         * Returns the stored rate only when exerciseIsJudged is true, and 100 otherwise, whatever
         * was set. Example: a stored 42.5 on a judged exercise gives 42.5; the same 42.5 on an
         * unjudged one gives 100.0. scoreRateStr is a separate text field, and this rule does not
         * touch it.
         */
        public double getExerciseScoreRate() {
            return exerciseIsJudged ? exerciseScoreRate : 100;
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

        public void setExerciseDifficulty(double exerciseDifficulty) {
            this.exerciseDifficulty = exerciseDifficulty;
        }

        public void setExerciseDistinction(double exerciseDistinction) {
            this.exerciseDistinction = exerciseDistinction;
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
         * One question item; questions holds child items of the same type, so items form a tree of
         * any depth, and a walker must recurse, stopping where questions is null or empty.
         */
        public static class QItemsEntity implements Serializable{
            private String answerExplan;
            /**
             * Answers as a list of strings, kept beside options, which pairs each option name with
             * its content.
             */
            private List<String> answers;
            private String knowLedgeNames;
            private boolean objective;
            private List<OptionsEntity> options;
            private String qContent;
            private String qIndex;
            /**
             * Numeric type code, stored as is; the objective flag is separate and is not derived
             * from it.
             */
            private int questionType;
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

            public int getQuestionType() {
                return questionType;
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

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setQuestions(List<QItemsEntity> questions) {
                this.questions = questions;
            }

            /**
             * One answer option: a name and its content, both plain strings.
             */
            public static class OptionsEntity implements Serializable{
                private String content;
                private String name;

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
