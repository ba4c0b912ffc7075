/*
 * Carries the filters for fetching excellent-marking information: a model type, a marking status,
 * and the class group, question and task that the request applies to.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：获取优批优改信息参数
 */
public class FetchExcellentRequestParam extends RequestParam {

    /**
     * 类型
     */
    private Integer modelType;
    /**
     * 批阅状态
     */
    private int markType;
    /**
     * 班级ID
     */
    private Long groupId;
    /**
     * 题目ID
     */
    private Long questionId;
    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * Only markType is a primitive and defaults to 0; the other four fields are wrappers and stay
     * null until they are set.
     */
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
