package com.belderen.teacher.homework.datasource;

import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;

/**
 * 批阅数据: the exercise being marked, shared by the marking screens.
 */
public class MarkingDataSource {
    private static MarkingDataSource instance;
    private AnalysisExerciseEntity analysisExercise;

    private MarkingDataSource() {
    }

    public static MarkingDataSource getInstance() {
        if (instance == null) {
            instance = new MarkingDataSource();
        }
        return instance;
    }

    public AnalysisExerciseEntity getAnalysisExercise() {
        return analysisExercise;
    }
}
