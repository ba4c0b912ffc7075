/*
 * Holds one exercise question as plain data: its text, note, answer info, explanation, option
 * list, answer list, two int positions and an edit index string. The questions list holds children
 * of the same type, so a question can form a tree of any depth that ends where a list is null or
 * empty. Every getter and setter passes values through without checks, so nulls and any numbers
 * are kept as given. Whether the question is objective can be read two ways: from the stored flag,
 * or as a value derived from the options.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

public class ExerciseQuestionEntity implements Serializable {
    private String questionContent;
    private String noteContent;
    private String answerInfo;
    private String questionExplain;
    private List<ObjectiveAnswerOption> option;
    private boolean questionIsObjective;//是否是客观题
    private List<QuestionAnswerEntity> answers;
    private int questionExplainIndex;
    private int questionIndex;
    private String questionEditIndex;
    private List<ExerciseQuestionEntity> questions;

    public String getAnswerInfo() {
        return answerInfo;
    }

    public List<QuestionAnswerEntity> getAnswers() {
        return answers;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public List<ObjectiveAnswerOption> getOption() {
        return option;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getQuestionEditIndex() {
        return questionEditIndex;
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

    public List<ExerciseQuestionEntity> getQuestions() {
        return questions;
    }

    // 有选项即视为客观题
    public boolean isObjective() {
        // The result comes only from the option list and never reads questionIsObjective, so the
        // two can disagree. A null or empty option list gives false, and a list with one or more
        // entries gives true, whatever the stored flag says.
        return option == null || option.size() <= 0 ? false : true;
    }

    /**
     * Returns the stored flag as it was last set. It defaults to false and does not depend on
     * isObjective().
     */
    public boolean isQuestionIsObjective() {
        return questionIsObjective;
    }

    public void setAnswerInfo(String answerInfo) {
        this.answerInfo = answerInfo;
    }

    public void setAnswers(List<QuestionAnswerEntity> answers) {
        this.answers = answers;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setOption(List<ObjectiveAnswerOption> option) {
        this.option = option;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionEditIndex(String questionEditIndex) {
        this.questionEditIndex = questionEditIndex;
    }

    public void setQuestionExplain(String questionExplain) {
        this.questionExplain = questionExplain;
    }

    public void setQuestionExplainIndex(int questionExplainIndex) {
        this.questionExplainIndex = questionExplainIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setQuestionIsObjective(boolean questionIsObjective) {
        this.questionIsObjective = questionIsObjective;
    }

    public void setQuestions(List<ExerciseQuestionEntity> questions) {
        this.questions = questions;
    }
}
