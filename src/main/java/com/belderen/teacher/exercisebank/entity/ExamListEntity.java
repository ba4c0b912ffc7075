package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * One page of exam papers whose exercises can be taken into homework.
 */
public class ExamListEntity {
    private int pageNum;
    private int total;
    private List<Exam> result;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public List<Exam> getResult() {
        return result;
    }

    public static class Exam {
        private long paperId;
        private String paperName;
        private String paperType;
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
