/*
 * Keeps its own paging fields (page number, size and total) instead of using PageEntity, along
 * with the page's NewExercise2Entity items in datas.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * One page of exercises found by chapter or knowledge point.
 */
public class NewExercise2ListEntity {
    private int pageNum;
    private int pageSize;
    /**
     * Together with pageSize this gives the page count; for example, total 45 with pageSize 20
     * makes three pages.
     */
    private int total;
    private List<NewExercise2Entity> datas;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<NewExercise2Entity> getDatas() {
        return datas;
    }
}
