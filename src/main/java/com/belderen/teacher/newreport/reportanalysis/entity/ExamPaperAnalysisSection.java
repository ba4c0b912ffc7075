/*
 * Adapts the analysis of a question for a sectioned list built on the
 * BaseRecyclerViewAdapterHelper SectionEntity, where each row is either a header or an item
 * wrapping one AnalysisTermInfosEntity.TermInfosEntity. The header constructor fills the
 * question-level data: index, flags, score rate, average and full score, unfinished count, id, and
 * the excellent and mistake mark-type groups. The item constructor wraps a single term and copies
 * only a total count, the question id and the correcting flag, so the other question fields keep
 * their defaults on item rows. Fields that neither constructor sets, such as the difficulties,
 * distinction, judgeByScore and unAnswerStudentNames, get values only through setters.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ExamPaperAnalysisSection extends SectionEntity<AnalysisTermInfosEntity.TermInfosEntity> {
    /**
     * Neither constructor sets actualDifficulty, expectDifficulty or distinction; they stay 0.0
     * until their setters run.
     */
    private double actualDifficulty;
    private double distinction;
    private AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity;
    private double expectDifficulty;
    private double fullScore;
    private double groupAvgScore;
    private boolean judgeByScore;
    private AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity;
    private long questionId;
    private String questionIndex;
    private String scoreRate;
    private int totalCount;
    private List<String> unAnswerStudentNames;
    /**
     * Boxed, so it is null on item rows, and on header rows when the constructor is given null;
     * unboxing it to int then throws NullPointerException.
     */
    private Integer unCompleteNum;
    private boolean combinationOption;
    private boolean isCorrecting;
    private boolean isNotDo;
    private boolean objective;

    /**
     * Header row: passes isHeader and the header text to SectionEntity and stores the
     * question-level values; totalCount stays 0 on rows built this way.
     */
    public ExamPaperAnalysisSection(boolean isHeader, String header, String questionIndex,
                                    boolean isCorrecting, boolean objective, boolean combinationOption, String scoreRate, double groupAvgScore,
                                    double fullScore, Integer unCompleteNum, long questionId, boolean isNotDo,
                                    AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity, AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity) {
        super(isHeader, header);
        this.questionIndex = questionIndex;
        this.isCorrecting = isCorrecting;
        this.objective = objective;
        this.combinationOption = combinationOption;
        this.scoreRate = scoreRate;
        this.groupAvgScore = groupAvgScore;
        this.fullScore = fullScore;
        this.unCompleteNum = unCompleteNum;
        this.questionId = questionId;
        this.isNotDo = isNotDo;
        this.excellentInfosEntity = excellentInfosEntity;
        this.mistakeInfosEntity = mistakeInfosEntity;
    }

    /**
     * Item row: hands the term to SectionEntity as its content. The term carries its own termCount
     * and countPercent, while totalCount comes from the caller, and questionId and isCorrecting
     * let the row be tied back to its question without reaching the header.
     */
    public ExamPaperAnalysisSection(int totalCount, long questionId, boolean isCorrecting, AnalysisTermInfosEntity.TermInfosEntity t) {
        super(t);
        this.totalCount = totalCount;
        this.questionId = questionId;
        this.isCorrecting = isCorrecting;
    }

    public double getActualDifficulty() {
        return actualDifficulty;
    }

    public double getDistinction() {
        return distinction;
    }

    public AnalysisTermInfosEntity.MarkTypeInfosEntity getExcellentInfosEntity() {
        return excellentInfosEntity;
    }

    public double getExpectDifficulty() {
        return expectDifficulty;
    }

    public double getFullScore() {
        return fullScore;
    }

    public double getGroupAvgScore() {
        return groupAvgScore;
    }

    public AnalysisTermInfosEntity.MarkTypeInfosEntity getMistakeInfosEntity() {
        return mistakeInfosEntity;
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

    public int getTotalCount() {
        return totalCount;
    }

    public List<String> getUnAnswerStudentNames() {
        return unAnswerStudentNames;
    }

    public Integer getUnCompleteNum() {
        return unCompleteNum;
    }

    public boolean isCombinationOption() {
        return combinationOption;
    }

    public boolean isCorrecting() {
        return isCorrecting;
    }

    public boolean isJudgeByScore() {
        return judgeByScore;
    }

    public boolean isNotDo() {
        return isNotDo;
    }

    public boolean isObjective() {
        return objective;
    }

    public void setActualDifficulty(double actualDifficulty) {
        this.actualDifficulty = actualDifficulty;
    }

    public void setCombinationOption(boolean combinationOption) {
        this.combinationOption = combinationOption;
    }

    public void setCorrecting(boolean correcting) {
        isCorrecting = correcting;
    }

    public void setDistinction(double distinction) {
        this.distinction = distinction;
    }

    public void setExcellentInfosEntity(AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity) {
        this.excellentInfosEntity = excellentInfosEntity;
    }

    public void setExpectDifficulty(double expectDifficulty) {
        this.expectDifficulty = expectDifficulty;
    }

    public void setFullScore(double fullScore) {
        this.fullScore = fullScore;
    }

    public void setGroupAvgScore(double groupAvgScore) {
        this.groupAvgScore = groupAvgScore;
    }

    public void setJudgeByScore(boolean judgeByScore) {
        this.judgeByScore = judgeByScore;
    }

    public void setMistakeInfosEntity(AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity) {
        this.mistakeInfosEntity = mistakeInfosEntity;
    }

    public void setNotDo(boolean notDo) {
        isNotDo = notDo;
    }

    public void setObjective(boolean objective) {
        this.objective = objective;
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

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnAnswerStudentNames(List<String> unAnswerStudentNames) {
        this.unAnswerStudentNames = unAnswerStudentNames;
    }

    public void setUnCompleteNum(Integer unCompleteNum) {
        this.unCompleteNum = unCompleteNum;
    }
}
