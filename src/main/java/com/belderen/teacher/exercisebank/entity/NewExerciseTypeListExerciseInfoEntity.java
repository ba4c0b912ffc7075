/*
 * Groups exercises by type. The outer class holds a list of type entries, and each entry pairs a
 * type id and name with the NewExerciseEntity objects of that type, all serializable together.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

public class NewExerciseTypeListExerciseInfoEntity implements Serializable {
    private List<ExeTypeInfosEntity> exeTypeInfos;

    public List<ExeTypeInfosEntity> getExeTypeInfos() {
        return exeTypeInfos;
    }

    public void setExeTypeInfos(List<ExeTypeInfosEntity> exeTypeInfos) {
        this.exeTypeInfos = exeTypeInfos;
    }

    /**
     * One type group; the exercises in exerciseInfoBeans are not checked to match exeTypeId.
     */
    public static class ExeTypeInfosEntity implements Serializable {
        private long exeTypeId;
        private String exeTypeName;
        /**
         * Full exercise objects, each with its own question tree, so serializing a group carries
         * all of them.
         */
        private List<NewExerciseEntity> exerciseInfoBeans;

        public long getExeTypeId() {
            return exeTypeId;
        }

        public String getExeTypeName() {
            return exeTypeName;
        }

        public List<NewExerciseEntity> getExerciseInfoBeans() {
            return exerciseInfoBeans;
        }

        public void setExeTypeId(long exeTypeId) {
            this.exeTypeId = exeTypeId;
        }

        public void setExeTypeName(String exeTypeName) {
            this.exeTypeName = exeTypeName;
        }

        public void setExerciseInfoBeans(List<NewExerciseEntity> exerciseInfoBeans) {
            this.exerciseInfoBeans = exerciseInfoBeans;
        }
    }
}
