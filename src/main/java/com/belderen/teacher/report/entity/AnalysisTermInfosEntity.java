/*
 * Response payload for the analysis of one question: its id, display index, full and group-average
 * scores, score rate and answer counts, plus per-option term lists and per-mark-type groupings
 * that each carry a list of StudentInfoEntity, and the names of students who did not answer. It
 * extends ResponseEntity typed to itself and implements Serializable, so the whole tree, nested
 * entities and StudentInfoEntity included, must stay serializable for Java serialization to
 * succeed. It only stores values and computes nothing.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.io.Serializable;
import java.util.List;

public class AnalysisTermInfosEntity extends ResponseEntity<AnalysisTermInfosEntity> implements Serializable {

    /**
     * A primitive, so it defaults to 0 if never set, unlike unAnswerCount.
     */
    private int answerTotalCount;
    private double fullScore;
    private double groupAvgScore;
    private boolean objective;
    private long questionId;
    /**
     * Held as text rather than a number, so callers display it as given and must parse it
     * themselves to sort or compare numerically.
     */
    private String questionIndex;
    /**
     * Also text, not a number, so any arithmetic on it needs parsing first.
     */
    private String scoreRate;
    /**
     * Boxed Integer, so null (never set) is distinct from an explicit 0; unboxing it into an int
     * throws NullPointerException when it is null.
     */
    private Integer unAnswerCount;
    /**
     * Each list field is null until set, so callers iterating them should expect null as well as
     * empty.
     */
    private List<TermInfosEntity> analysisTermInfos;
    private List<MarkTypeInfosEntity> paperMarkTypeInfos;
    private List<String> unAnswerStudentNames;
    private boolean isCorrecting;
    /**
     * Reached through isCombinationOption and setCombinationOption, so the accessor names differ
     * from this field's name.
     */
    private boolean combination;


    private boolean isNotDo;

    public List<TermInfosEntity> getAnalysisTermInfos() {
        return analysisTermInfos;
    }

    public int getAnswerTotalCount() {
        return answerTotalCount;
    }

    public double getFullScore() {
        return fullScore;
    }

    public double getGroupAvgScore() {
        return groupAvgScore;
    }

    public List<MarkTypeInfosEntity> getPaperMarkTypeInfos() {
        return paperMarkTypeInfos;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public Integer getUnAnswerCount() {
        return unAnswerCount;
    }

    public List<String> getUnAnswerStudentNames() {
        return unAnswerStudentNames;
    }

    public boolean isCombinationOption() {
        return combination;
    }

    public boolean isCorrecting() {
        return isCorrecting;
    }

    public boolean isNotDo() {
        return isNotDo;
    }

    public boolean isObjective() {
        return objective;
    }

    public void setAnalysisTermInfos(List<TermInfosEntity> analysisTermInfos) {
        this.analysisTermInfos = analysisTermInfos;
    }

    public void setAnswerTotalCount(int answerTotalCount) {
        this.answerTotalCount = answerTotalCount;
    }

    public void setCombinationOption(boolean combination) {
        this.combination = combination;
    }

    public void setCorrecting(boolean correcting) {
        isCorrecting = correcting;
    }


    public void setFullScore(double fullScore) {
        this.fullScore = fullScore;
    }

    public void setGroupAvgScore(double groupAvgScore) {
        this.groupAvgScore = groupAvgScore;
    }

    public void setNotDo(boolean notDo) {
        isNotDo = notDo;
    }

    public void setObjective(boolean objective) {
        this.objective = objective;
    }

    public void setPaperMarkTypeInfos(List<MarkTypeInfosEntity> paperMarkTypeInfos) {
        this.paperMarkTypeInfos = paperMarkTypeInfos;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    public void setUnAnswerCount(Integer unAnswerCount) {
        this.unAnswerCount = unAnswerCount;
    }

    public void setUnAnswerStudentNames(List<String> unAnswerStudentNames) {
        this.unAnswerStudentNames = unAnswerStudentNames;
    }


    /**
     * One answer option (term) of the question with its count, its share as text, whether it is
     * the right answer, and a list of student analysis entries. It must be Serializable because
     * the outer object holds lists of it.
     */
    public static class TermInfosEntity implements Serializable {
        private String countPercent;
        /**
         * A flag of its own, separate from the outer question's objective field; setObjective here
         * writes only this one.
         */
        private boolean isObjective;
        private boolean rightAnswer;
        private List<StudentInfoEntity> studentAnalysisInfos;
        private int termCount;
        private String termName;

        public String getCountPercent() {
            return countPercent;
        }

        public List<StudentInfoEntity> getStudentAnalysisInfos() {
            return studentAnalysisInfos;
        }

        public int getTermCount() {
            return termCount;
        }

        public String getTermName() {
            return termName;
        }

        public boolean isObjective() {
            return isObjective;
        }

        public boolean isRightAnswer() {
            return rightAnswer;
        }

        public void setCountPercent(String countPercent) {
            this.countPercent = countPercent;
        }

        public void setObjective(boolean objective) {
            isObjective = objective;
        }

        public void setRightAnswer(boolean rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public void setStudentAnalysisInfos(List<StudentInfoEntity> studentAnalysisInfos) {
            this.studentAnalysisInfos = studentAnalysisInfos;
        }

        public void setTermCount(int termCount) {
            this.termCount = termCount;
        }

        public void setTermName(String termName) {
            this.termName = termName;
        }
    }

    /**
     * Groups students under an int mark type with its label and count. studentCount is stored
     * separately and is not derived from studentInfos, so the two can disagree if only one is set.
     */
    public static class MarkTypeInfosEntity implements Serializable {
        private int markType;
        private String markTypeName;
        private int studentCount;
        private List<StudentInfoEntity> studentInfos;

        public int getMarkType() {
            return markType;
        }

        public String getMarkTypeName() {
            return markTypeName;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public List<StudentInfoEntity> getStudentInfos() {
            return studentInfos;
        }

        public void setMarkType(int markType) {
            this.markType = markType;
        }

        public void setMarkTypeName(String markTypeName) {
            this.markTypeName = markTypeName;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public void setStudentInfos(List<StudentInfoEntity> studentInfos) {
            this.studentInfos = studentInfos;
        }

    }
}
