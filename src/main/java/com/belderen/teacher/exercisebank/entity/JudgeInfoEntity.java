/*
 * Groups the per-question scores given to one student, keyed by a long student id that stays 0
 * until it is set.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

public class JudgeInfoEntity implements Serializable {
    /**
     * Null until set, because no empty list is created here.
     */
    private List<JudgeScoreEntity> judgeInfos;
    private long studentId;

    public List<JudgeScoreEntity> getJudgeInfos() {
        return judgeInfos;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setJudgeInfos(List<JudgeScoreEntity> judgeInfos) {
        this.judgeInfos = judgeInfos;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }
}
