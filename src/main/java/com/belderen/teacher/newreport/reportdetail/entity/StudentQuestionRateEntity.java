/*
 * Holds a per-exercise analysis of a student's results: each entry carries the exercise's order
 * number, right answer, knowledge points and total score, plus analysis blocks for the student,
 * the group and a same-level set. The two statistic blocks, GroupAnalysisEntity and
 * LevelAnalysisEntity, have identical fields but are distinct types. Nothing computes or
 * cross-checks values; each getter returns what its setter stored, and object and list fields stay
 * null until set.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentQuestionRateEntity extends ResponseEntity<StudentQuestionRateEntity> {
    /**
     * Null until setExerciseAnalysisList is called, and the stored list is the caller's own
     * reference.
     */
    private List<ExerciseAnalysisListEntity> exerciseAnalysisList;

    public List<ExerciseAnalysisListEntity> getExerciseAnalysisList() {
        return exerciseAnalysisList;
    }

    public void setExerciseAnalysisList(List<ExerciseAnalysisListEntity> exerciseAnalysisList) {
        this.exerciseAnalysisList = exerciseAnalysisList;
    }

    public static class ExerciseAnalysisListEntity {

        /**
         * A String, so sorting entries by it compares text, and "10" sorts before "9".
         */
        private String exerciseOrderNum;
        private GroupAnalysisEntity groupAnalysis;
        /**
         * Knowledge points are plain strings, and duplicates or an empty list are stored as given.
         */
        private List<String> knowledgePoints;
        private String rightAnswer;
        private LevelAnalysisEntity sameLevelAnalysis;
        private SelfAnalysisEntity selfAnalysis;
        /**
         * A primitive double that defaults to 0.0, so a ratio such as score / totalScore gives
         * Infinity for 5.0 / 0.0, or NaN for 0.0 / 0.0, when the total was never set.
         */
        private double totalScore;

        public String getExerciseOrderNum() {
            return exerciseOrderNum;
        }

        public GroupAnalysisEntity getGroupAnalysis() {
            return groupAnalysis;
        }

        public List<String> getKnowledgePoints() {
            return knowledgePoints;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public LevelAnalysisEntity getSameLevelAnalysis() {
            return sameLevelAnalysis;
        }

        public SelfAnalysisEntity getSelfAnalysis() {
            return selfAnalysis;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setExerciseOrderNum(String exerciseOrderNum) {
            this.exerciseOrderNum = exerciseOrderNum;
        }

        public void setGroupAnalysis(GroupAnalysisEntity groupAnalysis) {
            this.groupAnalysis = groupAnalysis;
        }

        public void setKnowledgePoints(List<String> knowledgePoints) {
            this.knowledgePoints = knowledgePoints;
        }

        public void setRightAnswer(String rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public void setSameLevelAnalysis(LevelAnalysisEntity sameLevelAnalysis) {
            this.sameLevelAnalysis = sameLevelAnalysis;
        }

        public void setSelfAnalysis(SelfAnalysisEntity selfAnalysis) {
            this.selfAnalysis = selfAnalysis;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        /**
         * Group statistics where each score is a boxed Double that may be null, while its matching
         * rate is a primitive double defaulting to 0.0. Unboxing a null score into a double throws
         * NullPointerException, and a 0.0 rate does not show whether the rate was ever set.
         * Nothing here derives a rate from a score and totalScore.
         */
        public static class GroupAnalysisEntity {

            private Double avgScore;
            private double avgScoreRate;
            private Double maxScore;
            private double maxScoreRate;
            private Double minScore;
            private double minScoreRate;

            public Double getAvgScore() {
                return avgScore;
            }

            public double getAvgScoreRate() {
                return avgScoreRate;
            }

            public Double getMaxScore() {
                return maxScore;
            }

            public double getMaxScoreRate() {
                return maxScoreRate;
            }

            public Double getMinScore() {
                return minScore;
            }

            public double getMinScoreRate() {
                return minScoreRate;
            }

            public void setAvgScore(Double avgScore) {
                this.avgScore = avgScore;
            }

            public void setAvgScoreRate(double avgScoreRate) {
                this.avgScoreRate = avgScoreRate;
            }

            public void setMaxScore(Double maxScore) {
                this.maxScore = maxScore;
            }

            public void setMaxScoreRate(double maxScoreRate) {
                this.maxScoreRate = maxScoreRate;
            }

            public void setMinScore(Double minScore) {
                this.minScore = minScore;
            }

            public void setMinScoreRate(double minScoreRate) {
                this.minScoreRate = minScoreRate;
            }
        }

        /**
         * Same shape as GroupAnalysisEntity but a separate class, so a GroupAnalysisEntity cannot
         * be passed where this type is expected, and code that handles both must treat each type
         * on its own.
         */
        public static class LevelAnalysisEntity {

            private Double avgScore;
            private double avgScoreRate;
            private Double maxScore;
            private double maxScoreRate;
            private Double minScore;
            private double minScoreRate;

            public Double getAvgScore() {
                return avgScore;
            }

            public double getAvgScoreRate() {
                return avgScoreRate;
            }

            public Double getMaxScore() {
                return maxScore;
            }

            public double getMaxScoreRate() {
                return maxScoreRate;
            }

            public Double getMinScore() {
                return minScore;
            }

            public double getMinScoreRate() {
                return minScoreRate;
            }

            public void setAvgScore(Double avgScore) {
                this.avgScore = avgScore;
            }

            public void setAvgScoreRate(double avgScoreRate) {
                this.avgScoreRate = avgScoreRate;
            }

            public void setMaxScore(Double maxScore) {
                this.maxScore = maxScore;
            }

            public void setMaxScoreRate(double maxScoreRate) {
                this.maxScoreRate = maxScoreRate;
            }

            public void setMinScore(Double minScore) {
                this.minScore = minScore;
            }

            public void setMinScoreRate(double minScoreRate) {
                this.minScoreRate = minScoreRate;
            }
        }

        /**
         * The student's own result for one exercise: the answer text, a judge result String whose
         * values are not defined here, and a score and score rate that are primitive doubles
         * reading 0.0 when unset.
         */
        public static class SelfAnalysisEntity {

            private String exerciseAnswer;
            private String judgeResult;
            private double score;
            /**
             * Stored as given and never recomputed from score, so with score 3.0 and totalScore
             * 5.0 nothing here sets it to 0.6.
             */
            private double scoreRate;

            public String getExerciseAnswer() {
                return exerciseAnswer;
            }

            public String getJudgeResult() {
                return judgeResult;
            }

            public double getScore() {
                return score;
            }

            public double getScoreRate() {
                return scoreRate;
            }

            public void setExerciseAnswer(String exerciseAnswer) {
                this.exerciseAnswer = exerciseAnswer;
            }

            public void setJudgeResult(String judgeResult) {
                this.judgeResult = judgeResult;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setScoreRate(double scoreRate) {
                this.scoreRate = scoreRate;
            }
        }
    }
}
