/*
 * Holds one page of homework tasks for a custom report, with its paging counters. Unlike the exam
 * list, this class extends nothing. Each TaskInfoBean carries a single SubjectBean rather than a
 * list, along with its own commit and judge rates. All members are plain fields with getters and
 * setters and no checks.
 */
package com.belderen.teacher.newreport.report.entity;

import java.util.List;

/**
 * 类描述：自定义报告获取作业List(分页List)
 */
public class CustomReportHomeworkListEntity {

    /**
     * pageNum, pageSize, pages and total are each set on their own and none is computed from the
     * others, so a page can report counters that disagree unless the source keeps them consistent.
     */
    private int pageNum;
    private int pageSize;
    private int pages;
    /**
     * The list is null until set and is returned by reference from the getter.
     */
    private List<TaskInfoBean> taskDetailInfos;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public List<TaskInfoBean> getTaskDetailInfos() {
        return taskDetailInfos;
    }

    public int getTotal() {
        return total;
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

    public void setTaskDetailInfos(List<TaskInfoBean> taskDetailInfos) {
        this.taskDetailInfos = taskDetailInfos;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is a static nested class, so a task can be built without an outer page instance.
     */
    public static class TaskInfoBean {

        /**
         * Rates are held as String here, while CorrectionRateEntity holds them as Double, so code
         * that moves values between the two must convert them.
         */
        private String commitRate;
        /**
         * The value is stored as a long exactly as given; no unit or format is applied here.
         */
        private long createTime;
        private boolean hasGroupOk;
        /**
         * The field keeps the is prefix while the setter is setExerciseComplete, so the bean
         * property name is exerciseComplete.
         */
        private boolean isExerciseComplete;
        private String judgeRate;
        /**
         * Each task has one subject, in contrast to ExamEntity's list of subjects.
         */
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
         * This class has the same two fields as SubjectEntity but is a separate type without
         * Serializable, so the two are not interchangeable without copying.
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
