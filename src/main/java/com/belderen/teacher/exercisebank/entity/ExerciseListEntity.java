package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * One page of exercises.
 */
public class ExerciseListEntity {
    private int pageNum;
    private int pageSize;
    private int total;
    private List<ExerciseEntity> result;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ExerciseEntity> getResult() {
        return result;
    }

    public void setResult(List<ExerciseEntity> result) {
        this.result = result;
    }
}
