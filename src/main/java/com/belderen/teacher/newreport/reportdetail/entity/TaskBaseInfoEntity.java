/*
 * Response body with a task's id, its name and a flag for whether it is judged by score, exposed
 * through getters and setters.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * 测评任务基础信息
 */
public class TaskBaseInfoEntity extends ResponseEntity<TaskBaseInfoEntity> {
    private long taskId;
    private String taskName;
    /**
     * 按分数批改
     */
    private boolean judgeByScore;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * This boolean getter uses the get prefix, so callers use getJudgeByScore(); there is no
     * isJudgeByScore().
     */
    public boolean getJudgeByScore() {
        return judgeByScore;
    }

    public void setJudgeByScore(boolean judgeByScore) {
        this.judgeByScore = judgeByScore;
    }
}
