/*
 * Holds one exercise as a tree of serializable beans: the top-level exercise carries its metadata
 * and a list of questions, and each question can hold its own nested question list, an answer,
 * option entries and knowledge tags. Every type only stores what its setters receive and returns
 * the same references from its getters, so lists are shared with the caller, not copied. Nothing
 * is validated or defaulted: object and list fields stay null, and numeric and boolean fields stay
 * at zero or false, until a setter runs.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level exercise bean; Java serialization of it succeeds only if every object it reaches is
 * serializable, which is why the nested question, answer, option and knowledge beans also
 * implement Serializable.
 */
public class NewExerciseEntity implements Serializable {

    private long exerciseId;
    private int difficultyDegree;
    /**
     * Declared as Object, so any value fits and readers must cast it; serializing the exercise
     * throws NotSerializableException if the stored value is not itself Serializable.
     */
    private Object knowledgeLevel;
    private String exerciseContent;
    private int exerciseType;
    private String exerciseSource;
    private long createTime;
    private boolean stored;
    // 错误率
    private String errorRate;

    /**
     * Top-level questions of the exercise; null until setQuestionInfos runs, so code that walks
     * the questions must check for null before iterating.
     */
    private List<QuestionInfosEntity> questionInfos;

    public long getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getDifficultyDegree() {
        return difficultyDegree;
    }

    public void setDifficultyDegree(int difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public Object getKnowledgeLevel() {
        return knowledgeLevel;
    }

    public void setKnowledgeLevel(Object knowledgeLevel) {
        this.knowledgeLevel = knowledgeLevel;
    }

    public String getExerciseContent() {
        return exerciseContent;
    }

    public void setExerciseContent(String exerciseContent) {
        this.exerciseContent = exerciseContent;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public String getExerciseSource() {
        return exerciseSource;
    }

    public void setExerciseSource(String exerciseSource) {
        this.exerciseSource = exerciseSource;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isStored() {
        return stored;
    }

    public void setStored(boolean stored) {
        this.stored = stored;
    }

    public String getErrorRate() {
        return errorRate;
    }

    public void setErrorRate(String errorRate) {
        this.errorRate = errorRate;
    }

    public List<QuestionInfosEntity> getQuestionInfos() {
        return questionInfos;
    }

    /**
     * Keeps the caller's list itself, so later adds or removes on that list show through this
     * exercise and vice versa.
     */
    public void setQuestionInfos(List<QuestionInfosEntity> questionInfos) {
        this.questionInfos = questionInfos;
    }

    /**
     * One question; because it holds a list of its own type, an exercise forms a tree of questions
     * whose depth is limited only by the data, and any full walk must be recursive.
     */
    public static class QuestionInfosEntity implements Serializable {
        private long questionId;
        private String questionContent;
        private String questionExplain;
        private QuestionAnswerEntity questionAnswer;
        /**
         * A separate copy of the owning exercise's id; nothing here keeps it equal to the parent's
         * exerciseId, so the two can disagree if set differently.
         */
        private long exerciseId;
        private int questionType;
        /**
         * Held as a String, so sorting on it is lexical unless parsed first: "10" sorts before
         * "2".
         */
        private String questionOrderIndex;
        /**
         * Sub-questions; a recursive walk stops descending where this list is null or empty.
         */
        private List<QuestionInfosEntity> questionInfos;
        private List<OptionEntity> questionOptions;
        private List<KnowledgeInfosEntity> knowledgeInfos;

        public long getQuestionId() {
            return questionId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public long getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getQuestionOrderIndex() {
            return questionOrderIndex;
        }

        public void setQuestionOrderIndex(String questionOrderIndex) {
            this.questionOrderIndex = questionOrderIndex;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getQuestionExplain() {
            return questionExplain;
        }

        public void setQuestionExplain(String questionExplain) {
            this.questionExplain = questionExplain;
        }

        public QuestionAnswerEntity getQuestionAnswer() {
            return questionAnswer;
        }

        public void setQuestionAnswer(QuestionAnswerEntity questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public List<QuestionInfosEntity> getQuestionInfos() {
            return questionInfos;
        }

        public void setQuestionInfos(List<QuestionInfosEntity> questionInfos) {
            this.questionInfos = questionInfos;
        }

        public List<OptionEntity> getQuestionOptions() {
            return questionOptions;
        }

        public void setQuestionOptions(List<OptionEntity> questionOptions) {
            this.questionOptions = questionOptions;
        }

        public List<KnowledgeInfosEntity> getKnowledgeInfos() {
            return knowledgeInfos;
        }

        public void setKnowledgeInfos(List<KnowledgeInfosEntity> knowledgeInfos) {
            this.knowledgeInfos = knowledgeInfos;
        }

        /**
         * Answer of a question, kept both as one text and as a list of strings; nothing here
         * derives one from the other, so each must be set on its own.
         */
        public static class QuestionAnswerEntity implements Serializable {
            private String answerContent;
            private List<String> answerGroup;

            public String getAnswerContent() {
                return answerContent;
            }

            public void setAnswerContent(String answerContent) {
                this.answerContent = answerContent;
            }

            public List<String> getAnswerGroup() {
                return answerGroup;
            }

            public void setAnswerGroup(List<String> answerGroup) {
                this.answerGroup = answerGroup;
            }
        }

        /**
         * One selectable option, pairing its label with its content; no ordering or uniqueness of
         * labels is enforced.
         */
        public static class OptionEntity implements Serializable {
            private String optName;
            private String optContent;

            public String getOptName() {
                return optName;
            }

            public void setOptName(String optName) {
                this.optName = optName;
            }

            public String getOptContent() {
                return optContent;
            }

            public void setOptContent(String optContent) {
                this.optContent = optContent;
            }
        }

        /**
         * Knowledge tag on a question; mainKnowledge is a free flag per tag, so nothing stops
         * several tags on one question from all being marked main, or none.
         */
        public static class KnowledgeInfosEntity implements Serializable {
            private long knowledgeId;
            private String knowledgeName;
            private boolean mainKnowledge;

            public long getKnowledgeId() {
                return knowledgeId;
            }

            public void setKnowledgeId(long knowledgeId) {
                this.knowledgeId = knowledgeId;
            }

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public boolean isMainKnowledge() {
                return mainKnowledge;
            }

            public void setMainKnowledge(boolean mainKnowledge) {
                this.mainKnowledge = mainKnowledge;
            }
        }
    }
}
