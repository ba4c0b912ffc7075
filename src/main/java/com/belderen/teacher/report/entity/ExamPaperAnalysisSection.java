/*
 * Rows for a sectioned question-analysis list built on SectionEntity from
 * BaseRecyclerViewAdapterHelper. Each row is either a header carrying per-question summary data or
 * an item wrapping a single TermInfosEntity. Three constructors pick the row kind: two pass
 * isHeader and header text to the base class and fill question-level fields, while the third
 * passes the term entity as the row's content and records the class count, question id and
 * correcting flag. Fields a constructor does not take keep their Java defaults until a setter
 * runs, so readers must allow for null objects, false flags and zero numbers.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 试卷分析分组类
 */
public class ExamPaperAnalysisSection extends SectionEntity<AnalysisTermInfosEntity.TermInfosEntity> {
    private String questionIndex;//题号
    private boolean isCorrecting;//是否评卷中
    private int totalCount;//全班题目数量
    private boolean objective;//是否客观题
    private boolean combinationOption;//是否是把多项选择转换过来的单选
    /**
     * scoreRate is held as text while groupAvgScore and fullScore are doubles; nothing here
     * computes the rate from the scores.
     */
    private String scoreRate;//得分率
    private double groupAvgScore;//班级平均分
    private double fullScore;//满分
    /**
     * Kept as Integer rather than int, so it can be null. A caller that unboxes getUnCompleteNum
     * into an int without a null check will throw NullPointerException.
     */
    private Integer unCompleteNum;//未完成人数
    /**
     * The accessors are isNotDo and setNotDo, matching the isCorrecting/setCorrecting and
     * isSchoolHomework/setSchoolHomework pairs.
     */
    private boolean isNotDo;//是否没有选项(已作答)
    //优秀
    private AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity;
    //典型错误
    private AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity;
    private boolean isSchoolHomework;//是否是校本作业
    private long questionId;//试题ID
    //未作答学生姓名
    private List<String> unAnswerStudentNames;

    /**
     * Header-row constructor that records the school homework flag but not questionId, the scores,
     * objective, or the excellent and mistake entries. Those stay 0, false or null until their
     * setters are called.
     */
    public ExamPaperAnalysisSection(boolean isHeader, String header, boolean isSchoolHomework, String questionIndex,
                                    boolean isCorrecting, Integer unCompleteNum, boolean isNotDo) {
        super(isHeader, header);
        this.isSchoolHomework = isSchoolHomework;
        this.questionIndex = questionIndex;
        this.isCorrecting = isCorrecting;
        this.unCompleteNum = unCompleteNum;
        this.isNotDo = isNotDo;
    }

    public AnalysisTermInfosEntity.MarkTypeInfosEntity getExcellentInfosEntity() {
        return excellentInfosEntity;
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

    public boolean isNotDo() {
        return isNotDo;
    }

    public boolean isObjective() {
        return objective;
    }

    public boolean isSchoolHomework() {
        return isSchoolHomework;
    }

    public void setCombinationOption(boolean combinationOption) {
        this.combinationOption = combinationOption;
    }

    public void setCorrecting(boolean correcting) {
        isCorrecting = correcting;
    }

    public void setExcellentInfosEntity(AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity) {
        this.excellentInfosEntity = excellentInfosEntity;
    }

    public void setFullScore(double fullScore) {
        this.fullScore = fullScore;
    }

    public void setGroupAvgScore(double groupAvgScore) {
        this.groupAvgScore = groupAvgScore;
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

    public void setSchoolHomework(boolean schoolHomework) {
        isSchoolHomework = schoolHomework;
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

    /**
     * Full header-row constructor. It sets every question-level field except isSchoolHomework,
     * totalCount and unAnswerStudentNames, so a header built this way reads as not school
     * homework, with a count of 0 and null names, unless the setters follow.
     */
    public ExamPaperAnalysisSection(boolean isHeader, String header, String questionIndex,
                                    boolean isCorrecting, boolean objective, boolean combinationOption, String scoreRate,
                                    double groupAvgScore, double fullScore, Integer unCompleteNum, long questionId,
                                    boolean isNotDo, AnalysisTermInfosEntity.MarkTypeInfosEntity excellentInfosEntity,
                                    AnalysisTermInfosEntity.MarkTypeInfosEntity mistakeInfosEntity) {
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
     * Item-row constructor. super(t) marks the row as content rather than header and stores t as
     * the row's data, while questionIndex, scoreRate and unCompleteNum stay null. totalCount and
     * questionId are copied onto the item row itself.
     */
    public ExamPaperAnalysisSection(int totalCount, long questionId, boolean isCorrecting, AnalysisTermInfosEntity.TermInfosEntity t) {
        super(t);
        this.totalCount = totalCount;
        this.questionId = questionId;
        this.isCorrecting = isCorrecting;
    }
}
