/*
 * Picks a paper by paperId and caps how many of its exercises come back by size; either one left
 * unset stays 0.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

public class ExamExercisesRequestParam extends RequestParam {
    /**
     * 套卷id
     */
    private long paperId;
    /**
     * 一次性取题的数量
     */
    private int size;

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
