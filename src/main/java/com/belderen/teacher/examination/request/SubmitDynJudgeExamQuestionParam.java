/*
 * Set-only request wrapper combining an int actionType, a JudgeInfo score tree and a
 * NextQuestionInfo.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

public class SubmitDynJudgeExamQuestionParam extends RequestParam {

    private int actionType;

    private JudgeInfo judgeInfo;

    /**
     * 下道要评的试卷
     */
    private NextQuestionInfo next;

    /**
     * actionType defaults to 0 when never set, and the two nested objects default to null.
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setJudgeInfo(JudgeInfo judgeInfo) {
        this.judgeInfo = judgeInfo;
    }

    public void setNext(NextQuestionInfo next) {
        this.next = next;
    }
}
