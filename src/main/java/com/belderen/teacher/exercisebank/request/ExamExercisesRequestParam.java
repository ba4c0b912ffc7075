/*
 * Names one paper by id together with a count limit; both are primitives, so either reads 0 until
 * its setter runs.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 类描述：试卷试题列表请求参数
 */
public class ExamExercisesRequestParam extends RequestParam {

    private long paperId;
    //分页要求每页显示数量
    private int size;

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
