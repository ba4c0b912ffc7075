/*
 * Models a student's error-question collection as a tree of plain getter/setter holders. The top
 * object holds a list of groups. Each group has a name and a list of exercises, and each exercise
 * carries its content, display flags, its sub-items and the student's logged answers. QItemsEntity
 * can nest further through its own questions list, so the depth below an exercise is not fixed. No
 * method computes or checks anything: every list stays null until set, and every getter hands back
 * the stored reference itself, so callers share the same list object that was set.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 文件描述：学生错题集entity
 */

public class StudentErrorsEntity extends ResponseEntity<StudentErrorsEntity> {

    /**
     * Null until setStudentErrorList is called; no empty list is created here, so callers must
     * check for null before iterating.
     */
    private List<StudentErrorListEntity> studentErrorList;

    public List<StudentErrorListEntity> getStudentErrorList() {
        return studentErrorList;
    }

    public void setStudentErrorList(List<StudentErrorListEntity> studentErrorList) {
        this.studentErrorList = studentErrorList;
    }

    /**
     * One group of exercises under a shared name, reachable only through the outer
     * studentErrorList.
     */
    public static class StudentErrorListEntity {

        private List<ExerciseInfoViewsEntity> exerciseInfoViews;
        /**
         * Stored as given and may be null; it labels the whole group, not any single exercise in
         * exerciseInfoViews.
         */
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

        /**
         * One exercise with the student's answer records for it: qItems describes the question
         * structure and questionLogs the answers. The only key the two element types share in this
         * code is their qindex string.
         */
        public static class ExerciseInfoViewsEntity {

            private String exerciseContent;
            /**
             * Primitive long, so an unset id reads as 0 rather than null.
             */
            private long exerciseId;
            private String exerciseIndex;   //题目的题序如“一”，“1”，“1.1”
            /**
             * The field keeps the is prefix while the accessors are isHorizontal and
             * setHorizontal, so code that maps by JavaBeans accessor names sees a property called
             * horizontal.
             */
            private boolean isHorizontal;
            private List<QItemsEntity> qItems;
            private List<QuestionLog> questionLogs;
            /**
             * Both flags are false until set explicitly; nothing here ties them to whether
             * exerciseIndex or any qindex is actually filled in.
             */
            private boolean showExerciseIndex;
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
             * One recorded answer for a question; photos keeps strings in the order supplied and
             * is null when unset.
             */
            public static class QuestionLog {

                private boolean objective;
                private List<String> photos;
                /**
                 * Its accessors are spelled getqIndex and setqIndex, unlike QItemsEntity's
                 * getQIndex and setQIndex, so code handling both types cannot use one accessor
                 * name.
                 */
                private String qindex;
                private String userAnswer;

                public List<String> getPhotos() {
                    return photos;
                }

                public String getUserAnswer() {
                    return userAnswer;
                }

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
             * Tree node whose questions list holds children of the same type, so a question can
             * contain sub-questions to any depth. Recursive walkers must stop on a null or empty
             * questions list.
             */
            public static class QItemsEntity {
                private List<OptionsEntity> options;
                private String qContent;
                private String qindex;  //小题的题序如（1），（2），（3）
                private long questionId;
                /**
                 * Null for a leaf; a walker that recurses here without a null check throws
                 * NullPointerException at the first leaf.
                 */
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
                 * One answer choice; name and the int optionIndex are separate fields, and nothing
                 * here keeps the two consistent.
                 */
                public static class OptionsEntity {
                    private String content;
                    private String name; //选项:A、B、C、D
                    /**
                     * Primitive int defaulting to 0, so an unset index cannot be told apart from a
                     * real index of 0.
                     */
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
