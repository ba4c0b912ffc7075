/*
 * Splits a task's students into two lists, those who have not completed and those who have. Each
 * entry is a StudentBean with an id, name, avatar key and completion status. The list an entry
 * sits in and its taskCompleteStatus are set separately.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * 任务中提交情况
 */

public class HomeworkSubmitEntity {

    private List<StudentBean> unCompleteStudent;

    private List<StudentBean> completeStudent;

    public List<StudentBean> getUnCompleteStudent() {
        return unCompleteStudent;
    }

    public void setUnCompleteStudent(List<StudentBean> unCompleteStudent) {
        this.unCompleteStudent = unCompleteStudent;
    }

    public List<StudentBean> getCompleteStudent() {
        return completeStudent;
    }

    public void setCompleteStudent(List<StudentBean> completeStudent) {
        this.completeStudent = completeStudent;
    }

    public static class StudentBean {
        /**
         * The student id is an int here, while JudgeInfoEntity and the student info used for
         * assigning tasks hold student ids as long.
         */
        private int studentId;
        private String realName;
        private String headPortraitsKey;
        private int taskCompleteStatus;//1: 完成提交 0:未提交


        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getHeadPortraitsKey() {
            return headPortraitsKey;
        }

        public void setHeadPortraitsKey(String headPortraitsKey) {
            this.headPortraitsKey = headPortraitsKey;
        }

        public int getTaskCompleteStatus() {
            return taskCompleteStatus;
        }

        /**
         * Accepts any int; only 1 and 0 have a meaning given by the field's comment.
         */
        public void setTaskCompleteStatus(int taskCompleteStatus) {
            this.taskCompleteStatus = taskCompleteStatus;
        }
    }

}
