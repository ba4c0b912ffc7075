/*
 * Gathers the task, class group and question for a combined option analysis, with values entering
 * only through setters.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：综合选项分析参数
 */
public class CombinationOptionAnalysisParam extends RequestParam {

    /**
     * 任务
     */
    private long taskId;
    /**
     * 班级
     */
    private Long groupId;
    /**
     * 试题
     */
    private Long questionId;

    /**
     * groupId and questionId are wrapper Longs and may stay null, while taskId is a primitive and
     * defaults to 0.
     */
    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
