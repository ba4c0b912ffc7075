/*
 * Holds one question read-only, with no setters; a question can hold sub-questions of the same
 * type, so the data forms a tree of any depth.
 */
package com.belderen.teacher.tutor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a tutoring exercise, with its options, right answer and sub-questions.
 */
public class QuestionEntity implements Serializable {

    private int questionIndex;
    private String content;
    private boolean questionIsObjective;
    private List<OptionEntity> option;
    private List<String> rightAnswer;
    /**
     * The sub-questions; nothing in this class fills the list, so callers walking the tree must
     * allow for null.
     */
    private List<QuestionEntity> question;

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getContent() {
        return content;
    }

    public boolean isQuestionIsObjective() {
        return questionIsObjective;
    }

    public List<OptionEntity> getOption() {
        return option;
    }

    public List<String> getRightAnswer() {
        return rightAnswer;
    }

    public List<QuestionEntity> getQuestion() {
        return question;
    }

    /**
     * An option's name and content, Serializable so that a question with options can be serialized
     * along with Problem.
     */
    public static class OptionEntity implements Serializable {

        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
