/*
 * Holds one page of the list answer: its page number, a total and the exercises on it;
 * TutorListPresenter hands it to the view unchanged.
 */
package com.belderen.teacher.tutor.entity;

import java.util.List;

/**
 * One page of tutoring requests.
 */
public class TutorListItemEntity {

    private int pageNum;
    private int total;
    private List<ExerciseEntity> result;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public List<ExerciseEntity> getResult() {
        return result;
    }

    public static class ExerciseEntity {

        private int tutorialExerciseId;
        private String exerciseContent;
        private List<QuestionEntity> question;
        /**
         * The only field with a setter, so a row can be marked as read in place without reloading
         * the page.
         */
        private int isRead;
        private long requestDate;
        private int requestPersonCount;

        public int getTutorialExerciseId() {
            return tutorialExerciseId;
        }

        public String getExerciseContent() {
            return exerciseContent;
        }

        public List<QuestionEntity> getQuestion() {
            return question;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public long getRequestDate() {
            return requestDate;
        }

        public int getRequestPersonCount() {
            return requestPersonCount;
        }
    }
}
