/*
 * A page of published tasks with paging counters, where each task exposes only getters. Nothing
 * here sets a field, so each one keeps its Java default (0, false or null) unless filled by
 * reflection, as Gson does when parsing.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * 作业列表（分页）: the data of listTasks. pageNum is the page the server returned, pages the page
 * count, total the number of tasks over all pages.
 */
public class HomeworkEntity {

    private int pageNum;
    private int pages;
    private int total;
    /**
     * Has no initializer, unlike DraftHomeworkListEntity's rows, so it is null when absent and
     * must be checked before iterating.
     */
    private List<TaskInfoBean> tasksInfo;

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<TaskInfoBean> getTasksInfo() {
        return tasksInfo;
    }

    /**
     * One published homework: onlineOrOffline 12 is online, taskType 85 a school task.
     */
    public static class TaskInfoBean {
        private long taskInfoId;
        private String taskName;
        private int taskType;
        private String taskTypeName;
        private int onlineOrOffline;
        private int pushType;
        private int groupType;
        /**
         * groupsId and groupsName are separate lists, and nothing here ties their lengths or order
         * together.
         */
        private List<Long> groupsId;
        private List<String> groupsName;
        /**
         * A commit ratio built from commitNum must guard against studentTotalNum being 0.
         */
        private int commitNum;
        private int studentTotalNum;
        /**
         * Held as text, not as a number.
         */
        private String judgeRate;
        /**
         * All the dates in this class are strings, with no parsing here.
         */
        private String createDate;
        private String pushDate;
        private String dueSubmitDate;
        private String lastCommitDate;
        private String lastReceiveDate;
        /**
         * The getter is isCommit(), the same as the field name; isDeadline and isTargetExist
         * follow the same pattern.
         */
        private boolean isCommit;
        private boolean isDeadline;
        private boolean isTargetExist;
        /**
         * May be null, like every list here.
         */
        private List<StudentInfo> studentsInfo;

        public long getTaskInfoId() {
            return taskInfoId;
        }

        public String getTaskName() {
            return taskName;
        }

        public int getTaskType() {
            return taskType;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public int getOnlineOrOffline() {
            return onlineOrOffline;
        }

        public int getPushType() {
            return pushType;
        }

        public int getGroupType() {
            return groupType;
        }

        public List<Long> getGroupsId() {
            return groupsId;
        }

        public List<String> getGroupsName() {
            return groupsName;
        }

        public int getCommitNum() {
            return commitNum;
        }

        public int getStudentTotalNum() {
            return studentTotalNum;
        }

        public String getJudgeRate() {
            return judgeRate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPushDate() {
            return pushDate;
        }

        public String getDueSubmitDate() {
            return dueSubmitDate;
        }

        public String getLastCommitDate() {
            return lastCommitDate;
        }

        public String getLastReceiveDate() {
            return lastReceiveDate;
        }

        public boolean isCommit() {
            return isCommit;
        }

        public boolean isDeadline() {
            return isDeadline;
        }

        public boolean isTargetExist() {
            return isTargetExist;
        }

        public List<StudentInfo> getStudentsInfo() {
            return studentsInfo;
        }
    }
}
