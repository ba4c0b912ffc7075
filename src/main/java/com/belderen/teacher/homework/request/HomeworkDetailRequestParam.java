/*
 * Picks a task's detail view by class and exercise mode.
 */
package com.belderen.teacher.homework.request;

public class HomeworkDetailRequestParam extends TaskIdRequestParam {
    /**
     * 班级id
     */
    private Long groupId;
    /**
     * 当前试题模式(0:全部模式，1:模式切换，2:错题模式，3正确模式，4:未做模式，5:未批阅模式，6:简答模式)
     */
    private Integer type;

    /**
     * Takes a primitive long and boxes it, so this setter never stores null; groupId is null only
     * if it is never set.
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
