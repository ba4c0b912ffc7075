/*
 * Describes one exercise with its number, type code and name, creation date string, rate type
 * code, score rate string, sources, knowledge points and questions. Nested classes carry the
 * parts: KnowledgeDetailInfo holds a knowledge name, and QuestionInfo holds one question. Inside
 * QuestionInfo, OptionInfo holds one choice and AnswerInfo holds the answer with its explanation.
 * QuestionInfo nests through questionChildren, so a question can carry sub-questions to any depth.
 * Getters and setters pass values through unchanged, and every class implements Serializable so
 * the whole tree can be serialized with the outer object.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

public class NewExercise2Entity implements Serializable {

    private String content;
    /**
     * Kept as a string, so no date parsing or format check happens here.
     */
    private String exerciseCreateDate;
    private long exerciseId;
    private String exerciseNumber;
    /**
     * A numeric type code. The matching name is held separately in exerciseTypeName and is not
     * checked against this code.
     */
    private int exerciseTypeCode;
    private String exerciseTypeName;
    private int rateTypeEnumCode;
    /**
     * Held as text rather than a number, so it keeps whatever string the setter was given.
     */
    private String scoreRate;
    private List<String> exerciseSources;
    private List<KnowledgeDetailInfo> knowledgeDetails;
    /**
     * Top-level questions of the exercise; each one may hold its own sub-questions through
     * questionChildren.
     */
    private List<QuestionInfo> question;

    public String getContent() {
        return content;
    }

    public String getExerciseCreateDate() {
        return exerciseCreateDate;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public String getExerciseNumber() {
        return exerciseNumber;
    }

    public List<String> getExerciseSources() {
        return exerciseSources;
    }

    public int getExerciseTypeCode() {
        return exerciseTypeCode;
    }

    public String getExerciseTypeName() {
        return exerciseTypeName;
    }

    public List<KnowledgeDetailInfo> getKnowledgeDetails() {
        return knowledgeDetails;
    }

    public List<QuestionInfo> getQuestion() {
        return question;
    }

    public int getRateTypeEnumCode() {
        return rateTypeEnumCode;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExerciseCreateDate(String exerciseCreateDate) {
        this.exerciseCreateDate = exerciseCreateDate;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseNumber(String exerciseNumber) {
        this.exerciseNumber = exerciseNumber;
    }

    public void setExerciseSources(List<String> exerciseSources) {
        this.exerciseSources = exerciseSources;
    }

    public void setExerciseTypeCode(int exerciseTypeCode) {
        this.exerciseTypeCode = exerciseTypeCode;
    }

    public void setExerciseTypeName(String exerciseTypeName) {
        this.exerciseTypeName = exerciseTypeName;
    }

    public void setKnowledgeDetails(List<KnowledgeDetailInfo> knowledgeDetails) {
        this.knowledgeDetails = knowledgeDetails;
    }

    public void setQuestion(List<QuestionInfo> question) {
        this.question = question;
    }

    public void setRateTypeEnumCode(int rateTypeEnumCode) {
        this.rateTypeEnumCode = rateTypeEnumCode;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    /**
     * Carries only a knowledge point name, with no id.
     */
    public static class KnowledgeDetailInfo implements Serializable {

        private String knowledgeName;

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }
    }

    /**
     * One question with its score, content, id, number string, type code, options, answer and
     * children. Primitive fields default to 0 when they are not set, and object fields default to
     * null.
     */
    public static class QuestionInfo implements Serializable {

        private AnswerInfo answer;
        /**
         * Held as an int, so only whole points can be stored.
         */
        private int basicScore;
        private String content;
        private long questionId;
        /**
         * A string, so any label text can be stored, not only integers.
         */
        private String questionNumber;
        private int questionTypeCode;
        /**
         * Null until set.
         */
        private List<OptionInfo> option;
        /**
         * Sub-questions of the same shape. A leaf has either a null list or an empty list here, so
         * code that walks the tree must stop on both.
         */
        private List<QuestionInfo> questionChildren;

        public AnswerInfo getAnswer() {
            return answer;
        }

        public int getBasicScore() {
            return basicScore;
        }

        public String getContent() {
            return content;
        }

        public List<OptionInfo> getOption() {
            return option;
        }

        public List<QuestionInfo> getQuestionChildren() {
            return questionChildren;
        }

        public long getQuestionId() {
            return questionId;
        }

        public String getQuestionNumber() {
            return questionNumber;
        }

        public int getQuestionTypeCode() {
            return questionTypeCode;
        }

        public void setAnswer(AnswerInfo answer) {
            this.answer = answer;
        }

        public void setBasicScore(int basicScore) {
            this.basicScore = basicScore;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setOption(List<OptionInfo> option) {
            this.option = option;
        }

        public void setQuestionChildren(List<QuestionInfo> questionChildren) {
            this.questionChildren = questionChildren;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNumber(String questionNumber) {
            this.questionNumber = questionNumber;
        }

        public void setQuestionTypeCode(int questionTypeCode) {
            this.questionTypeCode = questionTypeCode;
        }

        /**
         * One choice: its name label and its content text.
         */
        public static class OptionInfo implements Serializable {

            private String content;
            private String optionName;

            public String getContent() {
                return content;
            }

            public String getOptionName() {
                return optionName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }
        }

        /**
         * The standard answer text together with its explanation. QuestionInfo's getter has the
         * same name, so getAnswer().getAnswer() reaches the answer text.
         */
        public static class AnswerInfo implements Serializable {

            private String answer;
            private String explain;

            public String getAnswer() {
                return answer;
            }

            public String getExplain() {
                return explain;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }
        }
    }
}
