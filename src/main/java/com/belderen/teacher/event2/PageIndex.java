/*
 * Wraps a single page number, fixed at construction because there is no setter.
 */
package com.belderen.teacher.event2;

/**
 * 页码索引
 *
 */
public class PageIndex {

    private int pageNum;

    public PageIndex(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }
}
