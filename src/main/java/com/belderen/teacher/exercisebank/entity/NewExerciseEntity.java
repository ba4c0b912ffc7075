/*
 * Describes one exercise bank entry: an error rate string, difficulty degree, type code, id, an
 * untyped knowledge level, creation time as a long, a stored flag, source, content and its
 * questions. QuestionInfosEntity holds one question and can hold child questions in its own
 * questionInfos list, so the questions form a tree. Each question carries its options, its answer
 * and its knowledge points through nested classes. Getters and setters pass values through
 * unchanged, and all classes implement Serializable so the whole object graph can be serialized
 * together.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

public class NewExerciseEntity implements Serializable {


    /**
     * A string rather than a number, so no rate arithmetic is done here.
     */
    private String errorRate;
    private int difficultyDegree;
    private int exerciseType;
    private long exerciseId;
    /**
     * Typed as Object, so it can hold any value, and callers must check its runtime type before
     * casting it.
     */
    private Object knowledgeLevel;
    /**
     * A plain long rather than a date object, and this class does not fix its unit.
     */
    private long createTime;
    /**
     * Stays false until setStored(true) is called.
     */
    private boolean stored;
    private String exerciseSource;
    private String exerciseContent;
    /**
     * Top-level questions; null until set.
     */
    private List<QuestionInfosEntity> questionInfos;

    public long getCreateTime() {
        return createTime;
    }

    public int getDifficultyDegree() {
        return difficultyDegree;
    }

    public String getErrorRate() {
        return errorRate;
    }

    public String getExerciseContent() {
        return exerciseContent;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public String getExerciseSource() {
        return exerciseSource;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public Object getKnowledgeLevel() {
        return knowledgeLevel;
    }

    public List<QuestionInfosEntity> getQuestionInfos() {
        return questionInfos;
    }

    public boolean isStored() {
        return stored;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDifficultyDegree(int difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public void setErrorRate(String errorRate) {
        this.errorRate = errorRate;
    }

    public void setExerciseContent(String exerciseContent) {
        this.exerciseContent = exerciseContent;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseSource(String exerciseSource) {
        this.exerciseSource = exerciseSource;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setKnowledgeLevel(Object knowledgeLevel) {
        this.knowledgeLevel = knowledgeLevel;
    }

    public void setQuestionInfos(List<QuestionInfosEntity> questionInfos) {
        this.questionInfos = questionInfos;
    }

    public void setStored(boolean stored) {
        this.stored = stored;
    }

    /**
     * One question of the exercise. It repeats the exercise id, so a question taken out of the
     * tree still names its parent exercise.
     */
    public static class QuestionInfosEntity implements Serializable {
        /**
         * The order index is a string, so comparing two indexes directly sorts them as text: "10"
         * comes before "2".
         */
        private String questionOrderIndex;
        /**
         * A numeric type code that defaults to 0 when not set.
         */
        private int questionType;
        private String questionExplain;
        /**
         * Defaults to 0 until set.
         */
        private long questionId;
        private List<OptionEntity> questionOptions;
        /**
         * A single answer object, unlike the list of options beside it.
         */
        private QuestionAnswerEntity questionAnswer;
        /**
         * The knowledge points linked to this question, in the order they were given to the
         * setter.
         */
        private List<KnowledgeInfosEntity> knowledgeInfos;
        private String questionContent;
        private long exerciseId;
        /**
         * Child questions of the same shape. A leaf ends the tree with either a null or an empty
         * list, so a walk must handle both.
         */
        private List<QuestionInfosEntity> questionInfos;

        public long getExerciseId() {
            return exerciseId;
        }

        public List<KnowledgeInfosEntity> getKnowledgeInfos() {
            return knowledgeInfos;
        }

        public QuestionAnswerEntity getQuestionAnswer() {
            return questionAnswer;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionExplain() {
            return questionExplain;
        }

        public long getQuestionId() {
            return questionId;
        }

        public List<QuestionInfosEntity> getQuestionInfos() {
            return questionInfos;
        }

        public List<OptionEntity> getQuestionOptions() {
            return questionOptions;
        }

        public String getQuestionOrderIndex() {
            return questionOrderIndex;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setExerciseId(long exerciseId) {
            this.exerciseId = exerciseId;
        }

        public void setKnowledgeInfos(List<KnowledgeInfosEntity> knowledgeInfos) {
            this.knowledgeInfos = knowledgeInfos;
        }

        public void setQuestionAnswer(QuestionAnswerEntity questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setQuestionExplain(String questionExplain) {
            this.questionExplain = questionExplain;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionInfos(List<QuestionInfosEntity> questionInfos) {
            this.questionInfos = questionInfos;
        }

        public void setQuestionOptions(List<OptionEntity> questionOptions) {
            this.questionOptions = questionOptions;
        }

        public void setQuestionOrderIndex(String questionOrderIndex) {
            this.questionOrderIndex = questionOrderIndex;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        /**
         * One knowledge point of a question. mainKnowledge marks whether it is the main point, and
         * nothing here stops more than one entry from setting it.
         */
        public static class KnowledgeInfosEntity implements Serializable {
            private long knowledgeId;
            private String knowledgeName;
            private boolean mainKnowledge;

            public long getKnowledgeId() {
                return knowledgeId;
            }

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public boolean isMainKnowledge() {
                return mainKnowledge;
            }

            public void setKnowledgeId(long knowledgeId) {
                this.knowledgeId = knowledgeId;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public void setMainKnowledge(boolean mainKnowledge) {
                this.mainKnowledge = mainKnowledge;
            }
        }

        /**
         * Holds the answer both as a single content string and as a list of answer strings. The
         * two are set separately and are not kept in step.
         */
        public static class QuestionAnswerEntity implements Serializable {
            private String answerContent;
            private List<String> answerGroup;

            public String getAnswerContent() {
                return answerContent;
            }

            public List<String> getAnswerGroup() {
                return answerGroup;
            }

            public void setAnswerContent(String answerContent) {
                this.answerContent = answerContent;
            }

            public void setAnswerGroup(List<String> answerGroup) {
                this.answerGroup = answerGroup;
            }
        }

        /**
         * One choice, with its name and its content text.
         */
        public static class OptionEntity implements Serializable {
            private String optContent;
            private String optName;

            public String getOptContent() {
                return optContent;
            }

            public String getOptName() {
                return optName;
            }

            public void setOptContent(String optContent) {
                this.optContent = optContent;
            }

            public void setOptName(String optName) {
                this.optName = optName;
            }
        }
    }
}
