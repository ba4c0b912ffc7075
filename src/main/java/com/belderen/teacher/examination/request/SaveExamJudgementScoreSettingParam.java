/*
 * Request parameters bundling task-info, teacher and question ids, an isShowScore flag, a
 * commonScore string and a float scoreStep. Only the question and task-info ids have getters; the
 * other four fields are set-only.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

public class SaveExamJudgementScoreSettingParam extends RequestParam {

    private long taskInfoId;

    private long teacherId;

    private long questionId;

    private boolean isShowScore;

    private String commonScore;

    private float scoreStep;


    public long getQuestionId() {
        return questionId;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setCommonScore(String commonScore) {
        this.commonScore = commonScore;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setScoreStep(float scoreStep) {
        this.scoreStep = scoreStep;
    }

    /**
     * The setter drops the "is" prefix, so bean-style tools see this property as showScore rather
     * than isShowScore.
     */
    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
