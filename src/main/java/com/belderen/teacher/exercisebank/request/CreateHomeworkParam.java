/*
 * Write-only holder of the fields for a homework creation request, added on top of RequestParam;
 * the class has setters and no getters.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 类描述：创建作业参数
 */
public class CreateHomeworkParam extends RequestParam {
    /**
     * The three Integer ids and three Long dates stay null unless set, so a request can leave them
     * out; the primitives draftId, eduStageId and isOnline default to 0, 0 and false instead.
     */
    private Integer answerCartFormatId;
    private long draftId;
    private Long dueSubmitDate;
    private int eduStageId;
    /**
     * Kept as passed, the same instance, so null means no group list and later edits by the caller
     * show through.
     */
    private List<Long> groupIds;
    private boolean isOnline;
    private Long lastReceiveDate;
    private Integer paperFormatId;
    private Integer synTaskMajorId;
    private String taskName;
    private Long timedTaskDate;
    private Integer viewAnalysisType;

    public void setAnswerCartFormatId(Integer answerCartFormatId) {
        this.answerCartFormatId = answerCartFormatId;
    }

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }

    public void setDueSubmitDate(Long dueSubmitDate) {
        this.dueSubmitDate = dueSubmitDate;
    }

    public void setEduStageId(int eduStageId) {
        this.eduStageId = eduStageId;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public void setLastReceiveDate(Long lastReceiveDate) {
        this.lastReceiveDate = lastReceiveDate;
    }

    /**
     * The field is isOnline but the setter is setOnline, the bean naming for a boolean property
     * called online.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setPaperFormatId(Integer paperFormatId) {
        this.paperFormatId = paperFormatId;
    }

    public void setSynTaskMajorId(Integer synTaskMajorId) {
        this.synTaskMajorId = synTaskMajorId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTimedTaskDate(Long timedTaskDate) {
        this.timedTaskDate = timedTaskDate;
    }

    public void setViewAnalysisType(Integer viewAnalysisType) {
        this.viewAnalysisType = viewAnalysisType;
    }
}
