/*
 * Response body listing absent students grouped by class. Each group carries its id, its name and
 * its students, and each student carries an id and a name; AbsentStudentSection rows wrap these
 * StudentEntity objects for a sectioned list.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 缺考学生, 按班级分组
 */
public class AbsentStudentEntity extends ResponseEntity<AbsentStudentEntity> {
    /**
     * Null until set. As far as this class goes, a group's student list may also be null, so
     * readers check both levels.
     */
    private List<GroupStudentEntity> groupStudentInfo;

    public List<GroupStudentEntity> getGroupStudentInfo() {
        return groupStudentInfo;
    }

    public void setGroupStudentInfo(List<GroupStudentEntity> groupStudentInfo) {
        this.groupStudentInfo = groupStudentInfo;
    }

    public static class GroupStudentEntity {
        private long groupId;
        private String groupName;
        private List<StudentEntity> students;

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<StudentEntity> getStudents() {
            return students;
        }

        public void setStudents(List<StudentEntity> students) {
            this.students = students;
        }

        /**
         * Nested inside the group type, so its full name
         * AbsentStudentEntity.GroupStudentEntity.StudentEntity is the item type that the section
         * rows use.
         */
        public static class StudentEntity {
            private long studentId;
            private String name;

            public long getStudentId() {
                return studentId;
            }

            public void setStudentId(long studentId) {
                this.studentId = studentId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
