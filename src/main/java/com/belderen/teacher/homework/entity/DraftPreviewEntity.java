/*
 * Holds a draft preview's education stage id and its exercises, both read-only here.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * <p>Summary:作业草稿预览</p>
 */

public class DraftPreviewEntity {
    private int eduStageId;
    private List<ExerciseEntity> exerciseInfos;

    public int getEduStageId() {
        return eduStageId;
    }


    public List<ExerciseEntity> getExerciseInfos() {
        return exerciseInfos;
    }

}
