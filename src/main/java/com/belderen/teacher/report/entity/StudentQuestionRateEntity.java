/*
 * Carries one student's per-exercise score analysis. For every major exercise it holds the order
 * label, full marks, right answers, related knowledge points and three analyses: the student's own
 * result, same-level figures and class figures. SelfAnalysisEntity stores the student's answer,
 * judgement, score and score rate. LevelAnalysisEntity and GroupAnalysisEntity hold the same six
 * statistics but are separate types. In both, the average, highest and lowest scores are boxed
 * Double and may be null, while the matching rates are primitive double and read 0.0 when unset.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentQuestionRateEntity extends ResponseEntity<StudentQuestionRateEntity> {
    /**
     * 所有大题的得分、得分率及各方分析
     */
    private List<ExerciseAnalysisListEntity> exerciseAnalysisList;

    /**
     * Null until set; callers iterating it must check for null first.
     */
    public List<ExerciseAnalysisListEntity> getExerciseAnalysisList() {
        return exerciseAnalysisList;
    }

    public void setExerciseAnalysisList(List<ExerciseAnalysisListEntity> exerciseAnalysisList) {
        this.exerciseAnalysisList = exerciseAnalysisList;
    }

    /**
     * One major exercise's entry; the three analysis objects are independent references, and any
     * of them stays null if never set.
     */
    public static class ExerciseAnalysisListEntity {
        /**
         * 大题题序，如1，2，3，4
         */
        private String exerciseOrderNum;

        /**
         * 对应大题的本班分析
         */
        private GroupAnalysisEntity groupAnalysis;

        /**
         * 该大题对应小题涉及的知识点
         */
        private List<String> knowledgePoints;

        /**
         * 对应大题的所有小题正确答案
         */
        private String rightAnswer;

        /**
         * 对应大题的同层次分析
         */
        private LevelAnalysisEntity sameLevelAnalysis;

        /**
         * 对应大题的学生个人得分情况
         */
        private SelfAnalysisEntity selfAnalysis;

        /**
         * 对应大题的总分值
         */
        private double totalScore;

        /**
         * Returned as a String, so sorting exercises by this label sorts text, where "10" comes
         * before "2".
         */
        public String getExerciseOrderNum() {
            return exerciseOrderNum;
        }

        public GroupAnalysisEntity getGroupAnalysis() {
            return groupAnalysis;
        }

        /**
         * Null or a list in the order supplied; nothing here removes duplicate knowledge points.
         */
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

        /**
         * Primitive double, so a missing total reads as 0.0; dividing a score by it must guard
         * against that zero.
         */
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
         * The student's own outcome on one major exercise. score and scoreRate are stored
         * separately, so nothing here keeps scoreRate equal to score divided by the exercise
         * total.
         */
        public static class SelfAnalysisEntity {
            /**
             * 学生的答案
             */
            private String exerciseAnswer;

            /**
             * 大题的批阅结果
             */
            private String judgeResult;

            /**
             * 当前学生在这道大题中的得分数
             */
            private double score;

            /**
             * 当前学生在这道大题中的得分率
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

            /**
             * Returns the stored rate unchanged; this class does not fix whether it is a fraction
             * or a percentage.
             */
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

        /**
         * Statistics for students at the same level. It is shaped exactly like
         * GroupAnalysisEntity, yet the two share no supertype, so code handling both must be
         * written twice or map one onto the other.
         */
        public static class LevelAnalysisEntity {
            /**
             * 同层次同学,本题的平均分
             */
            private Double avgScore;

            /**
             * 同层次同学,本题得分率平均数
             */
            private double avgScoreRate;

            /**
             * 同层次同学,本题最高分
             */
            private Double maxScore;

            /**
             * 同层次同学,本题最高分率
             */
            private double maxScoreRate;

            /**
             * 同层次同学,本题最低分
             */
            private Double minScore;

            /**
             * 同层次同学,本题最低分率
             */
            private double minScoreRate;

            /**
             * Can return null; assigning it straight to a primitive double unboxes it and throws
             * NullPointerException when no average was set.
             */
            public Double getAvgScore() {
                return avgScore;
            }

            /**
             * Primitive rate that reads 0.0 when unset, so it cannot show absence the way the
             * nullable avgScore beside it can.
             */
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

            /**
             * Accepts null, which is how an absent value is held in the boxed score fields.
             */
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
         * Class-wide statistics for one exercise, with the same null rules as LevelAnalysisEntity:
         * boxed scores may be null, and rates read 0.0 when unset.
         */
        public static class GroupAnalysisEntity {
            /**
             * 本班，本题的平均分
             */
            private Double avgScore;

            /**
             * 本班，本题得分率平均数
             */
            private double avgScoreRate;

            /**
             * 本班，本题最高分
             */
            private Double maxScore;

            /**
             * 本班，本题最高分率
             */
            private double maxScoreRate;

            /**
             * 本班，本题最低分
             */
            private Double minScore;

            /**
             * 本班，本题最低分率
             */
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

            /**
             * May be null like the other boxed scores; for example, Math.min(getMinScore(), x)
             * unboxes it and throws NullPointerException when unset.
             */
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
    }
}
