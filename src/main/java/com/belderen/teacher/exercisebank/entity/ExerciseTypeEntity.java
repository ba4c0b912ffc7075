/*
 * A plain id-and-name pair for an exercise type, with setters so it can be built or changed in
 * code as well as read.
 */
package com.belderen.teacher.exercisebank.entity;

/**
 * An exercise type (question kind) of the exercise bank.
 */
public class ExerciseTypeEntity {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
