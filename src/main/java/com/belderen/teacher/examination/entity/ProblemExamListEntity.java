/*
 * Models one page of exams that contain problem papers. PageEntity takes this class as the
 * response type and Exam as the element type of the page's list. Each Exam describes a subject
 * paper: its name, type name, model code, date and subject, plus the ids of the users who manage
 * the exam. The taskInfoId of an Exam is the key that later problem-paper requests take, as
 * ProblemExamQuestionRecordParam does.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.PageEntity;

import java.util.List;

/**
 * One page of the exams that have problem papers.
 */
public class ProblemExamListEntity extends PageEntity<ProblemExamListEntity, ProblemExamListEntity.Exam> {

    /**
     * One subject paper of an exam; taskInfoId names it in the later calls.
     */
    public static class Exam {
        private long taskInfoId;
        private String examName;
        private String examTypeName;
        /**
         * examModel is an int code kept exactly as received; this class maps none of its values.
         */
        private int examModel;
        private String examDate;
        private String subjectMajorName;
        /**
         * The ids are boxed Longs in a list, so a check of whether a user manages the exam must
         * use contains or equals, not ==.
         */
        private List<Long> examManageUserList;

        public long getTaskInfoId() {
            return taskInfoId;
        }

        public void setTaskInfoId(long taskInfoId) {
            this.taskInfoId = taskInfoId;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public int getExamModel() {
            return examModel;
        }

        public void setExamModel(int examModel) {
            this.examModel = examModel;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getSubjectMajorName() {
            return subjectMajorName;
        }

        public void setSubjectMajorName(String subjectMajorName) {
            this.subjectMajorName = subjectMajorName;
        }

        public List<Long> getExamManageUserList() {
            return examManageUserList;
        }

        public void setExamManageUserList(List<Long> examManageUserList) {
            this.examManageUserList = examManageUserList;
        }
    }
}
