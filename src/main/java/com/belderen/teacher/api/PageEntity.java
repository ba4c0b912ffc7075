/*
 * One instance carries both the inherited envelope fields (status, msg, data) and the page fields,
 * with T as the row type.
 */
package com.belderen.teacher.api;

import java.util.List;

/**
 * An answer that is one page of a list: its paging values and the page's rows. E is the answer's
 * own class, as in ResponseEntity.
 */
public class PageEntity<E, T> extends ResponseEntity<E> {

    /**
     * Paging ints the answer lacks stay 0.
     */
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    /**
     * result is null, not empty, when the answer has no result key. The inherited isEmpty inspects
     * data, not this list.
     */
    private List<T> result;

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

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
