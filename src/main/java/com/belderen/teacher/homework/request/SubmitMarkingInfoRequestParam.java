/*
 * Submits a task's marking results for one class as a list of JudgeInfoEntity items; the list is
 * kept by reference, and the class id may stay null.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.exercisebank.entity.JudgeInfoEntity;

import java.util.List;

public class SubmitMarkingInfoRequestParam extends TaskIdRequestParam {

    /**
     * 班级id
     */
    private Long groupId;

    /**
     * 各试题的批阅信息
     */
    private List<JudgeInfoEntity> studentJudgeInfos;

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setStudentJudgeInfos(List<JudgeInfoEntity> studentJudgeInfos) {
        this.studentJudgeInfos = studentJudgeInfos;
    }
}
