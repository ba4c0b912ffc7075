/*
 * Carries the analysis of one question: its scores, difficulty and answer statistics, a list of
 * answer terms with the students who chose each one, and a list of mark-type groups with their
 * students. The outer class extends ResponseEntity typed with itself, and its two static nested
 * classes hold the per-term and per-mark-type rows. Every member is a plain field with a getter
 * and setter, so nothing is computed or checked here. Counts, percentages and lists sit side by
 * side and agree only if whoever fills them keeps them in step.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.newreport.reportdetail.entity.StudentInfoEntity;

import java.io.Serializable;
import java.util.List;

public class AnalysisTermInfosEntity extends ResponseEntity<AnalysisTermInfosEntity> implements Serializable {
    /**
     * One entry per answer term of this question; the item constructor of ExamPaperAnalysisSection
     * takes one of these TermInfosEntity values at a time.
     */
    private List<TermInfosEntity> analysisTermInfos;
    /**
     * Stored on its own; nothing here derives it from the term lists or checks it against
     * unAnswerCount.
     */
    private int answerTotalCount;
    /**
     * Exposed through isCombinationOption and setCombinationOption, so the accessor property name
     * is "combinationOption" while the field is "combination"; renaming one side breaks that
     * pairing.
     */
    private boolean combination;
    /**
     * The is-prefixed field pairs with isCorrecting() and setCorrecting(), so the accessor
     * property is "correcting" while the field is "isCorrecting"; isNotDo and setNotDo follow the
     * same pattern.
     */
    private boolean isCorrecting;
    private double difficulty;
    private double distinction;
    private double fullScore;
    private double groupAvgScore;
    private boolean isNotDo;
    private boolean objective;
    private long questionId;
    /**
     * Kept as text, like scoreRate below, so any formatting arrives exactly as stored and is never
     * recomputed from the numeric fields.
     */
    private String questionIndex;
    private String scoreRate;
    /**
     * Boxed, unlike answerTotalCount, so it stays null until set; unboxing it to int while it is
     * null throws NullPointerException.
     */
    private Integer unAnswerCount;
    private List<String> unAnswerStudentNames;
    /**
     * Students grouped by mark type; the header constructor of ExamPaperAnalysisSection takes two
     * MarkTypeInfosEntity values of this kind, one as the excellent group and one as the mistake
     * group.
     */
    private List<MarkTypeInfosEntity> paperMarkTypeInfos;
    private String subObjTypeName;

    public List<TermInfosEntity> getAnalysisTermInfos() {
        return analysisTermInfos;
    }

    public int getAnswerTotalCount() {
        return answerTotalCount;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public double getDistinction() {
        return distinction;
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

    public String getSubObjTypeName() {
        return subObjTypeName;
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

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public void setDistinction(double distinction) {
        this.distinction = distinction;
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

    public void setSubObjTypeName(String subObjTypeName) {
        this.subObjTypeName = subObjTypeName;
    }

    public void setUnAnswerCount(Integer unAnswerCount) {
        this.unAnswerCount = unAnswerCount;
    }

    public void setUnAnswerStudentNames(List<String> unAnswerStudentNames) {
        this.unAnswerStudentNames = unAnswerStudentNames;
    }

    /**
     * One mark-type group: an int code, its display name, a student count and the students
     * themselves; studentCount is set on its own and is not tied to the size of studentInfos.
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

    /**
     * One answer term of a question, with how many chose it, that share as text, whether it is the
     * right answer, and the students behind it; termCount and countPercent are both stored values,
     * never derived from studentAnalysisInfos.
     */
    public static class TermInfosEntity implements Serializable {
        private String countPercent;
        /**
         * The field is named isObjective but the accessors are isObjective() and setObjective(),
         * so the accessor property is "objective"; this flag is separate from the question-level
         * objective flag of the outer class.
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
}
