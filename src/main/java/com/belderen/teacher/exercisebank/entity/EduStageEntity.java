/*
 * Wraps a list of stages, each an id and a display name, exposed through getters only.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * The education stages (primary, junior, senior ...) of the teacher's school.
 */
public class EduStageEntity {
    private List<StageInfoItem> stageInfos;

    public List<StageInfoItem> getStageInfos() {
        return stageInfos;
    }

    public static class StageInfoItem {
        /**
         * An int, unlike the long ids used by the other entities in this package.
         */
        private int stageId;
        private String stageName;

        public int getStageId() {
            return stageId;
        }

        public String getStageName() {
            return stageName;
        }
    }
}
