/*
 * Holds a page number, a total and a list of rows. The constructor fixes the two numbers, and rows
 * are added through the list that getResult returns. Each row is set once through its own
 * constructor and only read afterwards.
 */
package com.belderen.teacher.homework.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the homework that is not handed out yet: drafts (taskUnPushType 11) and homework
 * timed to go out later (22).
 */
public class DraftHomeworkListEntity {
    private int pageNum;
    private int total;
    /**
     * Starts as an empty list, never null, and getResult hands out this same list, so adding to
     * what it returns fills the page.
     */
    private List<ResultBean> result = new ArrayList<>();

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Takes only the counts; the rows must be appended afterwards through getResult().
     */
    public DraftHomeworkListEntity(int pageNum, int total) {
        this.pageNum = pageNum;
        this.total = total;
    }

    public static class ResultBean {
        private int taskUnPushType;
        private long taskId;
        private String taskName;
        /**
         * This and dueSubmitDate are stored as plain longs, with no conversion here.
         */
        private long showTaskTime;
        private long dueSubmitDate;

        public ResultBean(int taskUnPushType, long taskId, String taskName, long showTaskTime, long dueSubmitDate) {
            this.taskUnPushType = taskUnPushType;
            this.taskId = taskId;
            this.taskName = taskName;
            this.showTaskTime = showTaskTime;
            this.dueSubmitDate = dueSubmitDate;
        }

        public int getTaskUnPushType() {
            return taskUnPushType;
        }

        public long getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public long getShowTaskTime() {
            return showTaskTime;
        }

        public long getDueSubmitDate() {
            return dueSubmitDate;
        }
    }
}
