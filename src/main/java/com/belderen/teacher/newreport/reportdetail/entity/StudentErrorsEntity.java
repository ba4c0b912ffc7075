/*
 * Models a student's errors as a tree: a list of groups, each named by an exercise struct name,
 * each group holding exercise views, and each exercise holding its question items and per-question
 * answer logs. Question items nest through their own questions list, so a question can hold
 * sub-questions to whatever depth the data gives. Every class only stores and returns values, and
 * no list is copied, created or null-checked, so any level is null when its setter was never
 * called.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentErrorsEntity extends ResponseEntity<StudentErrorsEntity> {

    /**
     * Top of the tree, null until setStudentErrorList is called.
     */
    private List<StudentErrorListEntity> studentErrorList;

    public List<StudentErrorListEntity> getStudentErrorList() {
        return studentErrorList;
    }

    public void setStudentErrorList(List<StudentErrorListEntity> studentErrorList) {
        this.studentErrorList = studentErrorList;
    }

    /**
     * One group of exercises under a shared struct name; the name and the list are set
     * independently, and nothing checks that the list is non-empty.
     */
    public static class StudentErrorListEntity {
        private List<ExerciseInfoViewsEntity> exerciseInfoViews;
        private String exerciseStructName;

        public List<ExerciseInfoViewsEntity> getExerciseInfoViews() {
            return exerciseInfoViews;
        }

        public String getExerciseStructName() {
            return exerciseStructName;
        }

        public void setExerciseInfoViews(List<ExerciseInfoViewsEntity> exerciseInfoViews) {
            this.exerciseInfoViews = exerciseInfoViews;
        }

        public void setExerciseStructName(String exerciseStructName) {
            this.exerciseStructName = exerciseStructName;
        }

        public static class ExerciseInfoViewsEntity {

            private String exerciseContent;
            /**
             * A primitive long, so an exercise built without setExerciseId has id 0.
             */
            private long exerciseId;
            private String exerciseIndex;
            /**
             * showExerciseIndex and showQuestionIndex are independent flags that both default to
             * false; exerciseIndex is kept even when showExerciseIndex is false.
             */
            private boolean showExerciseIndex;
            /**
             * qItems and questionLogs are separate lists. Both element types carry a qindex
             * string, but no code here pairs an item with its log, so any matching is up to
             * callers.
             */
            private List<QItemsEntity> qItems;
            private List<QuestionLog> questionLogs;
            /**
             * The field is named isHorizontal, while its accessors are isHorizontal() and
             * setHorizontal(boolean).
             */
            private boolean isHorizontal;
            private boolean showQuestionIndex;

            public String getExerciseContent() {
                return exerciseContent;
            }

            public long getExerciseId() {
                return exerciseId;
            }

            public String getExerciseIndex() {
                return exerciseIndex;
            }

            public List<QItemsEntity> getQItems() {
                return qItems;
            }

            public List<QuestionLog> getQuestionLogs() {
                return questionLogs;
            }

            public boolean isHorizontal() {
                return isHorizontal;
            }

            public boolean isShowExerciseIndex() {
                return showExerciseIndex;
            }

            public boolean isShowQuestionIndex() {
                return showQuestionIndex;
            }

            public void setExerciseContent(String exerciseContent) {
                this.exerciseContent = exerciseContent;
            }

            public void setExerciseId(long exerciseId) {
                this.exerciseId = exerciseId;
            }

            public void setExerciseIndex(String exerciseIndex) {
                this.exerciseIndex = exerciseIndex;
            }

            public void setHorizontal(boolean horizontal) {
                isHorizontal = horizontal;
            }

            public void setQItems(List<QItemsEntity> qItems) {
                this.qItems = qItems;
            }

            public void setQuestionLogs(List<QuestionLog> questionLogs) {
                this.questionLogs = questionLogs;
            }

            public void setShowExerciseIndex(boolean showExerciseIndex) {
                this.showExerciseIndex = showExerciseIndex;
            }

            public void setShowQuestionIndex(boolean showQuestionIndex) {
                this.showQuestionIndex = showQuestionIndex;
            }

            /**
             * Answer record for one question, holding the answer text, photo strings, an objective
             * flag defaulting to false, and the question index.
             */
            public static class QuestionLog {

                private List<String> photos;
                private String qindex;
                private String userAnswer;
                private boolean objective;

                public List<String> getPhotos() {
                    return photos;
                }

                public String getUserAnswer() {
                    return userAnswer;
                }

                /**
                 * The accessor pair here is getqIndex/setqIndex with a lowercase q, while
                 * QItemsEntity reads its own qindex field through getQIndex/setQIndex, so the two
                 * types use different method names for it.
                 */
                public String getqIndex() {
                    return qindex;
                }

                public boolean isObjective() {
                    return objective;
                }

                public void setObjective(boolean objective) {
                    this.objective = objective;
                }

                public void setPhotos(List<String> photos) {
                    this.photos = photos;
                }

                public void setUserAnswer(String userAnswer) {
                    this.userAnswer = userAnswer;
                }

                public void setqIndex(String qIndex) {
                    this.qindex = qIndex;
                }
            }

            /**
             * Question item whose questions list holds items of the same type, forming a tree; a
             * walker has to recurse and stop on a null or empty questions list, because nothing
             * here marks leaves.
             */
            public static class QItemsEntity {

                private List<OptionsEntity> options;
                private String qContent;
                private String qindex;
                private long questionId;
                private List<QItemsEntity> questions;

                public List<OptionsEntity> getOptions() {
                    return options;
                }

                public String getQContent() {
                    return qContent;
                }

                public String getQIndex() {
                    return qindex;
                }

                public long getQuestionId() {
                    return questionId;
                }

                public List<QItemsEntity> getQuestions() {
                    return questions;
                }

                public void setOptions(List<OptionsEntity> options) {
                    this.options = options;
                }

                public void setQContent(String qContent) {
                    this.qContent = qContent;
                }

                public void setQIndex(String qIndex) {
                    this.qindex = qIndex;
                }

                public void setQuestionId(long questionId) {
                    this.questionId = questionId;
                }

                public void setQuestions(List<QItemsEntity> questions) {
                    this.questions = questions;
                }

                /**
                 * One answer option with a display name, content and an int optionIndex that
                 * defaults to 0; nothing checks that the indexes within a question are unique or
                 * contiguous.
                 */
                public static class OptionsEntity {

                    private String content;
                    private String name;
                    private int optionIndex;

                    public String getContent() {
                        return content;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getOptionIndex() {
                        return optionIndex;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setOptionIndex(int optionIndex) {
                        this.optionIndex = optionIndex;
                    }
                }
            }
        }
    }
}
