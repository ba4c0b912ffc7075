/*
 * Collects paging and filter values for a tutor-list request: page number, page size, size, sort
 * type and tutorialtypeid. Each setter returns this so calls can be chained.
 */
package com.belderen.teacher.tutor.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description：辅导题目列表
 * <br>
 */

public class TutorListParam extends RequestParam {

    /**
     * Every field is an int that stays 0 unless its setter is called, so a caller must set each
     * value it needs explicitly.
     */
    private int pagenum;
    private int pagesize;
    private int size;
    private int sorttype;
    private int tutorialtypeid;

    public TutorListParam setPagenum(int pagenum) {
        this.pagenum = pagenum;
        return this;
    }

    public TutorListParam setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }

    public TutorListParam setSize(int size) {
        this.size = size;
        return this;
    }

    public TutorListParam setSorttype(int sorttype) {
        this.sorttype = sorttype;
        return this;
    }

    public TutorListParam setTutorialtypeid(int tutorialtypeid) {
        this.tutorialtypeid = tutorialtypeid;
        return this;
    }
}
