/*
 * One question of an exercise, with its content, explanation, options, answers and note. It also
 * holds a nested list of sub-questions of the same type, so questions can form a tree. Apart from
 * isObjective, it only stores values through getters and setters.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Summary: 练习题问题</p>
 */
public class ExerciseQuestionEntity implements Serializable {
    private String questionEditIndex; // 题目编号序列用于标识题目在编辑数据模型中的位置
    /**
     * An int position, unlike the string questionEditIndex.
     */
    private int questionIndex;//问题索引
    private boolean questionIsObjective;//是否为客观题
    private int questionExplainIndex;//问题注释索引
    private String questionContent;// 问题内容
    private String questionExplain;// 问题注释
    private String answerInfo;
    private List<ObjectiveAnswerOption> option;
    private List<QuestionAnswerEntity> answers;
    /**
     * Each sub-question may hold its own sub-questions. The list is null when none were set.
     */
    private List<ExerciseQuestionEntity> questions;//子问题列表
    private String noteContent;//备注

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionExplain() {
        return questionExplain;
    }

    public int getQuestionExplainIndex() {
        return questionExplainIndex;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public List<ObjectiveAnswerOption> getOption() {
        return option;
    }

    public List<QuestionAnswerEntity> getAnswers() {
        return answers;
    }

    public String getAnswerInfo() {
        return answerInfo;
    }

    public String getQuestionEditIndex() {
        return questionEditIndex;
    }

    public List<ExerciseQuestionEntity> getQuestions() {
        return questions;
    }

    public String getNoteContent() {

        return noteContent;
    }

    /**
     * Derived from the options, not from questionIsObjective, and true only when at least one
     * option exists. A question with the flag set but no options returns false here, while
     * isQuestionIsObjective returns true.
     */
    public boolean isObjective() {
        return option != null && option.size() > 0;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setQuestionExplainIndex(int questionExplainIndex) {
        this.questionExplainIndex = questionExplainIndex;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionExplain(String questionExplain) {
        this.questionExplain = questionExplain;
    }

    /**
     * Returns the stored flag, which isObjective does not read.
     */
    public boolean isQuestionIsObjective() {
        return questionIsObjective;
    }

    public void setQuestionIsObjective(boolean questionIsObjective) {
        this.questionIsObjective = questionIsObjective;
    }

    public void setOption(List<ObjectiveAnswerOption> option) {
        this.option = option;
    }

    public void setAnswers(List<QuestionAnswerEntity> answers) {
        this.answers = answers;
    }

    public void setAnswerInfo(String answerInfo) {
        this.answerInfo = answerInfo;
    }

    public void setQuestionEditIndex(String questionEditIndex) {
        this.questionEditIndex = questionEditIndex;
    }

    public void setQuestions(List<ExerciseQuestionEntity> questions) {
        this.questions = questions;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }
}
