/*
 * Describes one student through ids, a name, a student number, a float score and an attention
 * flag. It implements Serializable rather than extending ResponseEntity, and since every field is
 * a primitive or a String the whole object can go through Java serialization as it is.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import java.io.Serializable;

public class StudentInfoEntity implements Serializable {

        /**
         * groupId and studentId are longs, so an instance built without setters holds 0 for both.
         */
        private long groupId;
        private float score;
        private long studentId;
        private String studentName;
        private String studentNo;
        /**
         * Defaults to false and is read through isAttention.
         */
        private boolean attention;

        public long getGroupId() {
            return groupId;
        }

        public float getScore() {
            return score;
        }

        public long getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public boolean isAttention() {
            return attention;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setStudentId(long studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

}
