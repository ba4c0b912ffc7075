/*
 * Reports marking progress for one task. It holds counts of judged, unjudged and exception papers
 * against a total, two progress strings, and a score distribution of ScoreEntity rows. Each row
 * gives a score, how many students got it and an exception flag. Every value is set from outside
 * and read back as stored.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

//阅卷进度
public class ExamJudgmentProgressEntity extends ResponseEntity<ExamJudgmentProgressEntity> {
    //学生得分情况 异常试卷数量
    private int exceptionNum;
    //学生得分情况 已阅试卷数量
    private int judgedNum;
    //当前阅卷进度
    private String questionJudgeProgress;
    //学生得分情况 不同分数试卷数量
    private List<ScoreEntity> scoreList;
    //任务阅卷进度
    private String taskJudgeProgress;
    //学生得分情况 所有学生数量
    private int totalNum;
    //学生得分情况 未阅试卷数量
    private int unJudgedNum;

    /**
     * No relation among exceptionNum, judgedNum, unJudgedNum and totalNum is enforced or computed.
     * Each getter returns exactly what its setter last stored, or 0 if it was never set.
     */
    public int getExceptionNum() {
        return exceptionNum;
    }

    public int getJudgedNum() {
        return judgedNum;
    }

    public String getQuestionJudgeProgress() {
        return questionJudgeProgress;
    }

    public List<ScoreEntity> getScoreList() {
        return scoreList;
    }

    public String getTaskJudgeProgress() {
        return taskJudgeProgress;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getUnJudgedNum() {
        return unJudgedNum;
    }

    public void setExceptionNum(int exceptionNum) {
        this.exceptionNum = exceptionNum;
    }

    public void setJudgedNum(int judgedNum) {
        this.judgedNum = judgedNum;
    }

    public void setQuestionJudgeProgress(String questionJudgeProgress) {
        this.questionJudgeProgress = questionJudgeProgress;
    }

    public void setScoreList(List<ScoreEntity> scoreList) {
        this.scoreList = scoreList;
    }

    public void setTaskJudgeProgress(String taskJudgeProgress) {
        this.taskJudgeProgress = taskJudgeProgress;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnJudgedNum(int unJudgedNum) {
        this.unJudgedNum = unJudgedNum;
    }

    /**
     * score is a float, so comparing two rows' scores with == can fail for values such as 0.1 that
     * have no exact binary form. Field isException pairs with isException()/setException, which
     * gives the bean property exception.
     */
    public static class ScoreEntity {
        private boolean isException;
        private float score;
        private int studentNum;

        public float getScore() {
            return score;
        }

        public int getStudentNum() {
            return studentNum;
        }

        public boolean isException() {
            return isException;
        }

        public void setException(boolean exception) {
            isException = exception;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setStudentNum(int studentNum) {
            this.studentNum = studentNum;
        }
    }
}
