/*
 * Wraps one ExamJudgmentScoreSettingEntity so it can be passed as a single object; the reference
 * is fixed after construction and returned unchanged.
 */
package com.belderen.teacher.event2;

import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;

/**
 * 评分项设置。
 *
 */

public class ScoreSettingHolder {

    private ExamJudgmentScoreSettingEntity settingEntity;

    public ScoreSettingHolder(ExamJudgmentScoreSettingEntity settingEntity) {
        this.settingEntity = settingEntity;
    }

    public ExamJudgmentScoreSettingEntity getSettingEntity() {
        return settingEntity;
    }

}
