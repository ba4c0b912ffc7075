/*
 * Process-wide singleton holding the ids of exercises in a draft. setDraftExerciseIds stores the
 * caller's list itself, so clearDraftExerciseIds or destroy later empty that same list; passing
 * null makes the getter return null, which the clear step tolerates.
 */
package com.belderen.teacher.exercisebank.datasource;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存草稿中的题目 id
 */
public class DraftExerciseIdCache {

    private static DraftExerciseIdCache instance;
    private List<Long> draftExerciseIds = new ArrayList<Long>(); // 草稿中的试题 id


    private DraftExerciseIdCache() {

    }

    public static DraftExerciseIdCache getInstance() {
        if (instance == null) {
            instance = new DraftExerciseIdCache();
        }
        return instance;
    }

    public void clearDraftExerciseIds() {
        if (draftExerciseIds != null) {
            draftExerciseIds.clear();
        }
    }


    public void destroy() {
        clearDraftExerciseIds();
        instance = null;
    }

    public List<Long> getDraftExerciseIds() {
        return draftExerciseIds;
    }

    public void setDraftExerciseIds(List<Long> draftExerciseIds) {
        this.draftExerciseIds = draftExerciseIds;
    }
}
