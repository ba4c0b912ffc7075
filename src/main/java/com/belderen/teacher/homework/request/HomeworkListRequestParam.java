/*
 * Filters and sorts a paged homework list by status type, a push-date window and a sort key; every
 * filter is a nullable wrapper, so an unset filter is null.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.PageRequestParam;

public class HomeworkListRequestParam extends PageRequestParam {
    /**
     * 条件筛选 0:全部作业，1:未批阅的作业（未批阅>0 且 已批阅>0），2:已发送的作业，3:批阅中的作业（未批阅>0）
     */
    private Integer type;
    /**
     * 作业发送开始时间
     */
    private Long startPushDate;
    /**
     * 作业发送结束时间
     */
    private Long endPushDate;
    /**
     * 排序条件（0:全部作业，发送时间倒序=> 发送时间正序，未弃置 =>已经放弃 1:未弃置=>未批阅数量倒序，未弃置=>未批阅数量正序，2:未弃置=>未做数量倒序，未弃置=>未做数量正序，3:未弃置=>总提交数倒序，未弃置=>总提交数正序，4:未弃置=>平均分倒序，未弃置=>平均分正序）
     */
    private Integer sortType;

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * startPushDate and endPushDate are separate Longs, and nothing here checks that the start
     * comes before the end.
     */
    public void setStartPushDate(Long startPushDate) {
        this.startPushDate = startPushDate;
    }

    public void setEndPushDate(Long endPushDate) {
        this.endPushDate = endPushDate;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
