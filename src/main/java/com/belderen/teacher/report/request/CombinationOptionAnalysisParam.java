/*
 * Names a task and, where set, a group and a question for a combination option analysis request.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class CombinationOptionAnalysisParam extends RequestParam {
    /**
     * groupId and questionId are boxed and may be null; taskId is primitive and reads as 0 when
     * unset.
     */
    private Long groupId;
    private Long questionId;
    private long taskId;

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
