/*
 * Describes one page of exam papers through PageEntity; each item is an Exam holding the paper's
 * id, name, type and exercise count.
 */
package com.belderen.teacher.exercisebank.entity;

import com.belderen.teacher.api.PageEntity;

/**
 * One page of exam papers whose exercises can be taken into homework.
 */
public class ExamListEntity extends PageEntity<ExamListEntity, ExamListEntity.Exam> {

    public static class Exam {
        private long paperId;
        private String paperName;
        /**
         * The type arrives as a String and is not checked here.
         */
        private String paperType;
        /**
         * The count as given; nothing here ties it to any list size.
         */
        private int exerciseNum;

        public long getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getPaperType() {
            return paperType;
        }

        public int getExerciseNum() {
            return exerciseNum;
        }
    }
}
