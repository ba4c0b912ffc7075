/*
 * Holds an exercise as a Serializable bean so it can travel whole between screens; its question
 * list is Serializable too, which serializing the whole object requires.
 */
package com.belderen.teacher.tutor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The exercise being tutored, handed from the detail screen to the tutoring screen.
 */
public class Problem implements Serializable {

    private long id;
    private long tutorId;
    private String content;
    private String subject;
    private boolean isObjective;
    private List<QuestionEntity> questionList;

    /**
     * tutorId is the only field with a getter; the other fields are only written in this class.
     */
    public long getTutorId() {
        return tutorId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setIsObjective(boolean isObjective) {
        this.isObjective = isObjective;
    }

    public void setQuestionList(List<QuestionEntity> questionList) {
        this.questionList = questionList;
    }
}
