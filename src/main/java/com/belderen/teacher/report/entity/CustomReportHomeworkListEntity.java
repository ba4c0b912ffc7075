/*
 * Models a paged list of homework tasks for custom reports: paging numbers plus a list of
 * TaskInfoBean. Each task carries its id, name, type code and type name, creation time, commit and
 * judge rates as strings, two flags and one SubjectBean with a subject code and name. Unlike most
 * entity classes in this package it does not extend ResponseEntity, so it is a bare data holder.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * description：作业自定义报告实体类
 */
public class CustomReportHomeworkListEntity {

    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private List<TaskInfoBean> taskDetailInfos;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<TaskInfoBean> getTaskDetailInfos() {
        return taskDetailInfos;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTaskDetailInfos(List<TaskInfoBean> taskDetailInfos) {
        this.taskDetailInfos = taskDetailInfos;
    }

    /**
     * Each task has a single SubjectBean field rather than the list of subjects that exam entries
     * use.
     */
    public static class TaskInfoBean {

        /**
         * commitRate and judgeRate are strings, so their format is whatever was set, and no rate
         * is computed from counts here.
         */
        private String commitRate;
        /**
         * createTime is a long held as given; this class neither converts nor formats it.
         */
        private long createTime;
        /**
         * hasGroupOk and isExerciseComplete are independent flags, and both are false until set.
         */
        private boolean hasGroupOk;
        /**
         * The field is isExerciseComplete, but the accessors are isExerciseComplete and
         * setExerciseComplete, so the JavaBeans property is exerciseComplete.
         */
        private boolean isExerciseComplete;
        private String judgeRate;
        private SubjectBean subjectInfo;
        private long taskId;
        private String taskName;
        private int taskType;
        private String taskTypeName;

        public String getCommitRate() {
            return commitRate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getJudgeRate() {
            return judgeRate;
        }

        public SubjectBean getSubjectInfo() {
            return subjectInfo;
        }

        public long getTaskId() {
            return taskId;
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

        public boolean isExerciseComplete() {
            return isExerciseComplete;
        }

        public boolean isHasGroupOk() {
            return hasGroupOk;
        }

        public void setCommitRate(String commitRate) {
            this.commitRate = commitRate;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExerciseComplete(boolean exerciseComplete) {
            isExerciseComplete = exerciseComplete;
        }

        public void setHasGroupOk(boolean hasGroupOk) {
            this.hasGroupOk = hasGroupOk;
        }

        public void setJudgeRate(String judgeRate) {
            this.judgeRate = judgeRate;
        }

        public void setSubjectInfo(SubjectBean subjectInfo) {
            this.subjectInfo = subjectInfo;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }

        /**
         * SubjectBean is nested two levels deep and static, so it can be instantiated as
         * CustomReportHomeworkListEntity.TaskInfoBean.SubjectBean without an enclosing task.
         */
        public static class SubjectBean {

            private int subject;
            private String subjectName;

            public int getSubject() {
                return subject;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubject(int subject) {
                this.subject = subject;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }

}
