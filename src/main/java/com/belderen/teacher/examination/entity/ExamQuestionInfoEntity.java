/*
 * Models the response that describes the exercises of a marked question as a tree. The top holds a
 * completion flag and a list of exercises, and each exercise holds its number, its content and its
 * top-level questions. Every question can carry its own sub-question list of the same type, so the
 * tree has no fixed depth. The class is also the type argument of its ResponseEntity, so the
 * response's data is read as an instance of this class. List fields left unset stay null, so
 * readers need a null check before walking them.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * The exercises of a marked question: content, answers and analysis, with nested sub-questions.
 */
public class ExamQuestionInfoEntity extends ResponseEntity<ExamQuestionInfoEntity> {

    private boolean exerciseComplete;
    private List<ExerciseEntity> exerciseDetails;

    public boolean isExerciseComplete() {
        return exerciseComplete;
    }

    public void setExerciseComplete(boolean exerciseComplete) {
        this.exerciseComplete = exerciseComplete;
    }

    public List<ExerciseEntity> getExerciseDetails() {
        return exerciseDetails;
    }

    public void setExerciseDetails(List<ExerciseEntity> exerciseDetails) {
        this.exerciseDetails = exerciseDetails;
    }

    /**
     * An exercise groups its questions; questionInfos holds only the top level, and deeper
     * questions hang off each QuestionEntity.
     */
    public static class ExerciseEntity {
        private String exerciseNo;
        private String exerciseContent;
        private List<QuestionEntity> questionInfos;

        public String getExerciseNo() {
            return exerciseNo;
        }

        public void setExerciseNo(String exerciseNo) {
            this.exerciseNo = exerciseNo;
        }

        public String getExerciseContent() {
            return exerciseContent;
        }

        public void setExerciseContent(String exerciseContent) {
            this.exerciseContent = exerciseContent;
        }

        public List<QuestionEntity> getQuestionInfos() {
            return questionInfos;
        }

        public void setQuestionInfos(List<QuestionEntity> questionInfos) {
            this.questionInfos = questionInfos;
        }

        /**
         * Questions nest through questionInfos of this same type, so reading every question means
         * walking the tree recursively. Answers are a list, so one question may carry several
         * answer strings next to its single analysis text.
         */
        public static class QuestionEntity {
            private String questionNo;
            private String questionContent;
            private List<String> answers;
            private String analysis;
            private List<QuestionEntity> questionInfos;

            public String getQuestionNo() {
                return questionNo;
            }

            public void setQuestionNo(String questionNo) {
                this.questionNo = questionNo;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public List<String> getAnswers() {
                return answers;
            }

            public void setAnswers(List<String> answers) {
                this.answers = answers;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public List<QuestionEntity> getQuestionInfos() {
                return questionInfos;
            }

            public void setQuestionInfos(List<QuestionEntity> questionInfos) {
                this.questionInfos = questionInfos;
            }
        }
    }
}
