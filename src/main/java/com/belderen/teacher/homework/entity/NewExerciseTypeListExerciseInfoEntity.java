/*
 * Groups exercises by type: each entry of the outer list pairs a type id and name with the
 * NewExerciseEntity beans listed under it. Both levels implement Serializable, and serializing the
 * whole succeeds only while NewExerciseEntity and everything it holds stay serializable.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

public class NewExerciseTypeListExerciseInfoEntity implements Serializable{

    private List<ExeTypeInfosEntity> exeTypeInfos;

    public List<ExeTypeInfosEntity> getExeTypeInfos() {
        return exeTypeInfos;
    }

    public void setExeTypeInfos(List<ExeTypeInfosEntity> exeTypeInfos) {
        this.exeTypeInfos = exeTypeInfos;
    }

    public static class ExeTypeInfosEntity implements Serializable {
        private long exeTypeId;
        private String exeTypeName;
        /**
         * Exercises listed under this type; nothing checks that their own exerciseType agrees with
         * exeTypeId.
         */
        private List<NewExerciseEntity> exerciseInfoBeans;

        public long getExeTypeId() {
            return exeTypeId;
        }

        public void setExeTypeId(long exeTypeId) {
            this.exeTypeId = exeTypeId;
        }

        public String getExeTypeName() {
            return exeTypeName;
        }

        public void setExeTypeName(String exeTypeName) {
            this.exeTypeName = exeTypeName;
        }

        public List<NewExerciseEntity> getExerciseInfoBeans() {
            return exerciseInfoBeans;
        }

        public void setExerciseInfoBeans(List<NewExerciseEntity> exerciseInfoBeans) {
            this.exerciseInfoBeans = exerciseInfoBeans;
        }
    }
}
