/*
 * Holds one question of a homework as read from the server, nested to any depth through
 * littleQuestionInfos. Because it is Serializable, OptionInfo and every nested QuestionInfo must
 * be Serializable too. Only judge can change after loading, and every other field is read-only.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 题目信息: one question of a homework, with its sub-questions in littleQuestionInfos. judge is
 * true once every committed answer of a subjective question is marked.
 */
public class QuestionInfo implements Serializable {

    private long questionId;
    /**
     * Kept as a String, and StudentHomeworkPresenter copies it unchanged into the
     * questionEditIndex JSON field.
     */
    private String questionNo;
    private boolean objective;
    private boolean judge;
    private String questionContent;
    private String rightAnswer;
    private String analysis;
    private List<String> knowledges;
    /**
     * May be null: StudentHomeworkPresenter checks it before iterating and then sends an empty
     * option array.
     */
    private List<OptionInfo> options;
    private List<QuestionInfo> littleQuestionInfos;

    public long getQuestionId() {
        return questionId;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public boolean isObjective() {
        return objective;
    }

    public boolean isJudge() {
        return judge;
    }

    /**
     * The only setter, so the marked state is the one value that can change after the object is
     * loaded.
     */
    public void setJudge(boolean judge) {
        this.judge = judge;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public List<String> getKnowledges() {
        return knowledges;
    }

    public List<OptionInfo> getOptions() {
        return options;
    }

    public List<QuestionInfo> getLittleQuestionInfos() {
        return littleQuestionInfos;
    }

    /**
     * 选项: optionName is the letter, optionContent its text.
     */
    public static class OptionInfo implements Serializable {
        private String optionName;
        private String optionContent;

        public String getOptionName() {
            return optionName;
        }

        public String getOptionContent() {
            return optionContent;
        }
    }
}
