/*
 * Holds the scoring settings for marking: a check flag, a shared score given as text, whether a
 * setting exists, whether score options are shown, and the step between scores. Values are
 * returned as stored.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

//获得阅卷评分标准信息
public class ExamJudgmentScoreSettingEntity extends ResponseEntity<ExamJudgmentScoreSettingEntity>{
    private boolean check;
    //比例阅卷统一给分
    private String commonScore;
    //比例阅卷是否设置
    private boolean isSetting;
    //比例阅卷是否显示打分选项
    private boolean isShowScore;
    //设置阅卷评分标准中打分步长
    private float scoreStep;

    public String getCommonScore() {
        return commonScore;
    }

    /**
     * scoreStep is a float and commonScore is a String. Nothing here converts between them or
     * checks that the step is positive.
     */
    public float getScoreStep() {
        return scoreStep;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isSetting() {
        return isSetting;
    }

    public boolean isShowScore() {
        return isShowScore;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCommonScore(String commonScore) {
        this.commonScore = commonScore;
    }

    public void setScoreStep(float scoreStep) {
        this.scoreStep = scoreStep;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public void setShowScore(boolean showScore) {
        isShowScore = showScore;
    }
}
