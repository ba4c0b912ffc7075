/*
 * Carries a list of exercise ids with stage and subject codes; the list is stored as given, so a
 * null or empty list is kept unchanged, and the codes default to 0.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 类描述：购物车全部加入收藏夹参数
 */
public class JoinAllExerciseRequestParam extends RequestParam {

    private int educationStageCode;
    private List<Long> exerciseIds;
    private int subjectCode;

    public void setEducationStageCode(int educationStageCode) {
        this.educationStageCode = educationStageCode;
    }

    public void setExerciseIds(List<Long> exerciseIds) {
        this.exerciseIds = exerciseIds;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
