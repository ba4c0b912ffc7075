/*
 * Holds the teacher id and tutorialexerciseid used to fetch one teacher's tutoring content, plus a
 * flag. The setters return this for chaining.
 */
package com.belderen.teacher.tutor.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description：获取个人的辅导内容
 * <br>
 */

public class TutorialContentParam extends RequestParam {

    private long teacherid;//老师ID
    private long	tutorialexerciseid;//辅导编号
    /**
     * Starts at 1 unless setFlag overrides it.
     */
    private int flag=1;

    public TutorialContentParam setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public TutorialContentParam setTeacherid(long teacherid) {
        this.teacherid = teacherid;
        return this;
    }

    public TutorialContentParam setTutorialexerciseid(long tutorialexerciseid) {
        this.tutorialexerciseid = tutorialexerciseid;
        return this;
    }
}
