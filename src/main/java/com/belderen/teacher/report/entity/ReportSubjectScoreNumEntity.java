/*
 * The outer class holds no state. Subjects can only be read, while each task's id, name, subjectId
 * and check have setters. ReportDataStore holds lists of these subjects and tasks, and its
 * clearChecked resets check on every task in its task list.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * Subjects of an exam with their tasks (papers), used to copy score settings from one subject to
 * others. synthesis marks the combined (all subjects) entry.
 */
public class ReportSubjectScoreNumEntity {

    public static class SubjectScoreNumEntity {
        private int subjectId;
        private String subjectName;
        private boolean synthesis;
        /**
         * Null until filled; the getter returns the stored list itself.
         */
        private List<TaskInfoEntity> taskInfos;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public boolean isSynthesis() {
            return synthesis;
        }

        public List<TaskInfoEntity> getTaskInfos() {
            return taskInfos;
        }

        /**
         * One task of a subject. subjectId is filled in by the screen from the owning subject;
         * check marks the tasks chosen in the copy dialog.
         */
        public static class TaskInfoEntity {
            /**
             * taskId and taskName have setters, so a task entry can be built or renamed locally.
             */
            private long taskId;
            private String taskName;
            /**
             * Kept in its own field, so it goes stale if a task is moved to another subject
             * without being set again.
             */
            private int subjectId;
            /**
             * Whole marks as a read-only int; reads as 0 when missing.
             */
            private int totalScore;
            private boolean check;
            /**
             * Null until filled; each entry gives a class's id and name, and neither can be
             * changed.
             */
            private List<GroupEntity> groupList;

            public long getTaskId() {
                return taskId;
            }

            public void setTaskId(long taskId) {
                this.taskId = taskId;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public List<GroupEntity> getGroupList() {
                return groupList;
            }

            /**
             * A class that sat this task.
             */
            public static class GroupEntity {
                private long groupId;
                private String groupName;

                public long getGroupId() {
                    return groupId;
                }

                public String getGroupName() {
                    return groupName;
                }
            }
        }
    }
}
