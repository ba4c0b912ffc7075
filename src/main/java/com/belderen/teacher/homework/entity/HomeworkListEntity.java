/*
 * Holds one page of the task list: the page number, the page size, the total count and the task
 * rows on that page as ResultBean items. The paging fields and the row list have getters and
 * setters. Each row carries its own class, deadline, push details, progress counts and student
 * list.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * 任务(作业)列表
 */

public class HomeworkListEntity {

    //当前页
    private int pageNum;

    //页面大小
    private int pageSize;

    //总条数
    private int total;

    //任务(作业)列表数据
    private List<ResultBean> result;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Counts all tasks, not just this page. For example, a total of 45 with a page size of 20
     * spans three pages, and the last holds 5 rows.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One task row in the list. Its fields have no setters and stay at 0, false or null until
     * filled.
     */
    public static class ResultBean {

        //班级Id
        private long groupId;

        //任务(作业)Id
        private long taskId;

        //作业编号
        private String taskNo;

        //任务(作业)名称
        private String taskName;

        //班级名称
        private String groupName;

        private int groupTypeId;

        private int is_offline;

        //结束提交时间
        private long endCommitTime;

        //推送时间
        private long pushDate;

        //是否过期
        private boolean expire;

        //布置方式，1班级布置，2指定人员
        private int pushType;

        //创建时间
        private long createDate;

        //最晚提交时间
        private long lastCommitDate;

        //应推送人数
        private int studentTotalCount;
        //作业已批阅数 - 用于老师作业批阅中显示批阅进度
        private int commitNum;

        /**
         * Held as text and not derived from commitNum and studentTotalCount anywhere in this
         * class. Whatever it carries is passed through as is.
         */
        private String markingRate;

        private List<StudentEntity> studentInfoList;

        private int taskType;

        public long getGroupId() {
            return groupId;
        }

        public long getTaskId() {
            return taskId;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getGroupTypeId() {
            return groupTypeId;
        }

        public int getIs_offline() {
            return is_offline;
        }

        public long getEndCommitTime() {
            return endCommitTime;
        }

        public int getCommitNum() {
            return commitNum;
        }

        public long getPushDate() {
            return pushDate;
        }

        public int getStudentTotalCount() {
            return studentTotalCount;
        }

        /**
         * Returns the stored flag as given; it is not recomputed from endCommitTime or
         * lastCommitDate.
         */
        public boolean isExpire() {
            return expire;
        }

        public int getPushType() {
            return pushType;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getMarkingRate() {
            return markingRate;
        }

        public List<StudentEntity> getStudentInfoList() {
            return studentInfoList;
        }

        public int getTaskType() {
            return taskType;
        }

        public long getLastCommitDate() {
            return lastCommitDate;
        }

    }
}
