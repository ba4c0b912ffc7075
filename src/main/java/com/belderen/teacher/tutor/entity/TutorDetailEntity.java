/*
 * Holds the detail answer read-only: the exercise text and its questions, a list of categories
 * each with an id, a name and a samecount, and the students' requests with username, headerlogo,
 * content and requestdate. Every type here is Serializable, so the detail can be passed on whole.
 */
package com.belderen.teacher.tutor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A tutoring request: the exercise, its questions, how many students found each part hard, and the
 * students' requests.
 */
public class TutorDetailEntity implements Serializable {

    private String exerciseContent;
    private boolean oneChoiceExercise;
    private List<QuestionEntity> question;
    private List<CategoryTypeEntity> categoryTypeList;
    private List<RequestTutorialEntity> requestTutorialList;

    public String getExerciseContent() {
        return exerciseContent;
    }

    public boolean isOneChoiceExercise() {
        return oneChoiceExercise;
    }

    public List<QuestionEntity> getQuestion() {
        return question;
    }

    public List<CategoryTypeEntity> getCategoryTypeList() {
        return categoryTypeList;
    }

    public List<RequestTutorialEntity> getRequestTutorialList() {
        return requestTutorialList;
    }

    /**
     * No exercise came with the answer.
     */
    public boolean isEmpty() {
        // True only when both the text and the question list are null or empty: null text with an
        // empty list gives true, while null text with one question gives false.
        return (exerciseContent == null || exerciseContent.isEmpty()) && (question == null || question.isEmpty());
    }

    public static class CategoryTypeEntity implements Serializable {

        private int id;
        private String name;
        /**
         * samecount is returned as received; nothing here totals or checks it.
         */
        private int samecount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSamecount() {
            return samecount;
        }
    }

    public static class RequestTutorialEntity implements Serializable {

        private String username;
        private String headerlogo;
        private String content;
        private long requestdate;

        public String getUsername() {
            return username;
        }

        public String getHeaderlogo() {
            return headerlogo;
        }

        public String getContent() {
            return content;
        }

        public long getRequestdate() {
            return requestdate;
        }
    }
}
