/*
 * Adds an int size, 0 by default, to the inherited task id and show-grade flag.
 */
package com.belderen.teacher.exercisebank.request;

public class TaskIdSizeRequestParam extends TaskIdRequestParam {
    private int size;

    public void setSize(int size) {
        this.size = size;
    }
}
