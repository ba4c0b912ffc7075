/*
 * Adds pageNum and pageSize to a request body; both stay 0 unless set, and a 0 is still serialized
 * and sent.
 */
package com.belderen.teacher.api;

/**
 * A request body with the paging fields.
 */
public class PageRequestParam extends RequestParam {
    private int pageNum;
    private int pageSize;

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
}
