/*
 * Holds the data for previewing an exam paper draft as a tree of plain objects. The root carries
 * paper settings, layout flags, header texts and a total score, plus a list of sections. Each
 * section holds exercises, and each exercise holds questions that can nest further questions,
 * options and an answer. Every class here only stores and returns values: nothing computes,
 * validates or links one field to another, so totals, counts, codes and names stay exactly as the
 * caller set them. List setters keep the caller's reference and list getters return that same
 * reference, so the tree shares its lists with whoever built it.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

/**
 * With no constructor declared, the default one leaves every String and List null, every boolean
 * false and totalScore 0 until the setters run.
 */
public class DraftPreviewEntity {
    /**
     * The setting code and its display name are two independent Strings; nothing here checks that
     * they describe the same setting.
     */
    private String examPaperTypeSettingCode;
    private String examPaperTypeSettingName;
    /**
     * Null until setExerciseTypeDetails is called; when set, the sections keep the order of the
     * list the caller supplied.
     */
    private List<ExerciseTypeDetailsEntity> exerciseTypeDetails;
    private String firstSegmentComment;
    /**
     * Each has* flag is stored apart from the String fields with related names. No setter clears
     * or fills a text when a flag changes, so a false flag can sit beside non-null text and a true
     * flag beside null text.
     */
    private boolean hasBigQuestionComment;
    private boolean hasGutter;
    private boolean hasInformationBar;
    private boolean hasInputField;
    private boolean hasPrecautions;
    private boolean hasPrivacyMark;
    private boolean hasScoreBoard;
    private boolean hasSegmentComment;
    private boolean hasSubtitle;
    private boolean hasTitle;
    private String informationBar;
    private String inputField;
    /**
     * Its accessors are isIsNeedConfirm and setIsNeedConfirm, so JavaBeans introspection sees a
     * property named isNeedConfirm, while the other flags appear under names such as hasTitle.
     */
    private boolean isNeedConfirm;
    private String precautions;
    private String privacyMark;
    private String secondSegmentComment;
    private String subtitle;
    private String title;
    /**
     * Kept as an int, while section totals and question scores below are doubles; it is not
     * derived from them, so whoever sets it decides how fractional scores become a whole number.
     */
    private int totalScore;

    public String getExamPaperTypeSettingCode() {
        return examPaperTypeSettingCode;
    }

    /**
     * Returns the stored name as is; it is not looked up from examPaperTypeSettingCode.
     */
    public String getExamPaperTypeSettingName() {
        return examPaperTypeSettingName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this preview's sections.
     */
    public List<ExerciseTypeDetailsEntity> getExerciseTypeDetails() {
        return exerciseTypeDetails;
    }

    public String getFirstSegmentComment() {
        return firstSegmentComment;
    }

    /**
     * Returns the text even when hasInformationBar is false; a reader that shows the bar must
     * check the flag separately.
     */
    public String getInformationBar() {
        return informationBar;
    }

    public String getInputField() {
        return inputField;
    }

    public String getPrecautions() {
        return precautions;
    }

    public String getPrivacyMark() {
        return privacyMark;
    }

    public String getSecondSegmentComment() {
        return secondSegmentComment;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the value given to setTotalScore, or 0 if it was never called, so an unset total and
     * a real total of 0 look alike.
     */
    public int getTotalScore() {
        return totalScore;
    }

    /**
     * Boolean getters use the is prefix, so bean introspection names the property
     * hasBigQuestionComment and pairs it with setHasBigQuestionComment.
     */
    public boolean isHasBigQuestionComment() {
        return hasBigQuestionComment;
    }

    public boolean isHasGutter() {
        return hasGutter;
    }

    public boolean isHasInformationBar() {
        return hasInformationBar;
    }

    public boolean isHasInputField() {
        return hasInputField;
    }

    public boolean isHasPrecautions() {
        return hasPrecautions;
    }

    public boolean isHasPrivacyMark() {
        return hasPrivacyMark;
    }

    public boolean isHasScoreBoard() {
        return hasScoreBoard;
    }

    public boolean isHasSegmentComment() {
        return hasSegmentComment;
    }

    public boolean isHasSubtitle() {
        return hasSubtitle;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public boolean isIsNeedConfirm() {
        return isNeedConfirm;
    }

    /**
     * Every setter overwrites its field with no checks, so null Strings and negative numbers are
     * stored as given.
     */
    public void setExamPaperTypeSettingCode(String examPaperTypeSettingCode) {
        this.examPaperTypeSettingCode = examPaperTypeSettingCode;
    }

    public void setExamPaperTypeSettingName(String examPaperTypeSettingName) {
        this.examPaperTypeSettingName = examPaperTypeSettingName;
    }

    /**
     * Stores the reference passed in; passing null makes getExerciseTypeDetails return null rather
     * than an empty list.
     */
    public void setExerciseTypeDetails(List<ExerciseTypeDetailsEntity> exerciseTypeDetails) {
        this.exerciseTypeDetails = exerciseTypeDetails;
    }

    public void setFirstSegmentComment(String firstSegmentComment) {
        this.firstSegmentComment = firstSegmentComment;
    }

    public void setHasBigQuestionComment(boolean hasBigQuestionComment) {
        this.hasBigQuestionComment = hasBigQuestionComment;
    }

    public void setHasGutter(boolean hasGutter) {
        this.hasGutter = hasGutter;
    }

    public void setHasInformationBar(boolean hasInformationBar) {
        this.hasInformationBar = hasInformationBar;
    }

    public void setHasInputField(boolean hasInputField) {
        this.hasInputField = hasInputField;
    }

    public void setHasPrecautions(boolean hasPrecautions) {
        this.hasPrecautions = hasPrecautions;
    }

    public void setHasPrivacyMark(boolean hasPrivacyMark) {
        this.hasPrivacyMark = hasPrivacyMark;
    }

    public void setHasScoreBoard(boolean hasScoreBoard) {
        this.hasScoreBoard = hasScoreBoard;
    }

    public void setHasSegmentComment(boolean hasSegmentComment) {
        this.hasSegmentComment = hasSegmentComment;
    }

    public void setHasSubtitle(boolean hasSubtitle) {
        this.hasSubtitle = hasSubtitle;
    }

    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public void setInformationBar(String informationBar) {
        this.informationBar = informationBar;
    }

    public void setInputField(String inputField) {
        this.inputField = inputField;
    }

    /**
     * The name matches isIsNeedConfirm; renaming only one side would split the bean property in
     * two.
     */
    public void setIsNeedConfirm(boolean isNeedConfirm) {
        this.isNeedConfirm = isNeedConfirm;
    }

    public void setPrecautions(String precautions) {
        this.precautions = precautions;
    }

    public void setPrivacyMark(String privacyMark) {
        this.privacyMark = privacyMark;
    }

    public void setSecondSegmentComment(String secondSegmentComment) {
        this.secondSegmentComment = secondSegmentComment;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Accepts any int, including negatives; nothing compares it with the section totals.
     */
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * A section holding a list of exercises plus its own type code, id, name and page location.
     * Each exercise also carries type fields of its own, and nothing here keeps the two in
     * agreement. As a static nested class it needs no enclosing DraftPreviewEntity instance, and
     * it implements Serializable while its list fields hold whatever List implementation the
     * caller supplied.
     */
    public static class ExerciseTypeDetailsEntity implements Serializable {

        private List<ExerciseDetailEntity> exerciseDetail;
        /**
         * A stored count, not exerciseDetail.size(): a section can report 10 while holding 8
         * entries, and nothing here corrects it.
         */
        private long exerciseTotalNumber;
        /**
         * 总分
         */
        private double exerciseTotalScore;
        /**
         * 题型代码
         */
        private int exerciseTypeCode;
        /**
         * A numeric id kept beside the int type code and the name; these three values are set
         * separately.
         */
        private long exerciseTypeId;
        /**
         * 题型名称
         */
        private String exerciseTypeName;
        /**
         * Held as a String, unlike the numeric exerciseTotalNumber, so nothing parses or
         * range-checks it.
         */
        private String exerciseTypeNumber;

        /**
         * A code and name pair; the name is stored independently and is not derived from the code.
         */
        private String pageLocationCode;
        private String pageLocationName;

        /**
         * Returns the live list, so changes made through it show up in this section.
         */
        public List<ExerciseDetailEntity> getExerciseDetail() {
            return exerciseDetail;
        }

        public long getExerciseTotalNumber() {
            return exerciseTotalNumber;
        }

        /**
         * Returns the stored double; it is not the sum of the question scores in exerciseDetail.
         */
        public double getExerciseTotalScore() {
            return exerciseTotalScore;
        }

        /**
         * Returns 0 when no code was set, which cannot be told apart from a real code 0.
         */
        public int getExerciseTypeCode() {
            return exerciseTypeCode;
        }

        public long getExerciseTypeId() {
            return exerciseTypeId;
        }

        public String getExerciseTypeName() {
            return exerciseTypeName;
        }

        public String getExerciseTypeNumber() {
            return exerciseTypeNumber;
        }

        public String getPageLocationCode() {
            return pageLocationCode;
        }

        public String getPageLocationName() {
            return pageLocationName;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list are
         * visible through getExerciseDetail.
         */
        public void setExerciseDetail(List<ExerciseDetailEntity> exerciseDetail) {
            this.exerciseDetail = exerciseDetail;
        }

        public void setExerciseTotalNumber(long exerciseTotalNumber) {
            this.exerciseTotalNumber = exerciseTotalNumber;
        }

        public void setExerciseTotalScore(double exerciseTotalScore) {
            this.exerciseTotalScore = exerciseTotalScore;
        }

        public void setExerciseTypeCode(int exerciseTypeCode) {
            this.exerciseTypeCode = exerciseTypeCode;
        }

        public void setExerciseTypeId(long exerciseTypeId) {
            this.exerciseTypeId = exerciseTypeId;
        }

        public void setExerciseTypeName(String exerciseTypeName) {
            this.exerciseTypeName = exerciseTypeName;
        }

        public void setExerciseTypeNumber(String exerciseTypeNumber) {
            this.exerciseTypeNumber = exerciseTypeNumber;
        }

        public void setPageLocationCode(String pageLocationCode) {
            this.pageLocationCode = pageLocationCode;
        }

        public void setPageLocationName(String pageLocationName) {
            this.pageLocationName = pageLocationName;
        }

        /**
         * One exercise inside a section: descriptive data (grades, difficulty, stage, subject,
         * knowledge tags, usage scenes, sources) plus the question tree in question. Each code
         * sits in a field apart from its name, and none are checked against each other.
         */
        public static class ExerciseDetailEntity implements Serializable {
            /**
             * 适用年级
             */
            private List<ApplicableGradeListEntity> applicableGradeList;
            /**
             * A String identifier kept alongside the numeric ids below; nothing relates it to
             * them.
             */
            private String boxExerciseNumber;
            /**
             * 正文
             */
            private String content;
            /**
             * 难度代码
             */
            private int difficultyDegreeCode;
            private String difficultyDegreeName;
            /**
             * Primitive codes default to 0 when never set, so 0 cannot be told apart from a
             * missing value.
             */
            private int educationStageCode;
            private String educationStageName;

            /**
             * Stored as raw longs with no unit or conversion here; unset values read as 0.
             */
            private long exerciseCreateDate;
            /**
             * Two long ids, exerciseId and mobilExerciseId, and two String numbers coexist; the
             * class never relates them, so changing one leaves the others as they were.
             */
            private long exerciseId;
            private long exerciseModifyDate;
            private String exerciseNumber;

            /**
             * 题目来源.
             */
            private List<String> exerciseSources;

            /**
             * 题型代码
             */
            private int exerciseTypeCode;
            /**
             * 题型Id
             */
            private long exerciseTypeId;
            /**
             * 题型名称
             */
            private String exerciseTypeName;
            /**
             * 知识点
             */
            private List<KnowledgeDetailsEntity> knowledgeDetails;
            /**
             * Level and type tag lists are independent of each other in length and order, and of
             * each question's knowledgeLevelCode and knowledgeTypeCode.
             */
            private List<KnowledgeLevelsEntity> knowledgeLevels;
            private List<KnowledgeTypesEntity> knowledgeTypes;
            private long mobilExerciseId;
            /**
             * 句子
             */
            private List<QuestionEntity> question;
            private int subjectCode;
            private String subjectName;
            /**
             * A stored counter; nothing here increments it, so it holds whatever value was last
             * set.
             */
            private long totalUsed;
            private List<UseSceneListEntity> useSceneList;

            /**
             * Returns the list itself; its elements are the same ApplicableGradeListEntity objects
             * the caller put in.
             */
            public List<ApplicableGradeListEntity> getApplicableGradeList() {
                return applicableGradeList;
            }

            public String getBoxExerciseNumber() {
                return boxExerciseNumber;
            }

            public String getContent() {
                return content;
            }

            public int getDifficultyDegreeCode() {
                return difficultyDegreeCode;
            }

            public String getDifficultyDegreeName() {
                return difficultyDegreeName;
            }

            public int getEducationStageCode() {
                return educationStageCode;
            }

            public String getEducationStageName() {
                return educationStageName;
            }

            public long getExerciseCreateDate() {
                return exerciseCreateDate;
            }

            /**
             * Returns the primitive id, 0 if it was never set.
             */
            public long getExerciseId() {
                return exerciseId;
            }

            public long getExerciseModifyDate() {
                return exerciseModifyDate;
            }

            public String getExerciseNumber() {
                return exerciseNumber;
            }

            /**
             * The source strings are returned as stored, in the caller's order; nothing prevents
             * null or duplicate elements.
             */
            public List<String> getExerciseSources() {
                return exerciseSources;
            }

            public int getExerciseTypeCode() {
                return exerciseTypeCode;
            }

            public long getExerciseTypeId() {
                return exerciseTypeId;
            }

            public String getExerciseTypeName() {
                return exerciseTypeName;
            }

            /**
             * Returns the live list of knowledge entries; nothing keeps it in step with
             * knowledgeLevels or knowledgeTypes.
             */
            public List<KnowledgeDetailsEntity> getKnowledgeDetails() {
                return knowledgeDetails;
            }

            public List<KnowledgeLevelsEntity> getKnowledgeLevels() {
                return knowledgeLevels;
            }

            public List<KnowledgeTypesEntity> getKnowledgeTypes() {
                return knowledgeTypes;
            }

            public long getMobilExerciseId() {
                return mobilExerciseId;
            }

            /**
             * Returns only the top-level questions; nested ones sit in each QuestionEntity's
             * questionChildren, so a full walk must recurse.
             */
            public List<QuestionEntity> getQuestion() {
                return question;
            }

            public int getSubjectCode() {
                return subjectCode;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public long getTotalUsed() {
                return totalUsed;
            }

            public List<UseSceneListEntity> getUseSceneList() {
                return useSceneList;
            }

            /**
             * Stores the reference as is; null and an empty list remain different states to a
             * reader.
             */
            public void setApplicableGradeList(List<ApplicableGradeListEntity> applicableGradeList) {
                this.applicableGradeList = applicableGradeList;
            }

            public void setBoxExerciseNumber(String boxExerciseNumber) {
                this.boxExerciseNumber = boxExerciseNumber;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDifficultyDegreeCode(int difficultyDegreeCode) {
                this.difficultyDegreeCode = difficultyDegreeCode;
            }

            public void setDifficultyDegreeName(String difficultyDegreeName) {
                this.difficultyDegreeName = difficultyDegreeName;
            }

            public void setEducationStageCode(int educationStageCode) {
                this.educationStageCode = educationStageCode;
            }

            public void setEducationStageName(String educationStageName) {
                this.educationStageName = educationStageName;
            }

            public void setExerciseCreateDate(long exerciseCreateDate) {
                this.exerciseCreateDate = exerciseCreateDate;
            }

            public void setExerciseId(long exerciseId) {
                this.exerciseId = exerciseId;
            }

            public void setExerciseModifyDate(long exerciseModifyDate) {
                this.exerciseModifyDate = exerciseModifyDate;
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

            public void setExerciseTypeId(long exerciseTypeId) {
                this.exerciseTypeId = exerciseTypeId;
            }

            public void setExerciseTypeName(String exerciseTypeName) {
                this.exerciseTypeName = exerciseTypeName;
            }

            public void setKnowledgeDetails(List<KnowledgeDetailsEntity> knowledgeDetails) {
                this.knowledgeDetails = knowledgeDetails;
            }

            public void setKnowledgeLevels(List<KnowledgeLevelsEntity> knowledgeLevels) {
                this.knowledgeLevels = knowledgeLevels;
            }

            public void setKnowledgeTypes(List<KnowledgeTypesEntity> knowledgeTypes) {
                this.knowledgeTypes = knowledgeTypes;
            }

            public void setMobilExerciseId(long mobilExerciseId) {
                this.mobilExerciseId = mobilExerciseId;
            }

            /**
             * Replaces the whole question list reference; the previous list is no longer reachable
             * from this exercise.
             */
            public void setQuestion(List<QuestionEntity> question) {
                this.question = question;
            }

            public void setSubjectCode(int subjectCode) {
                this.subjectCode = subjectCode;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setTotalUsed(long totalUsed) {
                this.totalUsed = totalUsed;
            }

            public void setUseSceneList(List<UseSceneListEntity> useSceneList) {
                this.useSceneList = useSceneList;
            }

            /**
             * A code and name pair for one usage scene; an unset entry reads as code 0 and a null
             * name.
             */
            public static class UseSceneListEntity implements Serializable {
                private int useSceneCode;

                private String useSceneName;

                public int getUseSceneCode() {
                    return useSceneCode;
                }

                public String getUseSceneName() {
                    return useSceneName;
                }

                public void setUseSceneCode(int useSceneCode) {
                    this.useSceneCode = useSceneCode;
                }

                public void setUseSceneName(String useSceneName) {
                    this.useSceneName = useSceneName;
                }
            }

            /**
             * A node in the question tree: questionChildren holds QuestionEntity nodes of the same
             * type, so a question can contain sub-questions to any depth. Each node carries its
             * own answer, options, scores and knowledge tags.
             */
            public static class QuestionEntity implements Serializable {
                /**
                 * 答案
                 */
                private AnswerEntity answer;
                /**
                 * basicScore and score are separate doubles. Neither is computed from the other or
                 * from the children: a parent with score 10 can hold children whose scores sum to
                 * 8.
                 */
                private double basicScore;
                /**
                 * 句子的正文
                 */
                private String content;
                /**
                 * A plain int position; nothing checks that it matches the node's place in its
                 * parent's list or in the exercise's question list.
                 */
                private int index;
                /**
                 * A judging type code and name, set separately like the other code and name pairs.
                 */
                private int judgingTypeCode;
                private String judgingTypeName;
                /**
                 * Per-question level and type tags, stored apart from the exercise-level
                 * knowledgeLevels and knowledgeTypes lists.
                 */
                private int knowledgeLevelCode;
                private String knowledgeLevelName;
                private int knowledgeTypeCode;
                private String knowledgeTypeName;
                /**
                 * Set by the caller, not derived from questionChildren. A walk that stops on leaf
                 * and one that stops on a null or empty questionChildren can therefore visit
                 * different nodes.
                 */
                private boolean leaf;
                /**
                 * The options in the caller's order; each OptionEntity also carries an index that
                 * need not match its position.
                 */
                private List<OptionEntity> option;
                /**
                 * 等分选项.
                 */
                private String optionWidthPercentage;
                /**
                 * Null means no list was set, so a recursive walk needs a null check before
                 * iterating. Nothing stops a node from appearing in its own subtree, and then a
                 * walk without a visited set would not end.
                 */
                private List<QuestionEntity> questionChildren;
                private long questionId;
                private String questionNumber;
                /**
                 * The type is described three ways here, an int code, a long id and a name, each
                 * set on its own.
                 */
                private int questionTypeCode;
                private long questionTypeId;
                /**
                 * 句子的名称
                 */
                private String questionTypeName;
                private double score;

                /**
                 * Returns the stored answer object or null; the same instance is shared with
                 * whoever set it.
                 */
                public AnswerEntity getAnswer() {
                    return answer;
                }

                public double getBasicScore() {
                    return basicScore;
                }

                public String getContent() {
                    return content;
                }

                /**
                 * Returns the stored index; with no setter call it is 0, the same as a real first
                 * position.
                 */
                public int getIndex() {
                    return index;
                }

                public int getJudgingTypeCode() {
                    return judgingTypeCode;
                }

                public String getJudgingTypeName() {
                    return judgingTypeName;
                }

                public int getKnowledgeLevelCode() {
                    return knowledgeLevelCode;
                }

                public String getKnowledgeLevelName() {
                    return knowledgeLevelName;
                }

                public int getKnowledgeTypeCode() {
                    return knowledgeTypeCode;
                }

                public String getKnowledgeTypeName() {
                    return knowledgeTypeName;
                }

                public List<OptionEntity> getOption() {
                    return option;
                }

                /**
                 * Returned as the stored String; it is not parsed and not compared with each
                 * option's numeric width.
                 */
                public String getOptionWidthPercentage() {
                    return optionWidthPercentage;
                }

                /**
                 * Returns the live child list, so edits through it reshape this subtree directly.
                 */
                public List<QuestionEntity> getQuestionChildren() {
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

                public long getQuestionTypeId() {
                    return questionTypeId;
                }

                public String getQuestionTypeName() {
                    return questionTypeName;
                }

                /**
                 * Returns the stored score; it is not recomputed from basicScore or from the
                 * children.
                 */
                public double getScore() {
                    return score;
                }

                /**
                 * The is prefix makes bean introspection expose this flag as the property leaf,
                 * paired with setLeaf.
                 */
                public boolean isLeaf() {
                    return leaf;
                }

                public void setAnswer(AnswerEntity answer) {
                    this.answer = answer;
                }

                public void setBasicScore(double basicScore) {
                    this.basicScore = basicScore;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setJudgingTypeCode(int judgingTypeCode) {
                    this.judgingTypeCode = judgingTypeCode;
                }

                public void setJudgingTypeName(String judgingTypeName) {
                    this.judgingTypeName = judgingTypeName;
                }

                public void setKnowledgeLevelCode(int knowledgeLevelCode) {
                    this.knowledgeLevelCode = knowledgeLevelCode;
                }

                public void setKnowledgeLevelName(String knowledgeLevelName) {
                    this.knowledgeLevelName = knowledgeLevelName;
                }

                public void setKnowledgeTypeCode(int knowledgeTypeCode) {
                    this.knowledgeTypeCode = knowledgeTypeCode;
                }

                public void setKnowledgeTypeName(String knowledgeTypeName) {
                    this.knowledgeTypeName = knowledgeTypeName;
                }

                public void setLeaf(boolean leaf) {
                    this.leaf = leaf;
                }

                public void setOption(List<OptionEntity> option) {
                    this.option = option;
                }

                public void setOptionWidthPercentage(String optionWidthPercentage) {
                    this.optionWidthPercentage = optionWidthPercentage;
                }

                /**
                 * Stores the reference; putting this node into its own list would create a cycle
                 * that this class does not reject.
                 */
                public void setQuestionChildren(List<QuestionEntity> questionChildren) {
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

                public void setQuestionTypeId(long questionTypeId) {
                    this.questionTypeId = questionTypeId;
                }

                public void setQuestionTypeName(String questionTypeName) {
                    this.questionTypeName = questionTypeName;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                /**
                 * One answer choice. The index and optionName are stored separately, so an
                 * option's name need not match its index or its place in the list.
                 */
                public static class OptionEntity implements Serializable {
                    private String content;
                    private int index;
                    /**
                     * 选项名称
                     */
                    private String optionName;
                    /**
                     * 选项所在百分比
                     */
                    private double width;

                    /**
                     * Returns the option text as stored; it may be null.
                     */
                    public String getContent() {
                        return content;
                    }

                    public int getIndex() {
                        return index;
                    }

                    public String getOptionName() {
                        return optionName;
                    }

                    /**
                     * Returns the raw double; no range is enforced, so values outside 0 to 100 are
                     * kept as given.
                     */
                    public double getWidth() {
                        return width;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    /**
                     * Any int is accepted; duplicates across options of one question are not
                     * detected.
                     */
                    public void setIndex(int index) {
                        this.index = index;
                    }

                    public void setOptionName(String optionName) {
                        this.optionName = optionName;
                    }

                    public void setWidth(double width) {
                        this.width = width;
                    }
                }


                /**
                 * Holds one answer String, a list of answer strings and an explanation; nothing
                 * ties answer to answerGroup, so a reader may need to check both.
                 */
                public static class AnswerEntity implements Serializable {
                    /**
                     * 答案
                     */
                    private String answer;

                    /**
                     * 答案组.
                     */
                    private List<String> answerGroup;
                    /**
                     * 解析
                     */
                    private String explain;

                    public String getAnswer() {
                        return answer;
                    }

                    /**
                     * Returns the stored list itself, or null if setAnswerGroup was never called.
                     */
                    public List<String> getAnswerGroup() {
                        return answerGroup;
                    }

                    public String getExplain() {
                        return explain;
                    }

                    /**
                     * Overwrites only the single answer; answerGroup and explain keep their
                     * values.
                     */
                    public void setAnswer(String answer) {
                        this.answer = answer;
                    }

                    public void setAnswerGroup(List<String> answerGroup) {
                        this.answerGroup = answerGroup;
                    }

                    public void setExplain(String explain) {
                        this.explain = explain;
                    }
                }

            }

            /**
             * A knowledge type code and name pair; an unset entry reads as code 0 and a null name.
             */
            public static class KnowledgeTypesEntity implements Serializable {
                private int knowledgeTypeCode;
                private String knowledgeTypeName;

                public int getKnowledgeTypeCode() {
                    return knowledgeTypeCode;
                }

                public String getKnowledgeTypeName() {
                    return knowledgeTypeName;
                }

                public void setKnowledgeTypeCode(int knowledgeTypeCode) {
                    this.knowledgeTypeCode = knowledgeTypeCode;
                }

                public void setKnowledgeTypeName(String knowledgeTypeName) {
                    this.knowledgeTypeName = knowledgeTypeName;
                }
            }

            /**
             * A knowledge level code and name pair, stored with no link between the two values.
             */
            public static class KnowledgeLevelsEntity implements Serializable {
                private int knowledgeLevelCode;
                private String knowledgeLevelName;

                public int getKnowledgeLevelCode() {
                    return knowledgeLevelCode;
                }

                public String getKnowledgeLevelName() {
                    return knowledgeLevelName;
                }

                public void setKnowledgeLevelCode(int knowledgeLevelCode) {
                    this.knowledgeLevelCode = knowledgeLevelCode;
                }

                public void setKnowledgeLevelName(String knowledgeLevelName) {
                    this.knowledgeLevelName = knowledgeLevelName;
                }
            }

            /**
             * One knowledge point, identified by a long id and a name that are set separately.
             */
            public static class KnowledgeDetailsEntity implements Serializable {
                /**
                 * 知识点Id
                 */
                private long knowledgeId;
                /**
                 * 知识点名称
                 */
                private String knowledgeName;

                /**
                 * Returns 0 when the id was never set.
                 */
                public long getKnowledgeId() {
                    return knowledgeId;
                }

                public String getKnowledgeName() {
                    return knowledgeName;
                }

                public void setKnowledgeId(long knowledgeId) {
                    this.knowledgeId = knowledgeId;
                }

                public void setKnowledgeName(String knowledgeName) {
                    this.knowledgeName = knowledgeName;
                }
            }

            /**
             * One applicable grade: code and name, plus a shortDesc String that is not derived
             * from either.
             */
            public static class ApplicableGradeListEntity implements Serializable {
                /**
                 * 适用年级code
                 */
                private int code;
                /**
                 * 适用年级名称
                 */
                private String name;
                private String shortDesc;

                public int getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public String getShortDesc() {
                    return shortDesc;
                }

                /**
                 * The parameter is named applicableGradeCode, but the value goes into code and
                 * comes back from getCode, so bean introspection sees the property as code.
                 */
                public void setCode(int applicableGradeCode) {
                    this.code = applicableGradeCode;
                }

                /**
                 * Same pattern as setCode: the value lands in name and is returned by getName.
                 */
                public void setName(String applicableGradeName) {
                    this.name = applicableGradeName;
                }

                /**
                 * Stores the short description as given, including null.
                 */
                public void setShortDesc(String shortDesc) {
                    this.shortDesc = shortDesc;
                }
            }
        }
    }
}
