package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * One page of the draft box.
 */
public class DraftBoxEntity {
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private List<ResultBean> result;

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private long draftId;
        private String title;
        private String createTime;

        public long getDraftId() {
            return draftId;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
